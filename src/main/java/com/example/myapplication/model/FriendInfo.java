/*
 * Extends the user profile with a special-follow flag, false by default, and an online-status
 * string, null by default. Both are set through plain setters.
 */
package com.example.myapplication.model;

public class FriendInfo extends BaseUserInfo {

    private boolean isSpecialFollow;
    private String onlineStatus;

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public boolean isSpecialFollow() {
        return isSpecialFollow;
    }

    public void setOnlineStatus(String onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setSpecialFollow(boolean specialFollow) {
        isSpecialFollow = specialFollow;
    }
}
