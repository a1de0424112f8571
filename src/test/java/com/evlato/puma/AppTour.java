/*
 * Drives the app through one end-to-end scenario on top of AppTest's fresh server. Each screen is
 * built by Robolectric, the looper is idled so pending replies are delivered, and the result is
 * drawn, saved and printed. Buttons are clicked through the activities' bindings, and the intent
 * each click starts is fed to the next show call. A second user is signed in through the API to
 * create a friend request before the first user signs back in.
 */
package com.evlato.puma;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evlato.puma.care.CareActivity;
import com.evlato.puma.care.FriendAddActivity;
import com.evlato.puma.login.LoginActivity;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.message.MessageCenterActivity;
import com.evlato.puma.splash.SplashActivity;
import com.evlato.puma.splash.SplashGuideActivity;

import common.module.app.friend.api.FriendApi;

import core.module.app.dialog.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program as a user meets it, with Robolectric as the host and the server replacement
 * running: launch, consent, guide, home, sign in, messages, care list, adding a friend. Each screen reached is printed with
 * its visible text and saved as target/screens/NN-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour extends AppTest {
    /**
     * Counts screenshots so the file names sort in the order the screens were visited.
     */
    private int shots;

    /**
     * setup() drives the activity through create, start and resume, and idling afterwards delivers
     * the requests it issued.
     */
    private <T extends Activity> T show(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        View view = activity.getWindow().getDecorView();
        // The decor view is measured and laid out explicitly at 720×1280, so drawing has a fixed
        // size regardless of the host's display.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, the third shot of MainNewActivity is saved as "03-MainNewActivity.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shots, type.getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + type.getSimpleName() + " (" + file + ")\n" + visibleText(view));
        return activity;
    }

    private static void printDialog() {
        // Throws ClassCastException if the latest dialog is not a BaseDialog.
        BaseDialog dialog = (BaseDialog) latestDialog();
        System.out.println("--- dialog\n" + visibleText(dialog.getWindow().getDecorView()));
    }

    @Test
    public void tour() throws Exception {
        // Permissions are granted before launch, so the app's permission checks pass without
        // prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Printing the dialog right after launch shows the consent dialog that splash raises.
        SplashActivity splash = show(SplashActivity.class, new Intent());
        printDialog();
        ((BaseDialog) latestDialog()).confirmButton.performClick();
        idle();
        // The intent splash started once confirm was clicked is replayed into the next screen.
        Intent next = nextStarted(splash);
        SplashGuideActivity guide = show(SplashGuideActivity.class, next);
        guide.binding.skipView.performClick();
        MainNewActivity home = show(MainNewActivity.class, nextStarted(guide));

        home.binding.ivNotice.performClick();
        LoginActivity login = show(LoginActivity.class, nextStarted(home));
        // The same phone is used again below to read back the code the server issued for it.
        login.binding.etPhone.setText("13800000001");
        login.binding.tvIdentifyCode.performClick();
        idle();
        login.binding.etIdentifyCode.setText(server.codes.get("13800000001"));
        // The checkbox is ticked before tapping login.
        login.binding.cbChoose.setChecked(true);
        login.binding.tvLogin.performClick();
        idle();
        // Someone else, on another phone, asks to see this user's location.
        login("13800000002");
        // The second user asks the first, by phone, to share location, which leaves a pending
        // request for the first user.
        AppTest.<String>await(cb -> FriendApi.addFriend("13800000001", cb));
        // Signing in again and saving the session makes the first user current once more.
        login("13800000001");
        home.binding.ivNotice.performClick();
        Intent messages = nextStarted(home);
        // The assertion checks that, once signed in, the notice button starts
        // MessageCenterActivity.
        assertEquals(MessageCenterActivity.class.getName(), messages.getComponent().getClassName());
        show(MessageCenterActivity.class, messages);
        // Opened with an empty intent rather than one started by a click.
        show(CareActivity.class, new Intent());
        home.binding.llAddCare.performClick();
        // The add-care button's started intent is used to open FriendAddActivity.
        show(FriendAddActivity.class, nextStarted(home));
    }
}
