package com.evlato.puma;

import android.app.Application;
import android.content.Context;

import base.collect.agent.DeviceInfoReporter;
import base.core.sdk.SdkClient;

import core.module.app.cache.InitInfoCache;

import cn.weli.common.UtilsManager;

public class MyApplication extends Application {
    private static MyApplication instance;
    public boolean sdkInitialized;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UtilsManager.init(this);
        // The SDKs start only after the privacy consent; SplashActivity starts them on consent.
        if (InitInfoCache.isPrivacyAgreed()) {
            initSdk();
        }
    }

    /** Starts the third-party SDKs that collect device data. */
    public void initSdk() {
        DeviceInfoReporter.getInstance(this);
        SdkClient.getInstance(this);
        sdkInitialized = true;
    }
}
