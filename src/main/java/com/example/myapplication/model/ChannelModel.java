/*
 * Call channel details built on the base video chat message, filled either through setters or
 * rebuilt from a Parcel by this class's own CREATOR. The Parcel constructor and writeToParcel each
 * delegate to the superclass first. Because CREATOR is redeclared here, unparceling through
 * ChannelModel.CREATOR yields a ChannelModel with every field. The inherited
 * BaseVideoChatMessage.CREATOR would read only the base part.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Adds pricing and call-mode fields to the base channel message. The ints read 0 and the mode flag
 * false until set. Its parcel form is the superclass fields first, then this class's fields.
 */
public class ChannelModel extends BaseVideoChatMessage{
    private String broadcasterUserName;
    private int callFreeSeconds;
    private int unitPrice;

    private int chooseVideoSdk;
    private int discountedPrice;

    private boolean isGreenMode;

    public ChannelModel() {
        super();
    }

    /**
     * super(in) must run first because it consumes the four base strings and leaves the parcel at
     * broadcasterUserName. Reading these fields before it would assign base data to them.
     */
    public ChannelModel(Parcel in) {
        super(in);
        broadcasterUserName = in.readString();
        callFreeSeconds = in.readInt();
        unitPrice = in.readInt();
        chooseVideoSdk = in.readInt();
        discountedPrice = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isGreenMode = in.readByte() != 0;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first is what lets the constructor's super(in) read them back.
        // The six writes below must keep the same order as the reads in that constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(broadcasterUserName);
        dest.writeInt(callFreeSeconds);
        dest.writeInt(unitPrice);
        dest.writeInt(chooseVideoSdk);
        dest.writeInt(discountedPrice);
        dest.writeByte((byte) (isGreenMode ? 1 : 0));
    }

    public static final Parcelable.Creator<ChannelModel> CREATOR = new Parcelable.Creator<ChannelModel>() {
        @Override
        public ChannelModel createFromParcel(Parcel in) {
            return new ChannelModel(in);
        }

        @Override
        public ChannelModel[] newArray(int size) {
            return new ChannelModel[size];
        }
    };
}
