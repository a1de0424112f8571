package core.module.app.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** Opens the link under the bundle's "path" key, or home when there is none. */
public class BundleRouter {
    public static void route(Context context, Bundle bundle) {
        String path = bundle.getString("path");
        DeepLinkRouter.route(context, TextUtils.isEmpty(path) ? "puma://main" : path);
    }
}
