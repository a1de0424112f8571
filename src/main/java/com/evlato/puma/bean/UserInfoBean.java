/*
 * The user's profile fields: ids, name, avatar, phone, VIP flag, care uid and name, and
 * registration time.
 */
package com.evlato.puma.bean;

public class UserInfoBean {
    public long uid;
    public String puid;
    public String nick_name;
    public String avatar;
    public String phone;
    public boolean vip;
    public String gt_alias;
    public long care_uid;
    public String care_name;
    public long register_time;
}
