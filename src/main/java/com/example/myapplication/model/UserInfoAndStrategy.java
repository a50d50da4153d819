/*
 * Pairs a Strategy with a UserInfo in one plain holder with no logic; unlike UserInfo, it is
 * neither Serializable nor Parcelable.
 */
package com.example.myapplication.model;

public class UserInfoAndStrategy {
    private Strategy strategy;
    private UserInfo userInfo;

    public Strategy getStrategy() {
        return strategy;
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
