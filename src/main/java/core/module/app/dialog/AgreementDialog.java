package core.module.app.dialog;

import android.app.Activity;

import core.module.app.dialog.callback.DialogCallback;

/** The privacy consent dialog: the service agreement and privacy policy, agree or decline. */
public class AgreementDialog extends BaseDialog {
    public AgreementDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
        setContentText("欢迎使用！我们依据《服务协议》和《隐私政策》收集和使用您的定位、设备信息，用于为您和您关心的人提供位置共享服务。请您阅读并同意后开始使用。");
    }
}
