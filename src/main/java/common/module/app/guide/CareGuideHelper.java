package common.module.app.guide;

import android.content.Context;

import cn.weli.common.KeyValue;
import cn.weli.common.UtilsManager;
import cn.weli.common.toast.ToastUtils;

/**
 * Shows the care guide: whose location to look at, or the empty guide that asks the user to add
 * someone. The last guide shown is kept in KeyValue, and a guide shows only when it differs.
 */
public class CareGuideHelper {
    public static final String KEY = "care_guide";

    public static void showGuide(Context context, long uid, String name) {
        show(context, "查看" + (name == null ? "" : name) + "的位置");
    }

    public static void showEmptyGuide() {
        show(UtilsManager.getContext(), "添加你关心的人，即可互相查看位置");
    }

    private static void show(Context context, String guide) {
        if (guide.equals(KeyValue.getString(KEY))) return;
        KeyValue.put(KEY, guide);
        ToastUtils.Toast(context, guide);
    }
}
