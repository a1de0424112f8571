package common.module.app.event;

import android.os.Bundle;

/** A push to open: a deep-link path, or a bundle for BundleRouter. */
public class PushMessageEvent {
    public final String path;
    public final Bundle bundle;

    public PushMessageEvent(String path, Bundle bundle) {
        this.path = path;
        this.bundle = bundle;
    }
}
