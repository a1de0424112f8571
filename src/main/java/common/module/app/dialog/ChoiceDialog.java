/*
 * Wraps BaseDialog with message, negative and positive setters that forward to its content, cancel
 * and confirm texts; the callback passed in handles the user's choice.
 */
package common.module.app.dialog;

import android.app.Activity;

import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.callback.DialogCallback;

/** A yes/no question. */
public class ChoiceDialog extends BaseDialog {
    public ChoiceDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    public void setMessageText(CharSequence text) {
        setContentText(text);
    }

    public void setNegativeText(CharSequence text) {
        setCancelText(text);
    }

    public void setPositiveText(CharSequence text) {
        setConfirmText(text);
    }
}
