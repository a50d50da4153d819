/*
 * User profile model that Android can pass between components by flattening it into a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order, so the two must always change together. Strings
 * go through writeString and readString, and the boolean travels as a single byte. The no-argument
 * constructor leaves userId as an empty string and every other field at its Java default.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class BaseUserInfo implements Parcelable {
    /**
     * The annotation is not enforced at runtime. The empty-string initial value is what keeps a
     * freshly built instance's userId non-null.
     */
    @NonNull
    private String userId = "";
    private int userType;
    private String nickname;
    private String avatar;
    private String avatarUrl;
    private String avatarThumbUrl;
    private String avatarMiddleThumbUrl;
    private int gender;
    private String birthday;
    private int age;
    private String language;
    private String country;
    private String about;
    private int level;
    private boolean isVip;

    public BaseUserInfo() {
    }

    /**
     * Fields are read in the same order writeToParcel wrote them. Reading one out of order shifts
     * every later value into the wrong field; for example, reading gender before userType would
     * give each field the other's int.
     */
    public BaseUserInfo(Parcel in) {
        userId = in.readString();
        userType = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        avatarUrl = in.readString();
        avatarThumbUrl = in.readString();
        avatarMiddleThumbUrl = in.readString();
        gender = in.readInt();
        birthday = in.readString();
        age = in.readInt();
        language = in.readString();
        country = in.readString();
        about = in.readString();
        level = in.readInt();
        // A non-zero byte means true, matching the 1 or 0 written at the end of writeToParcel.
        isVip = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of the requested size whose elements are all null.
     */
    public static final Creator<BaseUserInfo> CREATOR = new Creator<BaseUserInfo>() {
        @Override
        public BaseUserInfo createFromParcel(Parcel in) {
            return new BaseUserInfo(in);
        }

        @Override
        public BaseUserInfo[] newArray(int size) {
            return new BaseUserInfo[size];
        }
    };

    public String getAbout() {
        return about;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarMiddleThumbUrl() {
        return avatarMiddleThumbUrl;
    }

    public String getAvatarThumbUrl() {
        return avatarThumbUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarMiddleThumbUrl(String avatarMiddleThumbUrl) {
        this.avatarMiddleThumbUrl = avatarMiddleThumbUrl;
    }

    public void setAvatarThumbUrl(String avatarThumbUrl) {
        this.avatarThumbUrl = avatarThumbUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special contents flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order and ignores flags. Any field added to the class must
     * be written here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(userType);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(avatarUrl);
        dest.writeString(avatarThumbUrl);
        dest.writeString(avatarMiddleThumbUrl);
        dest.writeInt(gender);
        dest.writeString(birthday);
        dest.writeInt(age);
        dest.writeString(language);
        dest.writeString(country);
        dest.writeString(about);
        dest.writeInt(level);
        // The boolean is encoded as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isVip ? 1 : 0));
    }
}
