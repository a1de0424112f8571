/*
 * Loads every class in the placeholder screen packages and in the databinding folder by
 * reflection, using each source file's name, and checks it under Robolectric. Each screen must
 * show its own package-qualified short name as its only visible text. Each binding must fill every
 * public field when inflated and must throw a named missing-view error when bound to a view that
 * lacks its children. The fixed counts at the end fail when a file is added or removed without
 * updating the test.
 */
package com.evlato.puma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

/** The placeholder screens and the view bindings. */
public class ScreensTest extends AppTest {
    @Test
    public void everyPlaceholderScreenOpensWithItsOwnLayout() throws Exception {
        int opened = 0;
        // The paths are relative to the module root, so the test depends on that working
        // directory; if it is wrong, dir.list() returns null and requireNonNull fails.
        for (String pkg : new String[]{"junk", "t19", "c2"}) {
            File dir = new File("src/main/java/com/evlato/puma/" + pkg);
            for (String file : Objects.requireNonNull(dir.list())) {
                String name = pkg + "." + file.replace(".java", "");
                Class<? extends Activity> type = Class.forName("com.evlato.puma." + name).asSubclass(Activity.class);
                Activity screen = Robolectric.buildActivity(type).setup().get();
                // For a file junk/Foo.java the expected text is "junk.Foo\n", so the layout may
                // show nothing else.
                assertEquals(name + "\n", visibleText(screen.findViewById(android.R.id.content)));
                opened++;
            }
        }
        // 60 is the total number of files across the three folders.
        assertEquals(60, opened);
    }

    @Test
    public void everyBindingBindsItsLayoutAndNamesAMissingView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File("src/main/java/com/evlato/puma/databinding");
        int bound = 0;
        for (String file : Objects.requireNonNull(dir.list())) {
            Class<?> type = Class.forName("com.evlato.puma.databinding." + file.replace(".java", ""));
            // The static inflate(LayoutInflater) factory builds the layout from scratch, so every
            // view field should be set.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(context));
            for (java.lang.reflect.Field field : type.getFields()) {
                assertTrue(type + "." + field.getName(), field.get(binding) != null);
            }
            Method bind = type.getMethod("bind", View.class);
            try {
                // An empty FrameLayout has none of the required children, so bind must throw;
                // reflection wraps that in InvocationTargetException, which is why the cause is
                // checked.
                bind.invoke(null, new FrameLayout(context));
                fail(type + " bound an empty view");
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NullPointerException);
                assertTrue(e.getCause().getMessage().startsWith("Missing required view with ID: "));
            }
            bound++;
        }
        assertEquals(21, bound);
        // Binding a different real layout must name the first missing view, here clMine, rather
        // than fail somewhere later.
        try {
            com.evlato.puma.databinding.LayoutCareHeaderNewBinding.bind(
                    LayoutInflater.from(context).inflate(com.evlato.radar.R.layout.layout_vip_pay_header, null));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: clMine", e.getMessage());
        }
    }
}
