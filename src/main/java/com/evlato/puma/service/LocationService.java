/*
 * Each start puts the service in the foreground with a low-importance notification, then turns
 * tracking on or off to match the login state. setTracking registers with the GPS provider only on
 * an off-to-on change and unregisters whenever it is asked to stop. Each fix is formatted to five
 * decimals, saved locally and reported to the server with its timestamp, and onDestroy
 * unregisters. LocalBinder gives bound clients in the same process the instance itself.
 */
package com.evlato.puma.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.evlato.puma.profile.UserProfile;
import com.evlato.radar.R;

import common.module.app.account.UserSession;
import common.module.app.user.api.UserInfoApi;

import java.util.Locale;

/**
 * Runs in the foreground and tracks while a user is signed in: it takes the device's location
 * updates, keeps the last one in UserProfile and reports it to the server. A fix after logout ends
 * tracking instead.
 */
public class LocationService extends Service implements LocationListener {
    public static final String CHANNEL = "location";
    /**
     * Becomes true only after setTracking(true) passes the permission check, which keeps the
     * listener from being registered twice.
     */
    public boolean tracking;

    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later a notification needs its channel to exist first; creating a
            // channel that already exists is harmless, so each start repeats it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "位置共享", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        // Called on every start, so the service enters the foreground each time it is started.
        startForeground(1, builder.setSmallIcon(R.mipmap.ic_location).setContentTitle(getString(R.string.app_name))
                .setContentText("正在为关心你的人共享位置").build());
        setTracking(UserSession.isLoggedIn());
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs with a null intent, which this method doesn't read.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setTracking(boolean tracking) {
        LocationManager manager = getSystemService(LocationManager.class);
        if (tracking && !this.tracking) {
            // Without fine-location permission it returns before the flag is set, so a later call
            // tries again once the permission is granted.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return;
            // Asks for updates at most every 60 s and only after 50 m of movement, delivered on
            // the main thread.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60_000, 50, this, Looper.getMainLooper());
        } else if (!tracking) {
            // Stopping calls removeUpdates even when no listener is registered, which is harmless.
            manager.removeUpdates(this);
        }
        this.tracking = tracking;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A fix that arrives after logout stops tracking instead of reporting a location with no
        // session.
        if (!UserSession.isLoggedIn()) {
            setTracking(false);
            return;
        }
        // Locale.US fixes the decimal point; 39.9042, 116.4074 becomes the text 39.90420,
        // 116.40740.
        String text = String.format(Locale.US, "%.5f, %.5f", location.getLatitude(), location.getLongitude());
        UserProfile.saveLocation(text, location.getTime());
        UserInfoApi.reportLocation(text, location.getTime());
    }

    @Override
    public void onDestroy() {
        setTracking(false);
        super.onDestroy();
    }
}
