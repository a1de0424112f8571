/*
 * Exercises the friend-care screens against the server behind the shared test base. Accounts are
 * created by signing in, friend requests go through FriendApi with blocking awaits, and screens
 * are built with Robolectric and driven by clicks. Most tests switch the signed-in account several
 * times, so the order of login calls decides who sends a request and who accepts it. idle()
 * follows each asynchronous step so that toasts, dialogs, started intents and fragment data are
 * read only after the work has run.
 */
package com.evlato.puma.care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.puma.AppTest;
import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.dialog.PromptDialog;
import com.evlato.puma.emergency.EmergencyActivity;
import com.evlato.puma.location.LocationTrackActivity;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.login.LoginActivity;
import com.evlato.puma.mine.VipPaymentActivity;
import com.evlato.radar.R;

import common.module.app.account.UserSession;
import common.module.app.friend.api.FriendApi;
import common.module.app.user.api.UserInfoApi;

import core.module.app.cache.InitInfoCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class CareTest extends AppTest {
    /** 13800000002 asks 13800000001, who accepts; 13800000002 is signed in after. */
    private void befriend() {
        // The asker's uid is kept because acceptFriend takes the requester's uid, while addFriend
        // takes a phone number.
        long asker = login("13800000002").user_info.uid;
        // Signing 13800000001 in first makes sure that account exists before 13800000002 sends a
        // request to its number.
        login("13800000001");
        login("13800000002");
        assertEquals("ok", AppTest.<String>await(cb -> FriendApi.addFriend("13800000001", cb)));
        login("13800000001");
        assertEquals("ok", AppTest.<String>await(cb -> FriendApi.acceptFriend(asker, cb)));
        login("13800000002");
        // Reloads init info for the final account, so screens built afterwards see the new
        // friendship.
        UserInfoApi.init();
        idle();
    }

    private static RecyclerView list(CareActivity care) {
        RecyclerView list = care.findViewById(R.id.recycler_view);
        // RecyclerView creates view holders only after measure and layout. An exact 720x2000 size
        // leaves room for the header, the row and the footer, so
        // findViewHolderForAdapterPosition(1) returns a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list;
    }

    @Test
    public void careListShowsFriendsWithHeaderAndFooterAndOpensTracks() {
        befriend();
        CareActivity care = Robolectric.buildActivity(CareActivity.class).setup().get();
        idle();
        CareNewFragment fragment = (CareNewFragment) care.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, fragment.getData().size());
        assertEquals("用户0001", ((FriendInfoBean) fragment.getData().get(0)).nick_name);
        // The toast names the signed-in account (0002), not the friend.
        assertEquals("查看用户0002的位置", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, fragment.headerBinding.tvFree.getVisibility());
        assertEquals("用户0001", fragment.headerBinding.tvNameRandom.getText().toString());
        // 3 = header + one friend row + footer. That is why the row is found at adapter position 1
        // while onItemClick below passes data index 0.
        assertEquals(3, fragment.careAdapter.getItemCount());
        RecyclerView list = list(care);
        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("用户0001", row.getText().toString());

        fragment.onItemClick(fragment.careAdapter, row, 0);
        Intent track = nextStarted(care);
        assertEquals(LocationTrackActivity.class.getName(), track.getComponent().getClassName());
        // recreate() rebuilds the screen from the same intent, so a count of one fragment shows
        // that restoring does not add a second copy.
        LocationTrackActivity screen = Robolectric.buildActivity(LocationTrackActivity.class, track).setup().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        assertEquals("用户0001的位置轨迹", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());

        // Each remaining entry point is clicked in turn; nextStarted yields the started intents in
        // order.
        fragment.headerBinding.clRandom.performClick();
        assertEquals(LocationTrackActivity.class.getName(), nextStarted(care).getComponent().getClassName());
        fragment.binding.emergencyButton.performClick();
        assertEquals(EmergencyActivity.class.getName(), nextStarted(care).getComponent().getClassName());
        fragment.headerBinding.tvFree.performClick();
        assertEquals(VipPaymentActivity.class.getName(), nextStarted(care).getComponent().getClassName());
    }

    @Test
    public void theListPagesToItsEndAndRefreshesAfter() {
        long me = login("13800000000").user_info.uid;
        // 10 + i runs from 11 to 55, giving phones 13900000011 through 13900000055; signing each
        // in creates the account.
        for (int i = 1; i <= 45; i++) login("139000000" + (10 + i));
        login("13800000000");
        for (int i = 1; i <= 45; i++) {
            String phone = "139000000" + (10 + i);
            assertEquals("ok", AppTest.<String>await(cb -> FriendApi.addFriend(phone, cb)));
        }
        for (int i = 1; i <= 45; i++) {
            login("139000000" + (10 + i));
            // Each new account accepts using the uid captured from 13800000000.
            assertEquals("ok", AppTest.<String>await(cb -> FriendApi.acceptFriend(me, cb)));
        }
        login("13800000000");
        CareActivity care = Robolectric.buildActivity(CareActivity.class).setup().visible().get();
        idle();
        CareNewFragment fragment = (CareNewFragment) care.getSupportFragmentManager().getFragments().get(0);
        // The first page holds 20. Each pull(fragment, false) loads the next page: 20 → 40 → 45,
        // so the last page has 5. pull(fragment, true) refreshes back to page one's 20, and paging
        // then continues to 40.
        assertEquals(20, fragment.getData().size());
        assertEquals(40, pull(fragment, false));
        assertEquals(45, pull(fragment, false));
        assertEquals(20, pull(fragment, true));
        assertEquals(40, pull(fragment, false));
    }

    @Test
    public void loggedOutListIsEmptyAndVipHidesTheFreeEntry() throws Exception {
        CareActivity care = Robolectric.buildActivity(CareActivity.class).setup().get();
        idle();
        CareNewFragment fragment = (CareNewFragment) care.getSupportFragmentManager().getFragments().get(0);
        // Signed out, the list stays empty and no location toast appears.
        assertEquals(0, fragment.getData().size());
        assertEquals(0, ShadowToast.shownToastCount());

        login("13800000001");
        // The VIP flag is set through the admin endpoint. Signing in again stores a session that
        // carries the new flag, and the event of type 0 is passed straight to the fragment so that
        // it reloads.
        postAdmin("admin/vip", Map.of("phone", "13800000001", "vip", true));
        login("13800000001");
        fragment.onEvent(new common.module.app.event.LoginStateEvent(0));
        idle();
        // A VIP account has the free entry hidden.
        assertEquals(View.GONE, fragment.headerBinding.tvFree.getVisibility());
        assertEquals("查看用户0001的位置", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Types the phone, taps submit and waits, so each call leaves its toast, dialog or started
     * intent ready to read.
     */
    private FriendAddActivity submit(FriendAddActivity add, String phone) {
        add.binding.phoneInput.setText(phone);
        add.binding.submitButton.performClick();
        idle();
        return add;
    }

    @Test
    public void addingAFriendCleansThePhoneAndChecksInOrder() {
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class).setup().get();
        // Once spaces and the +86 prefix are dropped, " + 86 " is empty, so the empty-phone
        // message wins over the format one.
        submit(add, " + 86 ");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // "+86 138 0000" cleans to seven digits and fails the format check.
        submit(add, "+86 138 0000");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        submit(add, "+86 138 0000 0001");
        // A well-formed number while signed out opens LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), nextStarted(add).getComponent().getClassName());

        // 13800000001 must exist before 13800000002, the one left signed in, can ask for it.
        login("13800000001");
        login("13800000002");
        submit(add, "+86 138 0000 0001");
        assertEquals("申请成功！", ((PromptDialog) latestDialog()).titleView.getText().toString());
        // A successful request clears the input.
        assertEquals("", add.binding.phoneInput.getText().toString());
        // The bare number is caught as a repeat of the +86 form, so both clean to the same value.
        submit(add, "13800000001");
        assertEquals("已经申请过了，无需重复添加", ShadowToast.getTextOfLatestToast());

        // 13900000009 never signed in, so it has no account. Confirming the dialog starts an
        // ACTION_SEND aimed at a fixed chat-app package.
        submit(add, "13900000009");
        PromptDialog unregistered = (PromptDialog) latestDialog();
        assertEquals("对方尚未注册", unregistered.titleView.getText().toString());
        unregistered.confirmButton.performClick();
        Intent invite = nextStarted(add);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertEquals("com.tencent.mm", invite.getPackage());

        // The signed-in account's own number is refused.
        submit(add, "13800000002");
        assertEquals("不能添加自己", ShadowToast.getTextOfLatestToast());
        add.binding.wechatButton.performClick();
        assertEquals("com.tencent.mm", nextStarted(add).getPackage());
        assertEquals(View.VISIBLE, add.binding.vipEntry.getVisibility());
        add.binding.vipEntry.performClick();
        assertEquals(VipPaymentActivity.class.getName(), nextStarted(add).getComponent().getClassName());
    }

    @Test
    public void withoutWeChatTheInvitesSayItIsMissing() {
        login("13800000002");
        // checkActivities(true) makes startActivity fail when no installed activity matches, which
        // makes the chat app absent. The screen must catch that failure and show a toast.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class).setup().get();
        add.binding.wechatButton.performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        submit(add, "13900000009");
        ((PromptDialog) latestDialog()).confirmButton.performClick();
        // Two toasts: one from the share button and one from the invite dialog's confirm.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aRandomFriendFromTheFirstLaunchShowsAfterSignIn() {
        // Two other accounts exist, then the session is cleared and home opens while signed out.
        // The later sign-in of 13800000001 must still get a random friend.
        login("13800000002");
        login("13800000003");
        UserSession.clear();
        Robolectric.buildActivity(MainNewActivity.class).setup();
        idle();
        login("13800000001");
        CareActivity care = Robolectric.buildActivity(CareActivity.class).setup().get();
        idle();
        CareNewFragment fragment = (CareNewFragment) care.getSupportFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, fragment.headerBinding.clRandom.getVisibility());
        java.util.Set<String> picked = new java.util.HashSet<>();
        // Forty reloads of init info give both other accounts a chance to be picked. The set must
        // equal exactly those two, which also rules out the signed-in account.
        for (int i = 0; i < 40; i++) {
            UserInfoApi.init();
            idle();
            picked.add(InitInfoCache.get().random_friend.nick_name);
        }
        assertEquals(java.util.Set.of("用户0002", "用户0003"), picked);
    }

    @Test
    public void aPickedContactFillsThePhone() {
        android.net.Uri contact = android.net.Uri.parse("content://com.android.contacts/contacts/7");
        org.robolectric.fakes.RoboCursor contacts = new org.robolectric.fakes.RoboCursor();
        // The first cursor answers the picked contact URI with a has-phone flag and an id; the
        // second answers the phone query with the number.
        contacts.setColumnNames(java.util.List.of("has_phone_number", "_id"));
        contacts.setResults(new Object[][]{{"1", "7"}});
        org.robolectric.fakes.RoboCursor phones = new org.robolectric.fakes.RoboCursor();
        phones.setColumnNames(java.util.List.of("data1"));
        phones.setResults(new Object[][]{{"138 0000 0001"}});
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        org.robolectric.Shadows.shadowOf(resolver).setCursor(contact, contacts);
        org.robolectric.Shadows.shadowOf(resolver).setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phones);
        FriendAddActivity add = Robolectric.buildActivity(FriendAddActivity.class).setup().get();
        // Feeds back the picker result as request code 100; the field is filled as returned,
        // spaces included.
        add.onActivityResult(100, android.app.Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("138 0000 0001", add.binding.phoneInput.getText().toString());
    }

    @Test
    public void vipAndEmergencyScreensShowTheUser() throws Exception {
        login("13800000001");
        VipPaymentActivity vip = Robolectric.buildActivity(VipPaymentActivity.class).setup().get();
        assertEquals("用户0001", vip.header.tvNick.getText().toString());
        // A fresh account is not VIP, so the header shows the not-yet-member hint.
        assertEquals("尚未开通会员", vip.header.tvVipHint.getText().toString());
        assertFalse(vip.footer.tvAgreement.getText().toString().isEmpty());
        EmergencyActivity emergency = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // The emergency screen's add button leads to the friend-add screen.
        emergency.binding.tvAdd.performClick();
        assertEquals(FriendAddActivity.class.getName(), nextStarted(emergency).getComponent().getClassName());
    }
}
