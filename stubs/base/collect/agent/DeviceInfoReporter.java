// Stand-in for the device-info collection SDK (not rebuilt): it keeps the ids it is given.
package base.collect.agent;

import android.content.Context;

import org.json.JSONObject;

public class DeviceInfoReporter {
    private static DeviceInfoReporter instance;
    public JSONObject deviceIds = new JSONObject();

    public static synchronized DeviceInfoReporter getInstance(Context context) {
        if (instance == null) instance = new DeviceInfoReporter();
        return instance;
    }

    public void setDeviceIds(JSONObject ids) {
        deviceIds = ids;
    }
}
