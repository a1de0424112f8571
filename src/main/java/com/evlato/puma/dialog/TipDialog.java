/*
 * Renames BaseDialog's title, content and cancel setters for tips. Each method passes straight
 * through, except setHeadingVisible, which sets the title view's visibility itself.
 */
package com.evlato.puma.dialog;

import android.content.Context;
import android.view.View;

import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.callback.DialogCallback;

/** A tip with a heading, a text and a negative and positive button. */
public class TipDialog extends BaseDialog {
    public TipDialog(Context context) {
        this(context, null);
    }

    public TipDialog(Context context, DialogCallback callback) {
        super(context, callback);
    }

    public void setHeading(CharSequence heading) {
        setTitleText(heading);
    }

    public void setHeadingVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden heading takes no layout space.
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setContent(CharSequence content) {
        setContentText(content);
    }

    public void setNegativeText(CharSequence text) {
        setCancelText(text);
    }

    public void setNegativeVisible(boolean visible) {
        setCancelVisible(visible);
    }
}
