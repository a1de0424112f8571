// Replacement for the cn.weli base library's BaseActivity (the library is not served): the
// members the app calls, doing their real work.
package cn.weli.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.weli.common.ActivityManagerUtil;
import cn.weli.common.PermissionUtil;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {
    public Activity mActivity;

    /** False lets the content draw under the status bar. */
    public boolean fitsSystemWindows() {
        return true;
    }

    public JSONObject getTrackProperties() {
        return new JSONObject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityManagerUtil.getInstance().add(this);
        if (!fitsSystemWindows()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onDestroy() {
        ActivityManagerUtil.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void closeActivity() {
        finish();
    }
}
