/*
 * Shows the about screen, with a title built from the app name, a fixed version label, and one
 * onClick for back, logo, feedback and introduce taps. Back closes the activity, introduce opens
 * the introduce web page, and feedback opens FeedbackActivity after a login check. A quick burst
 * of logo taps reveals a dialog listing package, channel, version, OS, phone model, user and
 * device identifiers. onCreate must bind the layout before initView wires the listeners.
 */
package com.evlato.puma.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import common.module.app.account.UserSession;
import core.module.app.cache.DeviceIds;
import com.evlato.puma.dialog.TipDialog;
import com.evlato.puma.net.api.WebUrls;
import com.evlato.puma.utils.ChannelUtils;
import com.evlato.puma.utils.AppInfoHelper;

import cn.weli.base.activity.BaseActivity;

import com.evlato.puma.WebViewActivity;
import com.evlato.puma.databinding.ActivityAboutBinding;
import com.evlato.radar.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public ActivityAboutBinding binding;
    /**
     * Window in milliseconds, measured from the first tap of a burst, within which further logo
     * taps are counted.
     */
    public long clickInterval = 1000;
    /**
     * Time of the tap that started the current burst; it starts at 0, so the very first tap always
     * opens a new burst.
     */
    public long lastClickTime;
    /**
     * Taps after the first one in the current burst; reset to 0 whenever a new burst starts.
     */
    public int clickCount;

    public final void initView() {
        binding.titleBar.backButton.setOnClickListener(this);
        binding.titleBar.titleText.setText("关于" + getString(R.string.app_name));
        binding.versionText.setText("v" + "1.0.5");
        binding.logoImage.setOnClickListener(this);
        binding.feedbackText.setOnClickListener(this);
        binding.introduceText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.iv_logo:
                long current = System.currentTimeMillis();
                // lastClickTime moves only when a burst restarts, so every counted tap must fall
                // within one second of the first. Example: taps at 0, 200, 400, 600 and 800 ms
                // give counts 0, 1, 2, 3 and 4, and the dialog opens on the fifth tap.
                if (current - lastClickTime > clickInterval) {
                    lastClickTime = current;
                    clickCount = 0;
                } else {
                    clickCount++;
                }
                // Equality rather than at least means the dialog opens once per burst; a sixth tap
                // in the same second makes the count 5 and shows nothing.
                if (clickCount == 4) {
                    TipDialog dialog = new TipDialog(this);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setTitle("信息");
                    AppInfoHelper appInfoHelper = new AppInfoHelper(getApplicationContext());
                    String info = "pkg：" + getPackageName() +
                            "\nchannel：" + ChannelUtils.getChannel(getApplicationContext()) +
                            "\nversionName：" + appInfoHelper.getVersionName() +
                            "\nversionCode：" + appInfoHelper.getVersionCode() +
                            "\nTestApiMode：false" +
                            "\nReleaseTime：" + "2021/09/13" +
                            "\nOS_version：" + appInfoHelper.getOsVersion() +
                            "\nPhoneModel：" + AppInfoHelper.getPhoneModel() +
                            "\nuid：" + UserSession.getUserId() +
                            "\npuid：" + UserSession.getPuid() +
                            "\ndevice_id：" + DeviceIds.getDeviceId(getApplicationContext()) +
                            "\ndf_id：" + DeviceIds.getDfId();
                    dialog.setContent(info);
                    dialog.setNegativeVisible(false);
                    dialog.show();
                }
                break;
            case R.id.tv_feedback:
                // Feedback opens only when checkLogin returns true. Otherwise it opens the login screen
                // instead.
                if (UserSession.checkLogin(mActivity)) {
                    startActivity(new Intent(mActivity, FeedbackActivity.class));
                }
                break;
            case R.id.tv_introduce:
                WebViewActivity.open(mActivity, WebUrls.INTRODUCE_URL, "");
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.getRoot().setBackgroundColor(Color.TRANSPARENT);
        initView();
    }


}
