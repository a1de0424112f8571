package com.evlato.puma.bean;

/** One ad slot: the slot id and the SDK ("GDT" or "TT") that serves it. */
public class AdInfoBean {
    public String ad_id;
    public String sdk_type;

    public AdInfoBean(String ad_id, String sdk_type) {
        this.ad_id = ad_id;
        this.sdk_type = sdk_type;
    }
}
