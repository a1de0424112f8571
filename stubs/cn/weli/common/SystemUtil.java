// Replacement for the cn.weli base library's SystemUtil.
package cn.weli.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public class SystemUtil {
    /** A context that can still show UI: non-null, and for an activity not finishing or destroyed. */
    public static boolean isLiving(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isServiceWork(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
