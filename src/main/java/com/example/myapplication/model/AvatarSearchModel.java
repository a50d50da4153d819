/*
 * Plain mutable holder that pairs an avatar string and a remote URL with a user ID. All three
 * fields stay null until their setters run, and no method checks them.
 */
package com.example.myapplication.model;

public class AvatarSearchModel {
    private String avatar;
    private String remoteUrl;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
