/*
 * Holds the ad slot used for the splash screen.
 */
package com.evlato.puma.bean;

public class AdConfigBean {
    public AdInfoBean splash_ad_config;
}
