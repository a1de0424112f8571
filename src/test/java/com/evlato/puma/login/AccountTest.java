/*
 * Checks sign-in, sign-out and account state against the server behind the shared test base. The
 * class subscribes itself to the EventBus and records each LoginStateEvent type, so the order of
 * posted events can be compared. The submit helper drives the login screen through its binding,
 * and server.codes exposes the code issued for each phone.
 */
package com.evlato.puma.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PermissionInfo;

import com.evlato.puma.AppTest;
import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.mine.SettingActivity;

import common.module.app.account.UserSession;
import common.module.app.event.LoginStateEvent;
import common.module.app.user.api.UserInfoApi;

import core.module.app.VipApi;
import core.module.app.cache.InitInfoCache;
import core.module.app.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountTest extends AppTest {
    /**
     * Filled by onEvent in posting order; the first test shows that a sign-in adds 0 and a logout
     * adds 1.
     */
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        events.add(event.type);
    }

    private LoginActivity submit(LoginActivity login, String phone, String code, boolean agreed) {
        login.binding.etPhone.setText(phone);
        login.binding.etIdentifyCode.setText(code);
        login.binding.cbChoose.setChecked(agreed);
        login.binding.tvLogin.performClick();
        idle();
        return login;
    }

    @Test
    public void signInWithTheSentCodeSavesTheSessionAndLogoutClearsIt() {
        // Registered before any screen exists, so the sign-in event is not missed.
        EventBus.getDefault().register(this);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        assertFalse(UserSession.checkLogin(home));
        // Home's login check starts LoginActivity; that intent is reused to build the login
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(home)).setup().get();
        login.binding.etPhone.setText("13800000001");
        login.binding.tvIdentifyCode.performClick();
        idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // The code is read only after the send-code tap has run, so the server has issued it.
        submit(login, "13800000001", server.codes.get("13800000001"), true);
        assertTrue(login.isFinishing());
        assertTrue(UserSession.isLoggedIn());
        assertEquals("用户0001", UserSession.getNickName());
        assertEquals(List.of(0), events);

        SettingActivity.logout();
        assertFalse(UserSession.isLoggedIn());
        assertEquals(List.of(0, 1), events);
    }

    @Test
    public void eachWrongInputStopsWithItsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each call breaks exactly one rule, in the order the screen checks them: empty phone, bad
        // format, empty code, unticked agreement, then wrong code.
        submit(login, "", "1", true);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        submit(login, "1234", "1", true);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "", true);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        submit(login, "13800000001", "1", false);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.binding.tvIdentifyCode.performClick();
        idle();
        String code = server.codes.get("13800000001");
        // Picks a code that must differ from the issued one: 0000, or 0001 if 0000 was issued.
        submit(login, "13800000001", code.equals("0000") ? "0001" : "0000", true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signingInElsewhereEndsTheOlderSession() throws Exception {
        UserInfo first = login("13800000001");
        // Signing the same phone in again makes the first session stale; saving it back leaves
        // this device holding the older one.
        login("13800000001");
        UserSession.save(first);
        MainNewActivity home = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Finds the permission the logout receiver was registered with and checks that it is
        // signature level, so only apps signed with the same key can send that broadcast.
        String sender = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver == home.logoutReceiver).findFirst().get().broadcastPermission;
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, RuntimeEnvironment.getApplication().getPackageManager()
                .getPermissionInfo(sender, 0).protectionLevel);
        // The refresh reaches the server with the stale session, which leads to the kicked-out
        // dialog.
        home.refreshMessageRedPoint();
        idle();
        ConfirmDialog dialog = home.dialog;
        assertTrue(dialog.isShowing());
        assertEquals("账号被其他设备登录", dialog.titleView.getText().toString());
        dialog.confirmButton.performClick();
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void initInfoUserInfoAndVipComeFromTheServer() throws Exception {
        login("13800000002");
        UserInfoApi.init();
        idle();
        // With 13800000002 as the only account there is nobody else to offer, so random_friend is
        // null.
        assertNull(InitInfoCache.get().random_friend);

        login("13800000001");
        UserInfoApi.init();
        idle();
        assertEquals("13800000002", InitInfoCache.get().random_friend.phone);

        assertFalse(UserSession.isVip());
        postAdmin("admin/vip", Map.of("phone", "13800000001", "vip", true));
        // The admin change only reaches the session after VipApi.refresh.
        VipApi.refresh();
        idle();
        assertTrue(UserSession.isVip());
    }
}
