/*
 * Keeps the signed-in user's token and profile in memory. Each is loaded lazily from the default
 * MMKV store on first read, and profile changes are written back to it. getUserInfo never returns
 * null: a missing stored profile becomes an empty UserInfo, which getUserId and updateAvatar then
 * work on. Profile writes here go through saveUserInfo, so memory and disk hold the same object.
 */
package com.example.myapplication.manager;

import com.example.myapplication.model.UserInfo;
import com.tencent.mmkv.MMKV;

/**
 * User's Account Manager, Singleton
 */
public final class AccountManager {

    public String token;
    public UserInfo userInfo;

    public static AccountManager getInstance() {
        return SingletonHolder.instance;
    }

    public AccountManager() {
    }

    public String getToken() {
        // Only a non-null value is kept, so while no token is stored this re-reads MMKV on every
        // call.
        if (token == null) {
            token = MMKV.defaultMMKV().decodeString("token");
        }
        return token;
    }

    /**
     * 从本地缓存获取
     */
    public String getUserId() {
        return getUserInfo().getUserId();
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = MMKV.defaultMMKV().decodeParcelable("user_info", UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo user) {
        // memory
        this.userInfo = user;
        // persistence
        MMKV.defaultMMKV().encode("user_info", user);
    }

    public void updateAvatar(UserInfo.Media media) {
        // memory
        this.getUserInfo().setAvatarUrl(media.getMediaUrl());
        this.getUserInfo().setAvatarMiddleThumbUrl(media.getMiddleThumbUrl());
        this.getUserInfo().setAvatarThumbUrl(media.getThumbUrl());
        this.saveUserInfo(this.getUserInfo());
    }

    public static class SingletonHolder {
        public static final AccountManager instance = new AccountManager();
    }
}
