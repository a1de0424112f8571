/*
 * Fetches the server's latest version through ApiClient and compares its code with the installed
 * build's code. It then either reports that the app is up to date or offers a two-button
 * ConfirmDialog whose confirm opens the download link. The silent flag only suppresses the two
 * toasts, so an available update is offered either way.
 */
package common.module.app.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.evlato.puma.net.api.ApiClient;
import com.evlato.puma.utils.AppInfoHelper;

import core.module.app.dialog.ConfirmDialog;
import core.module.app.dialog.callback.DialogCallback;

import cn.weli.common.SystemUtil;
import cn.weli.common.net.callback.ApiCallbackAdapter;
import cn.weli.common.net.exception.ApiException;
import cn.weli.common.toast.ToastUtils;

import java.util.Map;

/** Asks the server for the latest version and offers it when it is newer than this one. */
public class UpdateChecker {
    /**
     * Reply of api/app/version: only version_code decides whether to offer an update, and the
     * other fields fill the dialog.
     */
    public static class VersionBean {
        public int version_code;
        public String version_name;
        public String url;
        public String desc;
    }

    /** silent: say nothing when already up to date or the check fails. */
    public void check(Activity activity, boolean silent) {
        ApiClient.get("api/app/version", Map.of(), VersionBean.class, new ApiCallbackAdapter<VersionBean>() {
            @Override
            public void onNext(VersionBean latest) {
                // Equal codes count as up to date, so only a strictly greater code is offered. For
                // example, server 12 against installed 12 gives the toast, while 13 against 12
                // gives the dialog. A null reply is treated as up to date.
                if (latest == null || latest.version_code <= new AppInfoHelper(activity).getVersionCode()) {
                    if (!silent) ToastUtils.Toast(activity, "已是最新版本");
                    return;
                }
                // The reply comes back later, so the activity may be gone by then, and in that
                // case the offer is dropped without any message.
                if (!SystemUtil.isLiving(activity)) return;
                ConfirmDialog dialog = new ConfirmDialog(activity, new DialogCallback() {
                    @Override
                    public void onConfirm(@Nullable Object data) {
                        // latest is captured from onNext, so the link used is the one from this
                        // reply.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.url)));
                    }
                });
                dialog.setTitleText("发现新版本 v" + latest.version_name);
                dialog.setContentText(latest.desc);
                dialog.setCancelText("以后再说");
                dialog.setConfirmText("立即更新");
                dialog.show();
            }

            @Override
            public void onError(ApiException e) {
                // Errors reach the user only on a non-silent check, with the exception's own
                // message.
                if (!silent) ToastUtils.Toast(activity, e.getMessage());
            }
        });
    }
}
