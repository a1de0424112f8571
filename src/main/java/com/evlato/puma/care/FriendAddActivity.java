/*
 * Lets the user ask to add a friend by phone number, typed or filled from a chosen contact, or
 * send an invite through a share deep link, and shows a VIP purchase entry to non-VIP users.
 * onCreate binds all four buttons to onClick, registers with EventBus and logs view statistics;
 * onResume re-checks VIP state; onActivityResult turns a contact URI into a number through
 * getPhoneFromContact. Submitting normalises and validates the number, checks login and phone
 * binding, then calls FriendApi.addFriend with the submit button disabled until a callback
 * re-enables it and shows a prompt dialog or a toast.
 */
package com.evlato.puma.care;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.module.app.account.UserSession;
import common.module.app.friend.api.FriendApi;
import com.evlato.puma.dialog.PromptDialog;
import core.module.app.dialog.callback.DialogCallback;
import common.module.app.event.VipDiscountEvent;
import core.module.app.router.DeepLinkRouter;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.JSONObjectBuilder;
import cn.weli.common.SystemUtil;
import cn.weli.common.UtilsManager;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.statistics.StatisticsAgent;

import com.evlato.puma.bean.VipDiscountNoticeBean;
import com.evlato.puma.databinding.ActivityFriendAddBinding;
import com.evlato.puma.mine.VipPaymentActivity;
import com.evlato.radar.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendAddActivity extends BaseActivity implements View.OnClickListener {
    public ActivityFriendAddBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFriendAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cast assumes the close button sits in a ConstraintLayout; its top margin is set to
        // the status bar height because fitsSystemWindows returns false.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.closeButton.getLayoutParams();
        params.topMargin = SystemUtil.getStatusBarHeight(this);
        binding.submitButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.wechatButton.setOnClickListener(this);
        binding.vipEntry.setOnClickListener(this);
        EventBus.getDefault().register(this);
        StatisticsAgent.view(this, -1031L, 1);
        StatisticsAgent.view(this, -1032L, 1);
        // Type 0 records the VIP entry as viewed; onClick passes 1 to record a click.
        trackVipEntry(0);
        // The phone field gets the keyboard as soon as the screen opens.
        UtilsManager.showKeyBord(binding.phoneInput);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsAgent.pageEnd(this, -1030, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsAgent.pageStart(this, -1030, 1);
        // Checked on every resume so that returning from VipPaymentActivity after a purchase hides
        // both the entry and the banner.
        if (UserSession.isVip()) {
            binding.vipEntry.setVisibility(View.GONE);
            binding.vipBanner.setVisibility(View.GONE);
        } else {
            binding.vipEntry.setVisibility(View.VISIBLE);
            binding.vipBanner.setVisibility(View.VISIBLE);
        }
    }

    public final void trackVipEntry(int type) {
        JSONObjectBuilder jsonObjectBuilder = JSONObjectBuilder.build();
        // "sale" starts as 0 and is added again as 1 only when the cached discount notice exists
        // and reports itself valuable.
        jsonObjectBuilder.add("sale", 0);
        VipDiscountNoticeBean noticeBean = VipDiscountEvent.getCachedNotice();
        if (noticeBean != null && noticeBean.isValuable()) {
            jsonObjectBuilder.add("sale", 1);
        }
        jsonObjectBuilder.add("position", "guanxin");
        // Type 1 sends a click event; any other value sends a view event with the same JSON
        // payload.
        if (type == 1) {
            StatisticsAgent.click(this, -101L, 99, "", jsonObjectBuilder.create().toString());
        } else {
            StatisticsAgent.view(this, -101L, 99, "", jsonObjectBuilder.create().toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VipDiscountEvent event) {
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the input unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // Request code 100 is handled as a contact pick whose result URI names one contact
            // row.
            case 100:
                Uri uri = data.getData();
                String phoneNum = getPhoneFromContact(uri);
                // A contact without a number leaves the current input untouched.
                if (TextUtils.isEmpty(phoneNum)) return;
                binding.phoneInput.setText(phoneNum);
                // Puts the cursor after the last digit so further typing appends.
                binding.phoneInput.setSelection(phoneNum.length());
                break;
        }
    }

    /**
     * Reads the contact row; only when HAS_PHONE_NUMBER is "1" does it query the Phone table by
     * CONTACT_ID and take the first row's NUMBER. Example: a contact with two numbers yields the
     * first one returned. Any failure or missing data returns "".
     */
    public final String getPhoneFromContact(Uri contactData) {
        Cursor cursor = null;
        String phoneNum = "";
        try {
            cursor = getContentResolver().query(contactData, null, null, null, null);
            if (cursor == null) {
                return phoneNum;
            }
            if (cursor.moveToFirst()) {
                String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                if ("1".equalsIgnoreCase(hasPhone)) //存在手机号
                {
                    // The contact id goes in as a bound "?" argument, so it is not spliced into
                    // the selection string.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
                    if (phones != null) {
                        if (phones.moveToFirst()) {
                            phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        phones.close();
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the outer cursor is closed here, because the close after the try
            // block is skipped.
            if (cursor != null) {
                cursor.close();
            }
        }
        return phoneNum;
    }

    @Override
    public void onClick(View view) {
        // Every click first hides the keyboard, including the close button.
        UtilsManager.hideKeyboard(binding.phoneInput);
        if (view == binding.closeButton) {
            finish();
        } else if (view == binding.vipEntry) {
            trackVipEntry(1);
            VipPaymentActivity.start(mActivity);
        } else if (view == binding.wechatButton) {
            // checkLogin returning false ends the click; the share link is routed only for
            // logged-in users.
            if (!UserSession.checkLogin(mActivity)) {
                return;
            }
            StatisticsAgent.click(mActivity, -1032L, 1);
            DeepLinkRouter.route(mActivity, "puma://share/wechat");
        } else if (view == binding.submitButton) {
            StatisticsAgent.click(mActivity, -1031L, 1);
            String phone = binding.phoneInput.getText().toString().trim();
            // Example: " +86 138 1234 5678" is trimmed to "+86 138 1234 5678", loses every space
            // to give "+8613812345678", then loses "+86" to give "13812345678". replaceAll removes
            // every "+86" it finds, not just a leading one.
            phone = phone.replaceAll(" ", "");
            phone = phone.replaceAll("\\+86", "");
            // Input that was only spaces or "+86" is empty by now and gets the empty-number toast.
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.phone_not_empty);
                return;
            }
            if (!UtilsManager.isPhoneNumberValid(phone)) {
                showToast(getString(R.string.invalid_phone));
                return;
            }
            // Login and a bound phone are checked only after the number is valid, so format errors
            // are reported first.
            if (!UserSession.checkLogin(mActivity)) {
                return;
            }
            if (!UserSession.checkPhoneBound(mActivity)) {
                return;
            }
            // Disabled to block repeat submissions while the request runs; both onNext and onError
            // re-enable it.
            binding.submitButton.setClickable(false);
            FriendApi.addFriend(phone, new ApiCallbackAdapter<String>() {

                @Override
                public void onNext(String result) {
                    // On success the field is cleared and a prompt with only a confirm button is
                    // shown.
                    binding.phoneInput.setText("");
                    binding.submitButton.setClickable(true);
                    PromptDialog promptDialog = new PromptDialog(mActivity);
                    promptDialog.setTitle("申请成功！");
                    promptDialog.setImage(R.mipmap.img_bg_care_head);
                    promptDialog.setSubtitle("对方打开首页-消息中心");
                    promptDialog.setDescription("点击同意后即可添加成功");
                    promptDialog.setCancelVisible(false);
                    promptDialog.setConfirmText("知道了");
                    promptDialog.show();
                }

                @Override
                public void onError(ApiException e) {
                    binding.submitButton.setClickable(true);
                    // A null exception gets the generic apply_fail message.
                    if (e == null) {
                        showToast(getString(R.string.apply_fail));
                    } else if (e.getCode() == 302) {
                        binding.phoneInput.setText("");
                        PromptDialog promptDialog = new PromptDialog(mActivity, new DialogCallback() {
                            @Override
                            public void onConfirm(@Nullable Object data) {
                                DeepLinkRouter.route(mActivity, "puma://share/wechat");
                            }
                        });
                        promptDialog.setTitle("对方尚未注册");
                        promptDialog.setImage(R.mipmap.img_vip);
                        promptDialog.setSubtitle("下载并成为关心的人可查看定位");
                        promptDialog.setDescription("被查看守护的用户不需再付费");
                        promptDialog.setCancelText("知道了");
                        promptDialog.setConfirmText("微信邀请");
                        promptDialog.show();
                    } else {
                        // Any other error shows the server's message text as-is.
                        showToast(e.getMessage());
                    }
                }
            });
        }
    }
}
