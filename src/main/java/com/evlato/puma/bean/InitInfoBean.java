/*
 * Holds one FriendInfoBean, the random friend of the init info.
 */
package com.evlato.puma.bean;

public class InitInfoBean {
    public FriendInfoBean random_friend;
}
