package common.module.app.util;

import android.app.Activity;
import android.widget.Toast;

import cn.weli.common.ActivityManagerUtil;

/** Back twice within 2 s leaves the app; the first press only says so. */
public class ExitHandler {
    public static final long WINDOW = 2000;
    private static long lastPress;

    public static void handleBackPress(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastPress < WINDOW) {
            lastPress = 0;
            ActivityManagerUtil.getInstance().appExit();
            activity.finish();
        } else {
            lastPress = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
