package com.evlato.puma.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the push SDK runs its connection in; the SDK stand-in starts nothing in it. */
public class GetuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
