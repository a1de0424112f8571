// Replacement for the cn.weli base library's PermissionUtil: checks, and requests whose results
// BaseActivity hands back.
package cn.weli.common;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.weli.common.permission.PermissionCallback;
import cn.weli.common.permission.PermissionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtil {
    public static final int REQUEST_CODE = 0x7e11;
    private static final Map<Activity, PermissionCallback> pending = new HashMap<>();

    public static boolean checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkLocationPermission(Context context) {
        return checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean checkNotificationPermission(Context context) {
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    /** Asks for the permissions not yet granted; the callback gets one result per permission. */
    public static void requestEachPermission(Activity activity, PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(activity, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callback.onResult(results(permissions, null));
            return;
        }
        pending.put(activity, callback);
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) return;
        PermissionCallback callback = pending.remove(activity);
        if (callback != null) callback.onResult(results(permissions, grantResults));
    }

    private static List<PermissionResult> results(String[] permissions, int[] grantResults) {
        List<PermissionResult> results = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults == null || (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            results.add(new PermissionResult(permissions[i], granted));
        }
        return results;
    }
}
