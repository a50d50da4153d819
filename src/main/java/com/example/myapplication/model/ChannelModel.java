package com.example.myapplication.model;

/**
 * Adds pricing and call-mode fields to the base channel message. The ints read 0 and the mode flag
 * false until set.
 */
public class ChannelModel extends BaseVideoChatMessage{
    private String broadcasterUserName;
    private int callFreeSeconds;
    private int unitPrice;

    private int chooseVideoSdk;
    private int discountedPrice;

    private boolean isGreenMode;

    public String getBroadcasterUserName() {
        return broadcasterUserName;
    }

    public int getCallFreeSeconds() {
        return callFreeSeconds;
    }

    public int getChooseVideoSdk() {
        return chooseVideoSdk;
    }

    public int getDiscountedPrice() {
        return discountedPrice;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public boolean isGreenMode() {
        return isGreenMode;
    }

    public void setBroadcasterUserName(String broadcasterUserName) {
        this.broadcasterUserName = broadcasterUserName;
    }

    public void setCallFreeSeconds(int callFreeSeconds) {
        this.callFreeSeconds = callFreeSeconds;
    }

    public void setChooseVideoSdk(int chooseVideoSdk) {
        this.chooseVideoSdk = chooseVideoSdk;
    }

    public void setDiscountedPrice(int discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public void setGreenMode(boolean greenMode) {
        isGreenMode = greenMode;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

}
