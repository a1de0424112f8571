// Replacement for the cn.weli base library's ToastUtils.
package cn.weli.common.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
