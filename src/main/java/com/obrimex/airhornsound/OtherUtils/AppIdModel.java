/*
 * Carries the ad configuration: ad unit ids for each format and network, the interstitial click
 * count, a privacy address, the app version and two switches for showing ads. All fields are
 * private and have getters only, so the object is read-only to the rest of the app.
 */
package com.obrimex.airhornsound.OtherUtils;

/**
 * The ad configuration JSON. The click count and app version come as text.
 */
public class AppIdModel {
    private String admob_appid;
    private String admob_bannerid;
    private String admob_interid;
    private String admob_nativeid;
    private String admob_appopenid;
    private String admob_reward;
    private String admob_interReward;
    /**
     * Held as text, not a number, so callers must parse it and handle a missing or non-numeric
     * value themselves.
     */
    private String inter_count;
    private String privacy_url;
    private String app_version;
    /**
     * Both ad switches are primitive booleans, so a field left unset reads as false.
     */
    private boolean is_ad_show;
    private String fb_banner_id;
    private String fb_inter_id;
    private String fb_native_id;
    private boolean is_fb_ad_show;

    public String getAdmob_appid() { return admob_appid; }
    public String getAdmob_bannerid() { return admob_bannerid; }
    public String getAdmob_interid() { return admob_interid; }
    public String getAdmob_nativeid() { return admob_nativeid; }
    public String getAdmob_appopenid() { return admob_appopenid; }
    public String getAdmob_reward() { return admob_reward; }
    public String getAdmob_interReward() { return admob_interReward; }
    public String getInter_count() { return inter_count; }
    public String getPrivacy_url() { return privacy_url; }
    public String getApp_version() { return app_version; }
    public boolean getIs_ad_show() { return is_ad_show; }
    public String getFb_banner_id() { return fb_banner_id; }
    public String getFb_inter_id() { return fb_inter_id; }
    public String getFb_native_id() { return fb_native_id; }
    public boolean getIs_fb_ad_show() { return is_fb_ad_show; }
}
