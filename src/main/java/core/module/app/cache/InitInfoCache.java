/*
 * Thin wrappers over fixed KeyValue keys. Init info is stored as a JSON string through GsonUtil
 * and parsed again on every get.
 */
package core.module.app.cache;

import cn.weli.common.KeyValue;
import cn.weli.common.gson.GsonUtil;

import com.evlato.puma.bean.InitInfoBean;

/** Start-up state kept across launches: privacy consent, permission prompt time, init info, ad config. */
public class InitInfoCache {
    public static boolean isPrivacyAgreed() {
        return KeyValue.getBoolean("privacy_agreed");
    }

    public static void setPrivacyAgreed() {
        KeyValue.put("privacy_agreed", true);
    }

    public static long getLastPermissionTime() {
        return KeyValue.getLong("last_permission_time");
    }

    public static void setLastPermissionTime(long time) {
        KeyValue.put("last_permission_time", time);
    }

    /**
     * Stores the JSON exactly as given, and nothing in this class reads it back.
     */
    public static void saveAdConfig(String json) {
        KeyValue.put("ad_config", json);
    }

    public static void save(InitInfoBean bean) {
        KeyValue.put("init_info", GsonUtil.objToJsonString(bean));
    }

    /**
     * Each call parses a fresh object, so changes to it persist only when passed back to save.
     */
    public static InitInfoBean get() {
        return GsonUtil.fromJson(KeyValue.getString("init_info"), InitInfoBean.class);
    }
}
