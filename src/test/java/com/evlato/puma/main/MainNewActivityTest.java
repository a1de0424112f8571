/*
 * Drives the home screen and the services it starts: the location fragment and service, the update
 * and discount dialogs, push setup and routing, friend invites, the red point and back handling.
 * home() builds MainNewActivity and waits, so its first server calls have answered. Server state
 * is set up beforehand through login, adminSet and FriendApi awaits. Location is faked through the
 * LocationManager shadow, and results are read from UserProfile, the started-service queue, the
 * latest dialog and the friend list as another account sees it.
 */
package com.evlato.puma.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import cn.weli.common.KeyValue;

import com.evlato.puma.AppTest;
import com.evlato.puma.care.FriendAddActivity;
import com.evlato.puma.location.LocationFragment;
import com.evlato.puma.login.LoginActivity;
import com.evlato.puma.message.MessageCenterActivity;
import com.evlato.puma.mine.MineActivity;
import com.evlato.puma.mine.SettingActivity;
import com.evlato.puma.profile.UserProfile;
import com.evlato.puma.push.PushIntentService;
import com.evlato.puma.push.GetuiPushService;
import com.evlato.puma.service.LocationService;
import com.evlato.radar.R;

import com.igexin.sdk.PushManager;

import common.module.app.dialog.ChoiceDialog;
import common.module.app.dialog.VipNoticeDialog;
import common.module.app.event.LoginStateEvent;
import common.module.app.event.RedPointClearEvent;
import common.module.app.event.VipDiscountEvent;

import core.module.app.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import base.core.sdk.SdkClient;

import cn.weli.common.net.callback.ApiCallbackAdapter;

import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.FriendInfoBean;

import common.module.app.account.UserSession;
import common.module.app.event.UserInfoRequestEvent;
import common.module.app.friend.api.FriendApi;

import java.util.Map;

public class MainNewActivityTest extends AppTest {
    private MainNewActivity home() {
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void homeShowsOwnLocationAndStartsTheLocationService() {
        // A saved location shows before any fix arrives; the text must match the saved string
        // exactly.
        UserProfile.saveLocation("31.23000, 121.47000", 1_700_000_000_000L);
        MainNewActivity home = home();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LocationFragment);
        assertEquals("31.23000, 121.47000", ((TextView) home.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("我的位置", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // The service starts even though nobody signed in during this test.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.evlato.puma.service.LocationService", service.getComponent().getClassName());
    }

    @Test
    public void homeOpensWhereReceiversMustSayIfTheyAreExported() {
        // The property turns on Robolectric's export-flag check for receivers. Opening home under
        // it shows that each receiver registration passes; finally clears it so later tests run
        // without it.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            assertTrue(home().getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof LocationFragment);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /**
     * Only latitude varies; the stored text uses five decimals, so 31.23 becomes "31.23000,
     * 121.47000".
     */
    private static void fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(121.47);
        fix.setTime(1_700_000_000_000L);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    @Test
    public void afterARestartTheServiceTracksUntilLogout() {
        // Without the grant the service could not request updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("13800000001");
        home();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The intent home started is replayed into a freshly built service, as after a process
        // restart.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        fix(31.23);
        assertEquals("31.23000, 121.47000", UserProfile.getLocation());
        SettingActivity.logout();
        // After logout, a fix at 30.5 must leave the stored location unchanged, so tracking has
        // stopped.
        fix(30.5);
        assertEquals("31.23000, 121.47000", UserProfile.getLocation());
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        // 105 must count as not newer and 106 as newer, which pins the installed version between
        // them.
        adminSet("version", Map.of("version_code", 105, "version_name", "1.0.5", "url", "http://localhost/app.apk"));
        home();
        assertNull(latestDialog());
        adminSet("version", Map.of("version_code", 106, "version_name", "1.0.6", "url", "http://localhost/app.apk"));
        home();
        assertEquals("发现新版本 v1.0.6", ((ConfirmDialog) latestDialog()).titleView.getText().toString());
    }

    @Test
    public void vipDiscountIsPostedAndShownOnlyTheFirstTime() throws Exception {
        login("13800000001");
        // The discount is set while signed in, so the first home shows the VIP notice and caches
        // it.
        adminSet("discount", Map.of("title", "会员五折", "content", "今日开通立减"));
        home();
        assertTrue(latestDialog() instanceof VipNoticeDialog);
        assertEquals("p10001", VipDiscountEvent.getCachedNotice().puid);
        latestDialog().dismiss();
        // Clears Robolectric's dialog record so latestDialog reflects only the second home.
        org.robolectric.shadows.ShadowDialog.reset();
        home();
        // The cached notice now has exist = 1, which stops it showing again.
        assertEquals(1, VipDiscountEvent.getCachedNotice().exist);
        assertNull(latestDialog());
    }

    @Test
    public void pushIsInitialisedForAliasUsersAndAPushOpensItsPathOnce() {
        // Clearing the field first lets the assertions see whether this run set it; a signed-out
        // home must leave it null.
        PushManager.getInstance().pushService = null;
        Robolectric.buildActivity(MainNewActivity.class).setup().pause().stop().destroy();
        assertNull(PushManager.getInstance().pushService);
        login("13800000001");
        MainNewActivity home = home();
        assertEquals(GetuiPushService.class, PushManager.getInstance().pushService);
        assertEquals(PushIntentService.class, PushManager.getInstance().intentService);

        // The path may sit at the top level or inside a bundle object. The null from the second
        // nextStarted shows the first push opened its screen once.
        Robolectric.buildService(PushIntentService.class, new Intent().putExtra("payload", "{\"path\":\"puma://message\"}")).create().startCommand(0, 1);
        idle();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertNull(nextStarted(home));

        Robolectric.buildService(PushIntentService.class, new Intent().putExtra("payload", "{\"bundle\":{\"path\":\"puma://mine\"}}")).create().startCommand(0, 2);
        idle();
        assertEquals(MineActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void afterLoginTheServiceTracksAndReportsTheDevicesLocationToFriends() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        long a = login("13800000001").user_info.uid;
        login("13800000002");
        // 13800000002 asks 13800000001 before home is built.
        assertEquals("ok", MainNewActivityTest.<String>await(cb -> FriendApi.addFriend("13800000001", cb)));
        MainNewActivity home = home();
        login("13800000001");
        // After 13800000001 signs in, the login event makes home show the pending invite.
        EventBus.getDefault().post(new LoginStateEvent(0));
        idle();
        ChoiceDialog invite = (ChoiceDialog) latestDialog();
        assertEquals("用户13800000002\n想添加你为关心的人", invite.titleView.getText().toString());
        invite.confirmButton.performClick();
        idle();
        assertEquals("接受成功", ShadowToast.getTextOfLatestToast());
        // Accepting leads next to the phone-permission dialog.
        assertEquals("电话权限", ((common.module.app.dialog.PermissionDialog) latestDialog()).contentView.getText().toString());
        assertTrue(locationService.tracking);
        // Tracking starts, and the push SDK receives the account uid as its user id.
        assertEquals(String.valueOf(a), SdkClient.getInstance(home).userId);

        fix(31.23);
        assertEquals("31.23000, 121.47000", UserProfile.getLocation());

        login("13800000002");
        // Back as the asker, the friend list carries the location and fix time reported by
        // 13800000001's device.
        BaseListResultBean<FriendInfoBean> friends = MainNewActivityTest.<BaseListResultBean<FriendInfoBean>>await(cb -> FriendApi.getFriendList(1, cb));
        assertEquals("31.23000, 121.47000", friends.content.get(0).location);
        assertEquals(1_700_000_000_000L, friends.content.get(0).location_time);
    }

    @Test
    public void careGuideFollowsTheFriendListAndAnInviteWaitsForResume() {
        login("13800000002");
        ActivityController<MainNewActivity> controller = Robolectric.buildActivity(MainNewActivity.class).setup();
        idle();
        login("13800000001");
        assertEquals("ok", MainNewActivityTest.<String>await(cb -> FriendApi.addFriend("13800000002", cb)));
        // 13800000001 has only a pending request, so the first login event shows the add-someone
        // guide; the second one must not repeat it.
        EventBus.getDefault().post(new LoginStateEvent(0));
        idle();
        assertEquals("添加你关心的人，即可互相查看位置", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new LoginStateEvent(0));
        idle();
        assertEquals(1, ShadowToast.shownToastCount());

        login("13800000002");
        controller.pause();
        // While home is paused, the invite for 13800000002 is kept in pendingFriend instead of
        // shown; resume shows it and clears the field.
        EventBus.getDefault().post(new LoginStateEvent(0));
        idle();
        assertNotNull(controller.get().pendingFriend);
        assertNull(latestDialog());
        controller.resume();
        idle();
        assertTrue(latestDialog() instanceof ChoiceDialog);
        assertNull(controller.get().pendingFriend);

        // The logout event clears the push user id and the cached discount notice.
        EventBus.getDefault().post(new LoginStateEvent(1));
        assertNull(SdkClient.getInstance(controller.get()).userId);
        assertNull(VipDiscountEvent.getCachedNotice());
    }

    @Test
    public void clicksRedPointUserInfoAndBack() {
        MainNewActivity home = home();
        // Signed out, the notice icon leads to login, while the profile and add-care entries open
        // their screens directly.
        home.binding.ivNotice.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.binding.ivMine.performClick();
        assertEquals(MineActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.binding.llAddCare.performClick();
        assertEquals(FriendAddActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        login("13800000002");
        login("13800000001");
        assertEquals("ok", MainNewActivityTest.<String>await(cb -> FriendApi.addFriend("13800000002", cb)));
        login("13800000002");
        home.binding.ivNotice.performClick();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // A pending request makes the red point visible on resume.
        home.onResume();
        idle();
        assertEquals(View.VISIBLE, home.binding.ivRedPoint.getVisibility());
        EventBus.getDefault().post(new RedPointClearEvent());
        // Checked with no idle, so the clear event must hide the red point while it is posted.
        assertEquals(View.GONE, home.binding.ivRedPoint.getVisibility());

        EventBus.getDefault().post(new UserInfoRequestEvent());
        idle();
        assertEquals("用户0002", UserSession.getNickName());

        // The first back press only warns; the second finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
