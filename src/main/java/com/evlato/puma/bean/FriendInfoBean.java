package com.evlato.puma.bean;

import java.io.Serializable;

/** A user whose location is shared: a friend, an inviter, or the random friend of the init info. */
public class FriendInfoBean implements Serializable {
    public long uid;
    public String phone;
    public String nick_name;
    public String avatar;
    public String desc;
    public String location;
    public long location_time;
    public FriendInfoBean random_friend;
}
