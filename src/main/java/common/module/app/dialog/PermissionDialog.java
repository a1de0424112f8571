/*
 * Built from three flags, one per permission, where false means missing. Each missing permission
 * adds a line to the content, and confirm opens this app's system settings page.
 */
package common.module.app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.callback.DialogCallback;

/** Lists the permissions still missing; confirm opens the app's system settings. */
public class PermissionDialog extends BaseDialog {
    public PermissionDialog(FragmentActivity activity, boolean location, boolean notify, boolean phone) {
        super(activity, new DialogCallback() {
            @Override
            public void onConfirm(@Nullable Object data) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        });
        StringBuilder missing = new StringBuilder();
        if (!location) missing.append("定位权限\n");
        if (!notify) missing.append("通知权限\n");
        if (!phone) missing.append("电话权限\n");
        setTitleText("请开启以下权限");
        // trim drops the last newline, so with only notify false the content is the single
        // notification-permission line.
        setContentText(missing.toString().trim());
        setConfirmText("去设置");
    }
}
