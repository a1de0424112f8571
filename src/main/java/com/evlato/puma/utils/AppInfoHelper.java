/*
 * Reads this app's own package info once in the constructor and answers version questions from it.
 * OS version and phone model come straight from Build. A failed package lookup is rethrown as
 * IllegalStateException.
 */
package com.evlato.puma.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** This app's version and the phone's OS and model. */
public class AppInfoHelper {
    private final PackageInfo packageInfo;

    public AppInfoHelper(Context context) {
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getVersionName() {
        return packageInfo.versionName;
    }

    public int getVersionCode() {
        return packageInfo.versionCode;
    }

    public String getOsVersion() {
        // For OS release 13 this gives Android 13.
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        // Static because it needs no package info, only the manufacturer and model joined by a
        // space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
