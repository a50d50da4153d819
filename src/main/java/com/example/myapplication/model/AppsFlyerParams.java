/*
 * Mutable holder for a set of attribution and device strings, filled field by field through
 * setters and read back through getters. Every field starts as an empty string rather than null,
 * so a getter returns "" for any value that was never set. A setter called with null stores null,
 * so that default only lasts until then. No method checks, trims or combines the values, and no
 * state is shared outside the instance's own fields.
 */
package com.example.myapplication.model;

public class AppsFlyerParams {
    private String mediaSource = "";
    private String adgroupId = "";
    private String utmSource = "";
    private String adset = "";
    private String adsetId = "";
    private String campaignId = "";
    private String agency = "";
    private String afStatus = "";
    private String afChannel = "";
    private String campaign = "";
    private String userId = "";
    private String deviceId = "";
    private String pkg = "";
    private String ver = "";

    public String getAdgroupId() {
        return adgroupId;
    }

    public String getAdset() {
        return adset;
    }

    public String getAdsetId() {
        return adsetId;
    }

    public String getAfChannel() {
        return afChannel;
    }

    public String getAfStatus() {
        return afStatus;
    }

    public String getAgency() {
        return agency;
    }
    public String getCampaign() {
        return campaign;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPkg() {
        return pkg;
    }

    public String getUserId() {
        return userId;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Each setter stores its argument exactly as given, with no null check, trimming or format
     * check.
     */
    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setAdgroupId(String adgroupId) {
        this.adgroupId = adgroupId;
    }

    public void setAdset(String adset) {
        this.adset = adset;
    }

    public void setAdsetId(String adsetId) {
        this.adsetId = adsetId;
    }

    public void setAfChannel(String afChannel) {
        this.afChannel = afChannel;
    }

    public void setAfStatus(String afStatus) {
        this.afStatus = afStatus;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
