// Stand-in for the GDT splash ad SDK wrapper (not rebuilt): there is no ad network here, so every
// load ends in "no fill", reported later on the main looper, never inside load().
package core.module.app.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.evlato.puma.bean.AdInfoBean;

public class GdtSplashAd {
    final AdInfoBean adInfo;
    final AdCallback callback;

    public GdtSplashAd(Activity activity, ViewGroup container, AdInfoBean adInfo, AdCallback callback) {
        this.adInfo = adInfo;
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFail(adInfo.sdk_type));
    }
}
