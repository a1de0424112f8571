package common.module.app.friend.api;

import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.FriendInfoBean;
import com.evlato.puma.net.api.ApiClient;
import com.google.gson.reflect.TypeToken;

import cn.weli.common.net.callback.ApiCallbackAdapter;

import java.util.Map;

public class FriendApi {
    /** One page of the people whose location the user can see. */
    public static void getFriendList(int page, ApiCallbackAdapter<BaseListResultBean<FriendInfoBean>> callback) {
        ApiClient.get("api/friend/list", Map.of("page", page),
                new TypeToken<BaseListResultBean<FriendInfoBean>>() {}.getType(), callback);
    }

    /** The oldest pending request to the user, or null. */
    public static void getFriendInfo(ApiCallbackAdapter<FriendInfoBean> callback) {
        ApiClient.get("api/friend/invite", Map.of(), FriendInfoBean.class, callback);
    }

    /** Accepts the request of user uid, who can then see the user's location. */
    public static void acceptFriend(long uid, ApiCallbackAdapter<String> callback) {
        ApiClient.post("api/friend/accept", Map.of("uid", uid), String.class, callback);
    }

    /** Asks the user with this phone to share their location; code 302 when nobody has it. */
    public static void addFriend(String phone, ApiCallbackAdapter<String> callback) {
        ApiClient.post("api/friend/add", Map.of("phone", phone), String.class, callback);
    }
}
