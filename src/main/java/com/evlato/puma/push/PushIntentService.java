/*
 * Handles each start by parsing the intent's payload extra as JSON, copying the entries of any
 * bundle object into an Android Bundle as strings, and posting one event with the path and that
 * Bundle. The service then stops that start id and asks not to be restarted if it is killed.
 */
package com.evlato.puma.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import common.module.app.event.PushMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Receives push payloads: {"path": link} or {"bundle": {key: value}}. Each is posted as a sticky
 * PushMessageEvent, so home opens it even when it starts later.
 */
public class PushIntentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing payload goes straight to stopSelf, posting nothing.
        String payload = intent == null ? null : intent.getStringExtra("payload");
        if (payload != null) {
            try {
                JSONObject json = new JSONObject(payload);
                Bundle bundle = null;
                JSONObject extras = json.optJSONObject("bundle");
                if (extras != null) {
                    bundle = new Bundle();
                    for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        bundle.putString(key, extras.getString(key));
                    }
                }
                // optString gives an empty path when the key is absent, and bundle stays null
                // without a bundle object.
                EventBus.getDefault().postSticky(new PushMessageEvent(json.optString("path"), bundle));
            } catch (JSONException e) {
                // Malformed JSON is only logged, and no event is posted for that start.
                e.printStackTrace();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
