/*
 * Extends the base video-chat message with caller profile and call-pricing fields, all plain
 * get/set properties. Instances travel as Parcelables. writeToParcel writes the base part through
 * super and then the fourteen fields declared here. The Parcel constructor, reached through
 * CREATOR, reads them back in the same order. A new field must be written and read at the same
 * position in both methods.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OnCallMessage extends BaseVideoChatMessage {


    private String avatar;
    private String avatarThumbUrl;
    private String videoPlayMode;
    private String videoFileUrl;
    private int age;
    private String country;
    /**
     * isFree and isFriend go into the parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean isFree;
    private boolean isFriend;
    private int chooseVideoSdk;
    private String nickname;
    private int gender;
    private int broadcasterUnitPrice;
    private String uiTips;
    private int unitPrice;


    /**
     * Leaves every field at its Java default: null strings, 0 ints, false booleans.
     */
    public OnCallMessage() {
        super();
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before these; any
     * other read order would put values into the wrong fields.
     */
    public OnCallMessage(Parcel in) {
        super(in);
        avatar = in.readString();
        avatarThumbUrl = in.readString();
        videoPlayMode = in.readString();
        videoFileUrl = in.readString();
        age = in.readInt();
        country = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        isFree = in.readByte() != 0;
        isFriend = in.readByte() != 0;
        chooseVideoSdk = in.readInt();
        nickname = in.readString();
        gender = in.readInt();
        broadcasterUnitPrice = in.readInt();
        uiTips = in.readString();
        unitPrice = in.readInt();
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumbUrl() {
        return avatarThumbUrl;
    }

    public int getBroadcasterUnitPrice() {
        return broadcasterUnitPrice;
    }

    public int getChooseVideoSdk() {
        return chooseVideoSdk;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }



    public String getUiTips() {
        return uiTips;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public String getVideoFileUrl() {
        return videoFileUrl;
    }

    public String getVideoPlayMode() {
        return videoPlayMode;
    }



    public boolean isFree() {
        return isFree;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumbUrl(String avatarThumbUrl) {
        this.avatarThumbUrl = avatarThumbUrl;
    }

    public void setBroadcasterUnitPrice(int broadcasterUnitPrice) {
        this.broadcasterUnitPrice = broadcasterUnitPrice;
    }

    public void setChooseVideoSdk(int chooseVideoSdk) {
        this.chooseVideoSdk = chooseVideoSdk;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setGender(int sex) {
        this.gender = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }



    public void setUiTips(String uiTips) {
        this.uiTips = uiTips;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVideoFileUrl(String videoFileUrl) {
        this.videoFileUrl = videoFileUrl;
    }

    public void setVideoPlayMode(String videoPlayMode) {
        this.videoPlayMode = videoPlayMode;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base part first, then the fields in the exact order the Parcel constructor reads
     * them: avatar, avatarThumbUrl, videoPlayMode, videoFileUrl, age, country, isFree, isFriend,
     * chooseVideoSdk, nickname, gender, broadcasterUnitPrice, uiTips, unitPrice.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(avatar);
        dest.writeString(avatarThumbUrl);
        dest.writeString(videoPlayMode);
        dest.writeString(videoFileUrl);
        dest.writeInt(age);
        dest.writeString(country);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeByte((byte) (isFriend ? 1 : 0));
        dest.writeInt(chooseVideoSdk);
        dest.writeString(nickname);
        dest.writeInt(gender);
        dest.writeInt(broadcasterUnitPrice);
        dest.writeString(uiTips);
        dest.writeInt(unitPrice);
    }

    /**
     * Lets Android rebuild instances, and allocate arrays of them, through the Parcel constructor.
     */
    public static final Parcelable.Creator<OnCallMessage> CREATOR = new Parcelable.Creator<OnCallMessage>() {
        @Override
        public OnCallMessage createFromParcel(Parcel in) {
            return new OnCallMessage(in);
        }

        @Override
        public OnCallMessage[] newArray(int size) {
            return new OnCallMessage[size];
        }
    };
}
