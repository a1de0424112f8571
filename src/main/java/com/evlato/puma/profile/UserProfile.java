package com.evlato.puma.profile;

import cn.weli.common.KeyValue;

import common.module.app.account.UserSession;

/** The own profile shown on screens: the last recorded location and the register time. */
public class UserProfile {
    public static void saveLocation(String location, long time) {
        KeyValue.put("location", location);
        KeyValue.put("location_time", time);
    }

    public static String getLocation() {
        return KeyValue.getString("location");
    }

    public static long getLocationTime() {
        return KeyValue.getLong("location_time");
    }

    /** Milliseconds as a string; empty when logged out. */
    public static String getRegisterTime() {
        return UserSession.isLoggedIn() ? String.valueOf(UserSession.getUserInfo().user_info.register_time) : "";
    }
}
