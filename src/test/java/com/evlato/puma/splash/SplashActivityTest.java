/*
 * Tests SplashActivity's start-up path: the privacy agreement dialog, a permission request at most
 * once a day, device-id reporting, splash ads from the server's ad_config with a five-second
 * limit, and the choice of the next screen. InitInfoCache holds the consent flag and the time of
 * the last permission request. launchAgreedController sets both beforehand, so a launch skips the
 * dialog and the permission request and goes straight to the ad step. Without a stored
 * has_show_splash_guide flag, KeyValue reads false, so the ad tests expect the guide screen as the
 * next page.
 */
package com.evlato.puma.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import base.collect.agent.DeviceInfoReporter;

import cn.weli.common.KeyValue;
import cn.weli.common.PermissionUtil;

import com.evlato.puma.AppTest;
import com.evlato.puma.MyApplication;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.message.MessageCenterActivity;
import com.evlato.puma.net.api.ApiClient;

import core.module.app.cache.DeviceIds;
import core.module.app.cache.InitInfoCache;
import core.module.app.dialog.AgreementDialog;
import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplashActivityTest extends AppTest {
    /**
     * The four permissions that the per-day test reports back as denied. Its length sizes the
     * results array.
     */
    private static final String[] ASKED = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private SplashActivity launch(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private SplashActivity launchAgreed() {
        return launchAgreedController().get();
    }

    private ActivityController<SplashActivity> launchAgreedController() {
        InitInfoCache.setPrivacyAgreed();
        // Setting the last request time to now keeps the one-day window open, so the launch asks
        // for no permissions.
        InitInfoCache.setLastPermissionTime(System.currentTimeMillis());
        return Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
    }

    @Test
    public void agreeingStoresConsentStartsSdksAndAsksPermissions() {
        // With no stored consent, the agreement dialog shows and the SDKs stay off until the user
        // confirms.
        SplashActivity splash = launch(new Intent());
        assertTrue(latestDialog() instanceof AgreementDialog);
        assertFalse(MyApplication.getInstance().sdkInitialized);

        ((BaseDialog) latestDialog()).confirmButton.performClick();

        assertTrue(InitInfoCache.isPrivacyAgreed());
        assertTrue(MyApplication.getInstance().sdkInitialized);
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void decliningAsksAgainOrExits() {
        // Declining opens a second dialog. Its confirm button reopens the agreement; its cancel
        // button closes the splash. Consent stays unset on both paths.
        SplashActivity splash = launch(new Intent());
        AgreementDialog agreement = (AgreementDialog) latestDialog();
        agreement.cancelButton.performClick();
        ConfirmDialog confirm = (ConfirmDialog) latestDialog();
        assertEquals("查看协议", confirm.confirmButton.getText().toString());

        confirm.confirmButton.performClick();
        assertTrue(agreement.isShowing());
        assertFalse(InitInfoCache.isPrivacyAgreed());

        agreement.cancelButton.performClick();
        ((ConfirmDialog) latestDialog()).cancelButton.performClick();
        assertTrue(splash.isFinishing());
        assertFalse(InitInfoCache.isPrivacyAgreed());
    }

    @Test
    public void permissionsAreAskedAtMostOncePerDayAndDenialGoesOn() {
        InitInfoCache.setPrivacyAgreed();
        // 23 hours ago is inside the one-day window, so no permission is requested. The test reads
        // a set handler as the splash going on to its next step.
        InitInfoCache.setLastPermissionTime(System.currentTimeMillis() - 23 * 3600_000L);
        SplashActivity recent = launch(new Intent());
        assertNull(shadowOf(recent).getLastRequestedPermission());
        assertNotNull(recent.handler);

        // 25 hours ago is past the window, so the permissions are requested. No handler is set
        // while the answer is pending, and the stored request time moves to now (checked within 60
        // s).
        InitInfoCache.setLastPermissionTime(System.currentTimeMillis() - 25 * 3600_000L);
        SplashActivity due = launch(new Intent());
        assertNotNull(shadowOf(due).getLastRequestedPermission());
        assertNull(due.handler);
        assertTrue(System.currentTimeMillis() - InitInfoCache.getLastPermissionTime() < 60_000);

        int[] denied = new int[ASKED.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Reporting every permission as denied still sets the handler, so a denial does not stop
        // the splash.
        due.onRequestPermissionsResult(PermissionUtil.REQUEST_CODE, ASKED, denied);
        assertNotNull(due.handler);
    }

    @Test
    public void deviceIdsAreGatheredAndReported() {
        launchAgreed();
        idle();
        String dfId = DeviceIds.getDfId();
        assertFalse(DeviceIds.getOaid().isEmpty());
        assertEquals(DeviceIds.getOaid(), DeviceInfoReporter.getInstance(null).deviceIds.optString("oaid"));
        assertEquals(dfId, DeviceInfoReporter.getInstance(null).deviceIds.optString("df_id"));
        // The server keeps the reported ids under "device:" plus the df_id read above, so the aaid
        // sent must match the local one.
        Map<?, ?> reported = (Map<?, ?>) server.settings.get("device:" + dfId);
        assertEquals(DeviceIds.getAaid(), reported.get("aaid"));
    }

    @Test
    public void failedAdRetriesTheDefaultSlotOnceThenMovesOn() throws Exception {
        adminSet("ad_config", Map.of("splash_ad_config", Map.of("ad_id", "slot-1", "sdk_type", "TT")));
        SplashActivity splash = launchAgreed();
        // Runs 100 ms of main-looper time so that the config fetch and the failed TT ad can play
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(KeyValue.getString("ad_config").contains("slot-1"));
        assertTrue(splash.adSkipped);
        assertTrue(splash.isFinishing());
        assertEquals(SplashGuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Exactly one screen is started, so the failure path, with any retry, navigates only once.
        assertNull(nextStarted(splash));
    }

    @Test
    public void unknownAdTypeOrMissingConfigSkipsTheAd() throws Exception {
        SplashActivity noConfig = launchAgreed();
        idle();
        // With no config on the server, the stored ad_config is empty. adSkipped stays false, both
        // here and for the unknown type OTHER, because no ad was tried, yet the splash still
        // finishes.
        assertEquals("", KeyValue.getString("ad_config"));
        assertTrue(noConfig.isFinishing());
        assertFalse(noConfig.adSkipped);

        adminSet("ad_config", Map.of("splash_ad_config", Map.of("ad_id", "x", "sdk_type", "OTHER")));
        SplashActivity unknown = launchAgreed();
        idle();
        assertTrue(unknown.isFinishing());
        assertFalse(unknown.adSkipped);
    }

    @Test
    public void withoutAnAnswerTheSplashMovesOnAfterFiveSecondsAndALateAnswerIsIgnored() throws Exception {
        adminSet("ad_config", Map.of("splash_ad_config", Map.of("ad_id", "slot-1", "sdk_type", "GDT")));
        List<Runnable> requests = new ArrayList<>();
        // Holds every request instead of running it, so no ad config arrives while the clock runs.
        ApiClient.executor = requests::add;
        ActivityController<SplashActivity> controller = launchAgreedController();
        SplashActivity splash = controller.get();
        // At 4900 ms the splash is still waiting; by 5100 ms it has moved on, which puts the limit
        // at five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());

        // Runs the held requests only after the splash is destroyed. The late config is still
        // cached, but it must not start a second screen.
        controller.destroy();
        requests.forEach(Runnable::run);
        idle();
        assertTrue(KeyValue.getString("ad_config").contains("slot-1"));
        assertEquals(SplashGuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertNull(nextStarted(splash));
    }

    @Test
    public void nextPageIsGuideThenHomeAndStartModeOneRoutes() {
        // With the guide already shown, the next page is the home screen.
        KeyValue.put("has_show_splash_guide", true);
        SplashActivity home = launchAgreed();
        home.jumpToNextPage();
        assertEquals(MainNewActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // A start mode of 1 routes to the message center, whether the link comes in as the
        // intent's data URI or as a "path" extra. These splashes were launched without consent;
        // jumpToNextPage is called directly.
        SplashActivity link = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("puma://message")).putExtra("startActivityWhenFinis", 1));
        link.jumpToNextPage();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(link).getComponent().getClassName());

        SplashActivity bundle = launch(new Intent().putExtra("startActivityWhenFinis", 1).putExtra("path", "puma://message"));
        bundle.jumpToNextPage();
        assertEquals(MessageCenterActivity.class.getName(), nextStarted(bundle).getComponent().getClassName());
    }
}
