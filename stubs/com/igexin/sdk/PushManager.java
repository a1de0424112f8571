// Stand-in for the push SDK's PushManager (not rebuilt): it records the service classes it is
// given; nothing is pushed from outside.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    public Class<?> pushService;
    public Class<?> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
        this.pushService = pushService;
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        this.intentService = intentService;
    }
}
