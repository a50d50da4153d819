/*
 * Mutable listing entry for one broadcaster, holding profile, price, follow and media fields that
 * are set one by one through setters. It meets the unique-ID contract by returning userId.
 * Anything that identifies entries through getUniqueId therefore treats two entries with the same
 * userId as the same item. Numeric fields default to 0, and the strings and the list default to
 * null until set.
 */
package com.example.myapplication.model;

import java.util.List;

public class BroadcasterWall implements BaseUniqueData<String>{
    private String activityTagUrl;
    private int age;
    private String avatar;
    private String avatarMapPath;
    private int callCoins;
    private String country;
    private int followNum;
    private int gender;
    private String nickname;
    private String status;
    private String unit;
    private String userId;

    /**
     * Stored and returned as the same list reference, so a caller that changes the list changes
     * this object's state.
     */
    private List<String> videoMapPaths;

    public String getActivityTagUrl() {
        return activityTagUrl;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarMapPath() {
        return avatarMapPath;
    }

    public int getCallCoins() {
        return callCoins;
    }

    public String getCountry() {
        return country;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the same value as getUserId, so calling setUserId also changes the identity this
     * instance reports.
     */
    @Override
    public String getUniqueId() {
        return userId;
    }

    public String getUnit() {
        return unit;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getVideoMapPaths() {
        return videoMapPaths;
    }

    public void setActivityTagUrl(String activityTagUrl) {
        this.activityTagUrl = activityTagUrl;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarMapPath(String avatarMapPath) {
        this.avatarMapPath = avatarMapPath;
    }

    public void setCallCoins(int callCoins) {
        this.callCoins = callCoins;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoMapPaths(List<String> videoMapPaths) {
        this.videoMapPaths = videoMapPaths;
    }
}
