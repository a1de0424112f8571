// Replacement for the cn.weli base library's GsonUtil, on Gson.
package cn.weli.common.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String objToJsonString(Object object) {
        return GSON.toJson(object);
    }

    /** Null for an empty or malformed string. */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
