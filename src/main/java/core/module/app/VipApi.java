/*
 * Groups device, ad-config and VIP requests to the server. The device report discards its reply,
 * while the two fetches hand theirs to the caller. VIP status is reloaded through the user info
 * rather than through an endpoint of its own.
 */
package core.module.app;

import com.evlato.puma.MyApplication;
import com.evlato.puma.bean.AdConfigBean;
import com.evlato.puma.bean.VipDiscountNoticeBean;
import com.evlato.puma.net.api.ApiClient;

import common.module.app.user.api.UserInfoApi;

import core.module.app.cache.DeviceIds;

import cn.weli.common.net.callback.ApiCallbackAdapter;

import java.util.HashMap;
import java.util.Map;

public class VipApi {
    /** Sends the device's ids to the server. */
    public static void reportDeviceInfo() {
        // A mutable HashMap is used because Map.of throws on null values, and an id that was never
        // stored can read back as null.
        Map<String, Object> body = new HashMap<>();
        body.put("df_id", DeviceIds.getDfId());
        body.put("oaid", DeviceIds.getOaid());
        body.put("aaid", DeviceIds.getAaid());
        body.put("device_id", DeviceIds.getDeviceId(MyApplication.getContext()));
        // The empty adapter ignores both the reply and any error, and Object.class accepts
        // whatever body comes back.
        ApiClient.post("api/device/report", body, Object.class, new ApiCallbackAdapter<>());
    }

    public static void getAdConfig(ApiCallbackAdapter<AdConfigBean> callback) {
        ApiClient.get("api/ad/config", Map.of(), AdConfigBean.class, callback);
    }

    public static void fetchVipDiscount(ApiCallbackAdapter<VipDiscountNoticeBean> callback) {
        ApiClient.get("api/vip/discount", Map.of(), VipDiscountNoticeBean.class, callback);
    }

    /** Reloads the user info, whose VIP flag the server keeps. */
    public static void refresh() {
        // Does nothing unless a user is logged in, because refreshUserInfo returns early
        // otherwise.
        UserInfoApi.refreshUserInfo();
    }
}
