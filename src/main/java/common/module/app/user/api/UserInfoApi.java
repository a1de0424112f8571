package common.module.app.user.api;

import com.evlato.puma.bean.InitInfoBean;
import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.bean.UserInfoBean;
import com.evlato.puma.net.api.ApiClient;

import common.module.app.account.UserSession;
import common.module.app.event.UserInfoUpdatedEvent;

import core.module.app.cache.InitInfoCache;

import cn.weli.common.net.callback.ApiCallbackAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class UserInfoApi {
    /** Fetches the init info (with the random friend) and keeps it in InitInfoCache. */
    public static void init() {
        ApiClient.get("api/user/init", Map.of(), InitInfoBean.class, new ApiCallbackAdapter<InitInfoBean>() {
            @Override
            public void onNext(InitInfoBean bean) {
                if (bean != null) InitInfoCache.save(bean);
            }
        });
    }

    public static void fetchUserInfo(ApiCallbackAdapter<UserInfoBean> callback) {
        ApiClient.get("api/user/info", Map.of(), UserInfoBean.class, callback);
    }

    /** Fetches and saves the user info, then posts UserInfoUpdatedEvent. */
    public static void refreshUserInfo() {
        if (!UserSession.isLoggedIn()) return;
        fetchUserInfo(new ApiCallbackAdapter<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean bean) {
                if (bean == null) return;
                UserSession.saveUserInfo(bean);
                EventBus.getDefault().post(new UserInfoUpdatedEvent());
            }
        });
    }

    /** Has the server's sign-in service send a code to the phone. */
    public static void sendCode(String phone, ApiCallbackAdapter<String> callback) {
        ApiClient.post("api/auth/code", Map.of("phone", phone), String.class, callback);
    }

    /** Signs in with the phone and its code; the reply is the new session. */
    public static void login(String phone, String code, ApiCallbackAdapter<UserInfo> callback) {
        ApiClient.post("api/auth/login", Map.of("phone", phone, "code", code), UserInfo.class, callback);
    }

    public static void reportLocation(String location, long time) {
        ApiClient.post("api/location/report", Map.of("location", location, "time", time), String.class, new ApiCallbackAdapter<>());
    }
}
