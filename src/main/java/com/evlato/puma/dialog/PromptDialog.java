/*
 * Adds a subtitle and a description on top of BaseDialog; both go into the same content view.
 */
package com.evlato.puma.dialog;

import android.app.Activity;

import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.callback.DialogCallback;

/** A prompt with an image, a title, a subtitle and a description. */
public class PromptDialog extends BaseDialog {
    public PromptDialog(Activity activity) {
        this(activity, null);
    }

    public PromptDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }

    public void setSubtitle(CharSequence subtitle) {
        setContentText(subtitle);
    }

    /**
     * Appends a newline and the text to whatever contentView already holds, so call setSubtitle
     * first to get the subtitle above the description.
     */
    public void setDescription(CharSequence description) {
        contentView.append("\n" + description);
    }
}
