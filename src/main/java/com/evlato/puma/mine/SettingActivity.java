/*
 * On each resume, shows whether the location, phone-state and storage-read permissions are
 * granted, so a change made in system settings appears on return. The static logout clears the
 * stored session and then announces it on the event bus; it needs no instance of the screen.
 */
package com.evlato.puma.mine;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.PermissionUtil;

import com.evlato.puma.databinding.ActivityPrivateSettingBinding;

import common.module.app.account.UserSession;
import common.module.app.event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;

/** Privacy settings: whether each permission is on. Also owns logging out. */
public class SettingActivity extends BaseActivity {
    public ActivityPrivateSettingBinding binding;

    /** Ends the session and posts LoginStateEvent type 1. */
    public static void logout() {
        // The session is cleared before the event goes out, so subscribers that check UserSession
        // already see logged out.
        UserSession.clear();
        EventBus.getDefault().post(new LoginStateEvent(1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText("隐私设置");
        binding.titleBar.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        showState(binding.tvLocationState, Manifest.permission.ACCESS_FINE_LOCATION);
        showState(binding.tvPhoneState, Manifest.permission.READ_PHONE_STATE);
        showState(binding.tvStorageState, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * A granted permission reads as already on; anything else, whether denied or never asked,
     * reads as a prompt to go to settings.
     */
    private void showState(TextView view, String permission) {
        view.setText(PermissionUtil.checkPermission(this, permission) ? "已开启" : "去设置");
    }
}
