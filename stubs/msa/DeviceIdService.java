// Stand-in for the phone maker's device-id (OAID/AAID) service (not rebuilt): it answers with
// ids made once for this install.
package msa;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdService {
    public interface Listener {
        void onIds(String oaid, String aaid);
    }

    public static void request(Context context, Listener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa", Context.MODE_PRIVATE);
        if (!prefs.contains("oaid")) {
            prefs.edit().putString("oaid", UUID.randomUUID().toString()).putString("aaid", UUID.randomUUID().toString()).apply();
        }
        listener.onIds(prefs.getString("oaid", ""), prefs.getString("aaid", ""));
    }
}
