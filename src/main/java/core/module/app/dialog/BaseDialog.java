/*
 * Builds the whole dialog view in code: a white vertical column holding a hidden image, a title,
 * the content and a row of two equal-width buttons. Each button dismisses the dialog first and
 * then calls the matching DialogCallback method, passing null as the confirm data. The setters
 * write straight to the views, so callers and subclasses can fill the text and image at any time
 * after construction.
 */
package core.module.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.module.app.dialog.callback.DialogCallback;

/**
 * The app's dialog: an optional image, a title, a text, and cancel and confirm buttons that call
 * the callback and close it.
 */
public class BaseDialog extends Dialog {
    /**
     * The views are public, and AppTour clicks confirmButton directly.
     */
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * May be null, in which case the buttons only close the dialog, because both click handlers
     * check it.
     */
    public final DialogCallback callback;

    public BaseDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // The padding here and in text() is in raw pixels, not dp.
        root.setPadding(48, 48, 48, 48);
        imageView = new ImageView(context);
        // Stays hidden and takes no space until setImage makes it visible.
        imageView.setVisibility(View.GONE);
        titleView = text(context, 18, Color.BLACK);
        contentView = text(context, 15, Color.DKGRAY);
        cancelButton = text(context, 16, Color.DKGRAY);
        cancelButton.setText("取消");
        confirmButton = text(context, 16, Color.WHITE);
        confirmButton.setText("确定");
        confirmButton.setBackgroundColor(Color.rgb(30, 136, 229));
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on each button splits the row in half, and -2 means WRAP_CONTENT
        // height.
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(imageView);
        root.addView(titleView);
        root.addView(contentView);
        // -1 makes the button row MATCH_PARENT wide, so the two halves span the dialog.
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        cancelButton.setOnClickListener(v -> {
            // Dismissing first means a callback that opens another screen or dialog starts with
            // this one already closed.
            dismiss();
            if (callback != null) callback.onCancel();
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onConfirm(null);
        });
    }

    /**
     * The sizes passed in are read as sp, which is the default unit of setTextSize.
     */
    private static TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    public void setContentText(CharSequence content) {
        contentView.setText(content);
    }

    /**
     * GONE removes the text together with the space it took.
     */
    public void setContentVisible(boolean visible) {
        contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setConfirmText(CharSequence text) {
        confirmButton.setText(text);
    }

    /**
     * When cancel is GONE the row skips it, and confirm's weight then takes the full width.
     */
    public void setCancelVisible(boolean visible) {
        cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Any call, even one that only changes the image, makes the image view visible.
     */
    public void setImage(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
    }
}
