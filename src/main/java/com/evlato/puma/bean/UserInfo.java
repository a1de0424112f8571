package com.evlato.puma.bean;

/** The signed-in session: its token and the user's info. */
public class UserInfo {
    public String token;
    public UserInfoBean user_info;
}
