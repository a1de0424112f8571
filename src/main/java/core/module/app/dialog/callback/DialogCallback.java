package core.module.app.dialog.callback;

import androidx.annotation.Nullable;

/** What a dialog's buttons do; override the ones needed. */
public abstract class DialogCallback {
    public void onConfirm(@Nullable Object data) {
    }

    public void onCancel() {
    }
}
