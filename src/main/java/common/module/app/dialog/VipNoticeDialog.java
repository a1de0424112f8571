/*
 * Fills the shared BaseDialog with a discount notice's title and content, relabels its confirm
 * button and shows it. The callback fixed in the constructor starts VipPaymentActivity from the
 * given activity once confirm is pressed, after BaseDialog has already dismissed the dialog.
 */
package common.module.app.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.evlato.puma.bean.VipDiscountNoticeBean;
import com.evlato.puma.mine.VipPaymentActivity;

import core.module.app.dialog.BaseDialog;
import core.module.app.dialog.callback.DialogCallback;

/** Shows a VIP discount offer; confirm opens the VIP screen. */
public class VipNoticeDialog extends BaseDialog {
    public VipNoticeDialog(Activity activity) {
        super(activity, new DialogCallback() {
            @Override
            public void onConfirm(@Nullable Object data) {
                // Only confirm is overridden, so cancel just closes the dialog.
                activity.startActivity(new Intent(activity, VipPaymentActivity.class));
            }
        });
    }

    /**
     * bean must not be null, since its fields are read before show().
     */
    public void showNotice(VipDiscountNoticeBean bean) {
        setTitleText(bean.title);
        setContentText(bean.content);
        setConfirmText("去看看");
        show();
    }
}
