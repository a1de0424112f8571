// Stand-in for the base SDK client (not rebuilt): it keeps the bound user id.
package base.core.sdk;

import android.content.Context;

public class SdkClient {
    private static SdkClient instance;
    public String userId;

    public static synchronized SdkClient getInstance(Context context) {
        if (instance == null) instance = new SdkClient();
        return instance;
    }

    public void bindUser(String userId) {
        this.userId = userId;
    }

    public void unbindUser() {
        userId = null;
    }
}
