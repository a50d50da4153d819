package com.example.myapplication.model;

/**
 * Login answer: the session token, the user's profile and whether this login registered the user.
 */
public class LoginResultModel {
    private String token;
    private UserInfo userInfo;
    private boolean isFirstRegister;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isFirstRegister() {
        return isFirstRegister;
    }

    public void setFirstRegister(boolean firstRegister) {
        isFirstRegister = firstRegister;
    }
}
