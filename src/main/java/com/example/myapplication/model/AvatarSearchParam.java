/*
 * Parameter holder built with an avatar and a user ID, plus an orientation flag that is set
 * separately. The flag is false until setHorizontal is called, and the constructor stores both
 * strings as given, null included.
 */
package com.example.myapplication.model;

public class AvatarSearchParam {
    private String avatar;
    private String userId;
    private boolean isHorizontal;

    public AvatarSearchParam(String avatar, String userId){
        this.avatar = avatar;
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
