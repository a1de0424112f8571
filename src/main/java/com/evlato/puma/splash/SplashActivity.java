/*
 * Runs the app's first screen. It gets privacy consent once and asks for permissions at most once
 * a day. It then reports device identifiers, fetches an ad config and shows a GDT or TT splash ad
 * in the ad container. A 5-second timeout and the ad callbacks all lead to jumpToNextPage, which
 * opens a deep link, an extras route, the guide or the main screen, then finishes. The timer and
 * the ad callbacks share handler, jumpRunnable and adSkipped, and an isFinishing guard lets only
 * the first of them to arrive start a screen.
 */
package com.evlato.puma.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.collect.agent.DeviceInfoReporter;

import core.module.app.VipApi;
import core.module.app.cache.DeviceIds;
import core.module.app.cache.InitInfoCache;
import core.module.app.ad.splash.AdCallback;
import core.module.app.ad.splash.GdtSplashAd;
import core.module.app.ad.splash.TtSplashAd;
import core.module.app.dialog.AgreementDialog;
import core.module.app.dialog.ConfirmDialog;
import core.module.app.dialog.callback.DialogCallback;
import core.module.app.router.BundleRouter;
import core.module.app.router.DeepLinkRouter;

import cn.weli.base.activity.BaseActivity;
import cn.weli.common.ActivityManagerUtil;
import cn.weli.common.KeyValue;
import cn.weli.common.PermissionUtil;
import cn.weli.common.gson.GsonUtil;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.permission.PermissionCallback;
import cn.weli.common.permission.PermissionResult;

import com.evlato.puma.MyApplication;
import com.evlato.puma.bean.AdConfigBean;
import com.evlato.puma.bean.AdInfoBean;
import com.evlato.puma.databinding.ActivitySplashBinding;
import com.evlato.puma.main.MainNewActivity;
import com.evlato.puma.utils.MiitDeviceHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements AdCallback {

    /**
     * Kept so jumpToNextPage can read the launch data URI and extras after the asynchronous steps.
     */
    public Intent launchIntent;

    /**
     * Set after the first ad failure. Once true, showAd leaves the page instead of trying another
     * ad.
     */
    public boolean adSkipped;

    // The mode when Activity finishes
    public int startMode;
    /**
     * Created in initAndLoadAd and null until then, so every use checks for null.
     */
    public Handler handler;

    public ActivitySplashBinding binding;
    public AgreementDialog privacyDialog;

    /**
     * Timeout in milliseconds before the page is left if no ad has shown.
     */
    public static int splashDelay = 5000;

    /**
     * Held as one instance so removeCallbacks can find and cancel the posted timeout.
     */
    public Runnable jumpRunnable = () -> jumpToNextPage();

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchIntent = getIntent();
        // A value of 1 makes jumpToNextPage route by the launch data or extras. Any other value,
        // including the default 0, opens the guide or the main screen.
        startMode = launchIntent.getIntExtra("startActivityWhenFinis", 0);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Once consent is stored, later launches skip the dialog and go straight to the permission
        // step.
        if (InitInfoCache.isPrivacyAgreed()) {
            checkPermissions();
        } else {
            // 隐私协议
            privacyDialog = new AgreementDialog(SplashActivity.this, new DialogCallback() {
                @Override
                public void onConfirm(@Nullable Object object) {
                    super.onConfirm(object);

                    // Stored first so that later launches take the branch above.
                    InitInfoCache.setPrivacyAgreed();

                    // The SDKs are started here only after the user has agreed.
                    MyApplication.getInstance().initSdk();

                    checkPermissions();
                }

                @Override
                public void onCancel() {
                    super.onCancel();

                    // Declining opens a second dialog. Its confirm button reopens the same privacy
                    // dialog and its cancel button exits the whole app, so the user cannot get
                    // past this screen without agreeing.
                    ConfirmDialog confirmDialog = new ConfirmDialog(SplashActivity.this.mActivity, new DialogCallback() {
                        @Override
                        public void onConfirm(@Nullable Object object) {
                            super.onConfirm(object);

                            privacyDialog.show();
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();

                            ActivityManagerUtil.getInstance().appExit();
                        }
                    });

                    confirmDialog.setTitleText("您需要同意本隐私权政策\n才能继续使用");
                    confirmDialog.setContentText("若您不同意本隐私权政策，很遗憾我们将我们将无法为您提供服务");
                    confirmDialog.setContentVisible(true);
                    confirmDialog.setCancelText("退出应用");
                    confirmDialog.setConfirmText("查看协议");
                    // Neither dialog can be dismissed with the back key, so the user must pick one
                    // of the two buttons.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show();
                }
            });

            privacyDialog.setTitleText("服务协议和隐私政策");
            privacyDialog.setCancelText("不同意");
            privacyDialog.setConfirmText("同意");
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.show();
        }
    }

    /**
     * 检测权限，获取设备ID
     */
    public final void checkPermissions() {
        long lastPermissionsTime = InitInfoCache.getLastPermissionTime();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. A stored time 2 hours old gives 7,200,000, which is
        // below the limit, so permissions are not asked again and ad loading starts at once.
        if (System.currentTimeMillis() - lastPermissionsTime < 24 * 60 * 60 * 1000) {
            initAndLoadAd();
            return;
        }
        // The time is saved before the request, so the daily limit applies even if the user leaves
        // during the system prompts.
        InitInfoCache.setLastPermissionTime(System.currentTimeMillis());
        PermissionUtil.requestEachPermission(this, new PermissionCallback() {

            @Override
            public void onResult(@NonNull List<PermissionResult> results) {
                // Goes on whether each permission was granted or denied, because the results are
                // not inspected.
                initAndLoadAd();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 初始化并拉起广告
     */
    public final void initAndLoadAd() {
        // 获取oaid， aaid
        MiitDeviceHelper.getInstance().getDeviceIds();

        // Bundles the three identifiers into one JSON object. A JSONException is only printed, and
        // any keys already put stay in the object.
        JSONObject aidInfoJos = new JSONObject();
        try {
            aidInfoJos.put("df_id", DeviceIds.getDfId());
            aidInfoJos.put("oaid", DeviceIds.getOaid());
            aidInfoJos.put("aaid", DeviceIds.getAaid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set on the reporter before the device report and the ad config request below.
        DeviceInfoReporter.getInstance(MyApplication.getInstance()).setDeviceIds(aidInfoJos);

        VipApi.reportDeviceInfo();

        loadAdConfig();

        // The timer starts after the ad request, so if neither the config nor the ad ever answers,
        // the jump runs after splashDelay.
        handler = new Handler();
        // 超时后直接进入下一页
        handler.postDelayed(jumpRunnable, splashDelay);
    }

    //下个页面
    public final void jumpToNextPage() {
        // Cancels the pending timeout so it cannot call this method again after an ad callback
        // already has.
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }

        // Once finish has run, later calls from the timer or the ad callbacks return here, so only
        // one next screen is started.
        if (isFinishing()) {
            return;
        }

        // With startMode 1, a non-empty data URI is used before the extras, and the extras before
        // the default screen.
        if (startMode == 1) {
            String launchDataString = launchIntent.getDataString();
            Bundle launchBundle = launchIntent.getExtras();
            if (!TextUtils.isEmpty(launchDataString)) {
                DeepLinkRouter.route(SplashActivity.this, launchDataString);
            } else if (launchBundle != null) {
                BundleRouter.route(SplashActivity.this, launchBundle);
            } else {
                // The guide flag, which is set when the guide ends, chooses between the main
                // screen and the guide.
                startActivity(new Intent(this, KeyValue.getBoolean("has_show_splash_guide")
                        ? MainNewActivity.class : SplashGuideActivity.class));
            }
        } else {
            startActivity(new Intent(this, KeyValue.getBoolean("has_show_splash_guide")
                    ? MainNewActivity.class : SplashGuideActivity.class));
        }

        finish();
    }

    public final void loadAdConfig() {
        VipApi.getAdConfig(new ApiCallbackAdapter<AdConfigBean>() {

            @Override
            public void onNext(AdConfigBean data) {
                // Cached even when null; saveAdConfig stores an empty string in that case.
                saveAdConfig(data);

                // Without a splash entry no ad is shown, and the page is left at once rather than
                // after the timeout.
                if (data != null && data.splash_ad_config != null) {
                    showAd(data.splash_ad_config);
                } else {
                    jumpToNextPage();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);

                // A failed config request also leaves the page at once.
                jumpToNextPage();
            }
        });
    }

    public final void saveAdConfig(AdConfigBean adConfigBean) {
        // A null config is saved as an empty string instead of JSON.
        InitInfoCache.saveAdConfig(adConfigBean != null ? GsonUtil.objToJsonString(adConfigBean) : "");
    }

    public final void showAd(AdInfoBean adInfoBean) {
        if (adInfoBean == null) {
            // A null slot, as passed by onAdFail, falls back to a default GDT slot.
            adInfoBean = new AdInfoBean("YOUR_GDT_SPLASH_POS_ID", "GDT");
        }

        // onAdFail sets adSkipped only after calling this. The first failure therefore retries the
        // default slot, and the second goes to the next page. A reply that comes after the timeout
        // has already left this page loads no ad.
        if (adSkipped || isFinishing()) {
            jumpToNextPage();
            return;
        }

        // sdk_type picks the ad SDK. Each loader reports back through this activity's AdCallback
        // methods.
        if (TextUtils.equals(adInfoBean.sdk_type, "GDT")) {
            new GdtSplashAd(mActivity, binding.adContainer, adInfoBean, this).load();
        } else if (TextUtils.equals(adInfoBean.sdk_type, "TT")) {
            new TtSplashAd(mActivity, binding.adContainer, adInfoBean, this).load();
        } else {
            // An unknown sdk_type shows no ad and leaves the page.
            jumpToNextPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        if (handler != null) {
            // Drops the pending timeout so it cannot run after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 取消超时跳转
     */
    @Override
    public void onAdShow() {
        // Once an ad is visible the timeout no longer applies, and the page waits for onAdDismiss
        // or onAdFail.
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }
    }

    /**
     * 首次回调时改用默认广告位，之后的回调直接进入下一页
     */
    @Override
    public void onAdFail(String adSdkType) {
        // Example: with a config that names a TT slot, TT fails and the default GDT slot loads. If
        // GDT fails too, showAd finds adSkipped already true and leaves the page.
        showAd(null);
        adSkipped = true;
    }

    /**
     * 广告消失时的回调
     */
    @Override
    public void onAdDismiss() {
        jumpToNextPage();
    }

}
