// Stand-in for the TT splash ad SDK wrapper (not rebuilt): no fill, as GdtSplashAd.
package core.module.app.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.evlato.puma.bean.AdInfoBean;

public class TtSplashAd extends GdtSplashAd {
    public TtSplashAd(Activity activity, ViewGroup container, AdInfoBean adInfo, AdCallback callback) {
        super(activity, container, adInfo, callback);
    }
}
