package core.module.app.dialog;

import android.app.Activity;
import android.text.TextUtils;

import core.module.app.dialog.callback.DialogCallback;

public class ConfirmDialog extends BaseDialog {
    public ConfirmDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    /** Sets everything at once; an empty cancel text hides the cancel button. */
    public void setContent(String title, String content, String confirm, String cancel, int imageRes) {
        setTitleText(title);
        setContentText(content);
        setConfirmText(confirm);
        setCancelText(cancel);
        setCancelVisible(!TextUtils.isEmpty(cancel));
        setImage(imageRes);
    }

    /** False keeps the dialog up until a button is pressed. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }
}
