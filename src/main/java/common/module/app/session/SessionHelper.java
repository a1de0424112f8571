package common.module.app.session;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app once that the server rejected this session because the account logged in on
 * another device: it sends the status_logout_<package> broadcast that home listens for.
 */
public class SessionHelper {
    private static boolean notified;

    public static void onLoggedElsewhere(Context context) {
        if (notified) return;
        notified = true;
        context.sendBroadcast(new Intent("status_logout_" + context.getApplicationInfo().packageName)
                .setPackage(context.getPackageName()));
    }

    /** Lets the next rejection be reported again. */
    public static void clear() {
        notified = false;
    }
}
