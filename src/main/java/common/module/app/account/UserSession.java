package common.module.app.account;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.weli.common.KeyValue;
import cn.weli.common.gson.GsonUtil;

import com.evlato.puma.bean.UserInfo;
import com.evlato.puma.bean.UserInfoBean;
import com.evlato.puma.login.LoginActivity;

/**
 * The signed-in user. The session (token and user info) is kept in KeyValue, so it survives
 * restarts; an empty token means logged out.
 */
public class UserSession {
    private static final String KEY = "user_session";
    private static UserInfo cached;

    public static UserInfo getUserInfo() {
        if (cached == null) cached = GsonUtil.fromJson(KeyValue.getString(KEY), UserInfo.class);
        return cached;
    }

    public static void save(UserInfo info) {
        cached = info;
        KeyValue.put(KEY, GsonUtil.objToJsonString(info));
    }

    /** Replaces the user info and keeps the session's token. */
    public static void saveUserInfo(UserInfoBean bean) {
        UserInfo info = getUserInfo();
        if (info == null) return;
        info.user_info = bean;
        save(info);
    }

    public static void clear() {
        cached = null;
        KeyValue.remove(KEY);
    }

    private static UserInfoBean user() {
        UserInfo info = getUserInfo();
        return info == null || info.user_info == null ? new UserInfoBean() : info.user_info;
    }

    public static String getToken() {
        UserInfo info = getUserInfo();
        return info == null || TextUtils.isEmpty(info.token) ? null : info.token;
    }

    public static boolean isLoggedIn() {
        return getToken() != null;
    }

    /** True when logged in; otherwise opens the login screen and returns false. */
    public static boolean checkLogin(Activity activity) {
        if (isLoggedIn()) return true;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return false;
    }

    /** True when the account has a phone; otherwise says so and returns false. */
    public static boolean checkPhoneBound(Activity activity) {
        if (!TextUtils.isEmpty(user().phone)) return true;
        Toast.makeText(activity, "请先绑定手机号", Toast.LENGTH_SHORT).show();
        return false;
    }

    public static long getUserId() {
        return user().uid;
    }

    public static String getPuid() {
        return user().puid;
    }

    public static String getNickName() {
        return user().nick_name;
    }

    public static String getAvatar() {
        return user().avatar;
    }

    public static boolean isVip() {
        return user().vip;
    }

    public static String getGtAlias() {
        return user().gt_alias;
    }

    public static boolean isCareBound() {
        return isLoggedIn() && user().care_uid > 0;
    }

    public static long getCareUid() {
        return user().care_uid;
    }

    public static String getCareName() {
        return user().care_name;
    }
}
