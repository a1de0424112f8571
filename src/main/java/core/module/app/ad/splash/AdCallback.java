package core.module.app.ad.splash;

/** What a splash ad reports back. */
public interface AdCallback {
    void onAdShow();

    void onAdFail(String adSdkType);

    void onAdDismiss();
}
