/*
 * Robolectric tests that drive the message center, mine and about screens against the test server
 * that AppTest provides. The first test has one account send a friend request to another, opens
 * the receiver's message center, accepts through a confirm dialog, and then opens a second center
 * to check that the acceptance was stored. The second test fills the list with 45 requests to
 * check paging after a failed load-more. The last tests cover the back button on the mine screen,
 * and the about screen's hidden info dialog and its links, both before and after login.
 */
package com.evlato.puma.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.weli.base.fragment.BaseListFragment;

import com.evlato.puma.AppTest;
import com.evlato.puma.WebViewActivity;
import com.evlato.puma.dialog.TipDialog;
import com.evlato.puma.login.LoginActivity;
import com.evlato.puma.mine.AboutActivity;
import com.evlato.puma.mine.FeedbackActivity;
import com.evlato.puma.mine.MineActivity;
import com.evlato.puma.net.api.WebUrls;
import com.evlato.radar.R;

import common.module.app.event.RedPointClearEvent;
import common.module.app.friend.api.FriendApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageAndMineTest extends AppTest {
    /**
     * Counts RedPointClearEvent deliveries received through onEvent. The first test expects
     * exactly one: opening the first center posts it, and opening the second center must leave the
     * count at one.
     */
    public int cleared;

    @Subscribe
    public void onEvent(RedPointClearEvent event) {
        cleared++;
    }

    @Test
    public void aRequestIsAcceptedFromTheMessageCenter() {
        // Both accounts log in first. Then account 0002 sends the request to 0001, and 0001 logs
        // in again so that the center lists the received request.
        login("13800000001");
        login("13800000002");
        assertEquals("ok", AppTest.<String>await(cb -> FriendApi.addFriend("13800000001", cb)));
        login("13800000001");
        // Registers only after the logins, so any event posted earlier is not counted.
        EventBus.getDefault().register(this);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        idle();
        assertEquals("消息中心", center.binding.titleBar.titleText.getText().toString());
        assertEquals(1, cleared);
        RecyclerView list = center.findViewById(R.id.recycler_view);
        // The activity was set up but not made visible, so the list has no size yet. Forcing a
        // 720x1200 measure and layout makes the RecyclerView bind row 0, so
        // findViewHolderForAdapterPosition(0) is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView accept = row.findViewById(R.id.tv_accept);
        TextView notice = row.findViewById(R.id.tv_notice);
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.GONE, notice.getVisibility());

        // Tapping accept only opens a confirm dialog. The request goes out when confirm is
        // pressed, and idle() lets the reply update the row.
        accept.performClick();
        TipDialog confirm = (TipDialog) latestDialog();
        assertEquals("确认好友申请？", confirm.titleView.getText().toString());
        confirm.confirmButton.performClick();
        idle();
        assertEquals(View.GONE, accept.getVisibility());
        assertEquals("已同意", notice.getText().toString());

        // A fresh center loads its list again, so ACCEPTED and the button text must come from the
        // server, not from the row changed above. Its first fragment is the list.
        BaseListFragment again = (BaseListFragment) Robolectric.buildActivity(MessageCenterActivity.class).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        idle();
        assertEquals("ACCEPTED", ((com.evlato.puma.bean.MessageBean) again.getData().get(0)).extend_notice.process_result);
        assertEquals("已同意", ((com.evlato.puma.bean.MessageBean) again.getData().get(0)).btn_text);
        assertEquals(1, cleared);
    }

    @Test
    public void aFailedLoadEndsThePullAndTheNextOneLoads() {
        login("13800000001");
        // Forty-five different senders send requests to 0001. For example, i = 1 gives
        // "13900000011" and i = 45 gives "13900000055".
        for (int i = 1; i <= 45; i++) {
            login("139000000" + (10 + i));
            assertEquals("ok", AppTest.<String>await(cb -> FriendApi.addFriend("13800000001", cb)));
        }
        login("13800000001");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
        idle();
        BaseListFragment fragment = (BaseListFragment) center.getSupportFragmentManager().getFragments().get(0);
        // Only the first page of 20 rows is loaded on open.
        assertEquals(20, fragment.getData().size());
        // Points the client at an address the test expects to fail. A load-more that fails must
        // add no rows and must end the pull, or the next pull could not run.
        com.evlato.puma.net.api.ApiClient.setBaseUrl("http://localhost:1/");
        assertEquals(20, pull(fragment, false));
        com.evlato.puma.net.api.ApiClient.setBaseUrl(server.baseUrl());
        // 40 rather than 25 shows that the failed load did not advance the page counter. Skipping
        // page 2 would fetch the 5-row page 3, giving 20 + 5 = 25.
        assertEquals(40, pull(fragment, false));
        // A refresh goes back to the first 20 rows, and the load-more after it gives page 2 again,
        // so the refresh reset the page counter.
        assertEquals(20, pull(fragment, true));
        assertEquals(40, pull(fragment, false));
    }

    @Test
    public void mineBackCloses() {
        // No account is logged in here; the back button alone must finish the screen.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.binding.titleBar.backButton.performClick();
        assertTrue(mine.isFinishing());
    }

    @Test
    public void aboutShowsInfoOnFiveQuickTapsAndOpensItsPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于关心定位", about.binding.titleBar.titleText.getText().toString());
        // Four taps in a row, with no clock advance between them, open no dialog. The fifth tap
        // opens the info dialog.
        for (int i = 0; i < 4; i++) about.binding.logoImage.performClick();
        assertNull(latestDialog());
        about.binding.logoImage.performClick();
        String info = ((TipDialog) latestDialog()).contentView.getText().toString();
        assertTrue(info, info.contains("pkg：com.evlato.radar\nchannel：official\nversionName：1.0.5\nversionCode：105"));
        // uid shows 0 because no account has logged in yet in this test.
        assertTrue(info, info.contains("uid：0"));

        // Feedback opens login while logged out, and the feedback screen once an account is logged
        // in.
        about.binding.feedbackText.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(about).getComponent().getClassName());
        login("13800000001");
        about.binding.feedbackText.performClick();
        assertEquals(FeedbackActivity.class.getName(), nextStarted(about).getComponent().getClassName());

        about.binding.introduceText.performClick();
        Intent web = nextStarted(about);
        assertEquals(WebUrls.INTRODUCE_URL, web.getStringExtra("url"));
        // Launches the exact intent that the introduce link started, so the page loads the URL
        // from its "url" extra.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().visible().get();
        idle();
        assertEquals(server.baseUrl() + "h5/introduce", org.robolectric.Shadows.shadowOf(page.webView).getLastLoadedUrl());
        // The title bar only gets a positive bottom because the page was made visible and laid
        // out.
        assertTrue(page.binding.titleBar.getRoot().getBottom() > 0);
        // Robolectric's WebView keeps no frame: the position is where the layout solved it.
        assertEquals(page.binding.titleBar.getRoot().getBottom(), page.binding.getRoot().getViewWidget(page.webView).getY());
    }
}
