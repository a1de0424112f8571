package com.evlato.puma.bean;

import android.text.TextUtils;

/** A VIP discount offer for one user (puid). exist == 1 means it was already shown. */
public class VipDiscountNoticeBean {
    public String puid;
    public int exist;
    public String title;
    public String content;

    public boolean isValuable() {
        return !TextUtils.isEmpty(title);
    }
}
