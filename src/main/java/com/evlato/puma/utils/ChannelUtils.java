/*
 * Reads the CHANNEL entry from the app's manifest meta-data on every call, and returns an empty
 * string if the package lookup fails.
 */
package com.evlato.puma.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The distribution channel, the manifest's CHANNEL setting. */
public class ChannelUtils {
    public static String getChannel(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
