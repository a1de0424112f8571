package common.module.app.guide;

import android.content.Context;

import cn.weli.common.KeyValue;

/**
 * Chooses the care guide home shows: whose location to look at (a user id and name), or the empty
 * guide that asks the user to add someone. The choice is kept in KeyValue.
 */
public class CareGuideHelper {
    public static final String KEY = "care_guide";

    public static void showGuide(Context context, long uid, String name) {
        KeyValue.put(KEY, uid + ":" + (name == null ? "" : name));
    }

    public static void showEmptyGuide() {
        KeyValue.put(KEY, "");
    }

    /** "uid:name", or empty for the empty guide. */
    public static String currentGuide() {
        return KeyValue.getString(KEY);
    }
}
