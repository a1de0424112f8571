// Replacement for the cn.weli base library's KeyValue: app-wide key-value settings kept in
// SharedPreferences, so they survive restarts.
package cn.weli.common;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValue {
    private static SharedPreferences prefs() {
        return UtilsManager.getContext().getSharedPreferences("key_value", Context.MODE_PRIVATE);
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static long getLong(String key) {
        return prefs().getLong(key, 0);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
