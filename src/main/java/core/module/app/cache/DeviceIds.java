/*
 * Reads device identifiers from three sources: values stored through setIds, a per-install id
 * generated once and kept in KeyValue, and the platform's ANDROID_ID.
 */
package core.module.app.cache;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.weli.common.KeyValue;

import java.util.UUID;

/** The device's ids: oaid and aaid from the device-id service, and the app's own df_id. */
public class DeviceIds {
    public static String getOaid() {
        return KeyValue.getString("oaid");
    }

    public static String getAaid() {
        return KeyValue.getString("aaid");
    }

    /**
     * Both keys are overwritten together, even when one argument is null.
     */
    public static void setIds(String oaid, String aaid) {
        KeyValue.put("oaid", oaid);
        KeyValue.put("aaid", aaid);
    }

    /** Made once per install. */
    public static String getDfId() {
        String dfId = KeyValue.getString("df_id");
        // An empty or absent value means this is the first call on this install, and every later
        // call returns the stored id.
        if (TextUtils.isEmpty(dfId)) {
            // A random UUID with its four dashes removed, which leaves 32 hex characters.
            dfId = UUID.randomUUID().toString().replace("-", "");
            KeyValue.put("df_id", dfId);
        }
        return dfId;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
