// Replacement for the cn.weli base library's ActivityManagerUtil: the stack of open BaseActivity
// screens.
package cn.weli.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently opened activity that is still open, or null. */
    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every open activity. */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
