/*
 * Tests the four-page splash guide. The row of dots marks the current page, and leaving the guide
 * through the last page's button or through skip stores has_show_splash_guide and opens the home
 * screen. dot() reads the resource each indicator image was created from, which is how checked and
 * unchecked dots are told apart.
 */
package com.evlato.puma.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.weli.common.KeyValue;

import com.evlato.puma.AppTest;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.radar.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashGuideActivityTest extends AppTest {
    private static int dot(SplashGuideActivity guide, int index) {
        Drawable drawable = ((ImageView) guide.binding.pointLayout.getChildAt(index)).getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void fourPagesWhoseDotsFollowAndNextEndsTheGuide() {
        SplashGuideActivity guide = Robolectric.buildActivity(SplashGuideActivity.class).setup().get();
        assertEquals(4, guide.binding.viewPager.getAdapter().getCount());
        assertEquals(R.mipmap.ic_point_checked, dot(guide, 0));
        assertEquals(R.mipmap.ic_point_uncheck, dot(guide, 1));

        // Moves one page ahead, then idle() lets the page-change callback redraw the dots.
        guide.goToPage(guide.currentPage + 1);
        idle();
        assertEquals(1, guide.binding.viewPager.getCurrentItem());
        assertEquals(R.mipmap.ic_point_uncheck, dot(guide, 0));
        assertEquals(R.mipmap.ic_point_checked, dot(guide, 1));

        // Jumps to the last page without animation. The pager's last child is taken as that page's
        // view to find its next button.
        guide.binding.viewPager.setCurrentItem(3, false);
        idle();
        TextView next = guide.binding.viewPager.getChildAt(guide.binding.viewPager.getChildCount() - 1).findViewById(R.id.tv_next);
        assertEquals(R.mipmap.ic_point_checked, dot(guide, 3));
        // The flag is still false before the button is clicked. The click sets it, starts the home
        // screen and finishes the guide.
        assertFalse(KeyValue.getBoolean("has_show_splash_guide"));
        guide.onClick(next);
        assertEquals("立即使用", next.getText().toString());
        assertTrue(KeyValue.getBoolean("has_show_splash_guide"));
        assertEquals(MainNewActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipMarksTheGuideShownAndOpensHome() {
        SplashGuideActivity guide = Robolectric.buildActivity(SplashGuideActivity.class).setup().get();
        // Skip works from the first page without paging through.
        guide.binding.skipView.performClick();
        assertTrue(KeyValue.getBoolean("has_show_splash_guide"));
        assertEquals(MainNewActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }
}
