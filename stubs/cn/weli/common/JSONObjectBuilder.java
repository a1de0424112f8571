// Replacement for the cn.weli base library's JSONObjectBuilder: a chained JSONObject builder.
package cn.weli.common;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectBuilder {
    private final JSONObject object = new JSONObject();

    public static JSONObjectBuilder build() {
        return new JSONObjectBuilder();
    }

    /** Puts the value, replacing an earlier one under the same key. */
    public JSONObjectBuilder add(String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject create() {
        return object;
    }
}
