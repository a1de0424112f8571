// Replacement for the cn.weli base library's LogUtils.
package cn.weli.common;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
