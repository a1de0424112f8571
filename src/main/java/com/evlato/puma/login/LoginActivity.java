/*
 * Drives phone sign-in from four tappable views wired in onCreate: back, clear phone, request code
 * and sign in. Both network actions first pass the typed phone through checkedPhone, which toasts
 * the reason and yields null on an empty or invalid number, so the click handler stops there.
 * Signing in also needs a non-empty code and the agreement box ticked. While the login request is
 * pending the button can't be clicked again; it is re-enabled only when the request fails.
 */
package com.evlato.puma.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.UtilsManager;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;

import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.databinding.ActivityLoginBinding;
import com.evlato.radar.R;

import common.module.app.account.UserSession;
import common.module.app.event.LoginStateEvent;
import common.module.app.session.SessionHelper;
import common.module.app.user.api.UserInfoApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone sign-in: the server's sign-in service sends a code to the phone; the phone, that code and
 * the agreement box sign in, save the session and post LoginStateEvent type 0.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate, and every click handler compares the tapped view against its views, so
     * onClick can only work after onCreate has inflated it.
     */
    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText("登录");
        binding.titleBar.backButton.setOnClickListener(this);
        binding.ivPhoneClear.setOnClickListener(this);
        binding.tvIdentifyCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
    }

    /** The phone as typed, or null after saying what is wrong with it. */
    public final String checkedPhone() {
        // Trimmed first, so a phone of only spaces counts as empty and gets the empty-phone toast
        // rather than the invalid-phone one.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.phone_not_empty);
            return null;
        }
        if (!UtilsManager.isPhoneNumberValid(phone)) {
            showToast(R.string.invalid_phone);
            return null;
        }
        return phone;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity; a view not matched by any branch does nothing.
        if (v == binding.titleBar.backButton) {
            finish();
        } else if (v == binding.ivPhoneClear) {
            binding.etPhone.setText("");
        } else if (v == binding.tvIdentifyCode) {
            String phone = checkedPhone();
            if (phone == null) return;
            UserInfoApi.sendCode(phone, new ApiCallbackAdapter<String>() {
                @Override
                public void onNext(String data) {
                    showToast("验证码已发送");
                }

                @Override
                public void onError(ApiException e) {
                    showToast(e.getMessage());
                }
            });
        } else if (v == binding.tvLogin) {
            String phone = checkedPhone();
            if (phone == null) return;
            String code = binding.etIdentifyCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            // Checked after phone and code, so the agreement notice appears only once both fields
            // pass; it is made visible here but never hidden again by this class.
            if (!binding.cbChoose.isChecked()) {
                binding.ivAgreeNotice.setVisibility(View.VISIBLE);
                showToast("请先阅读并同意用户协议和隐私政策");
                return;
            }
            // Blocks a second login request while this one is pending; onError restores it, and
            // onNext leaves it disabled because the screen finishes.
            binding.tvLogin.setClickable(false);
            UserInfoApi.login(phone, code, new ApiCallbackAdapter<UserInfo>() {
                @Override
                public void onNext(UserInfo info) {
                    // The session is saved before the event is posted, so subscribers that read
                    // UserSession when the event arrives already see the new token.
                    UserSession.save(info);
                    SessionHelper.clear();
                    EventBus.getDefault().post(new LoginStateEvent(0));
                    finish();
                }

                @Override
                public void onError(ApiException e) {
                    binding.tvLogin.setClickable(true);
                    showToast(e.getMessage());
                }
            });
        }
    }
}
