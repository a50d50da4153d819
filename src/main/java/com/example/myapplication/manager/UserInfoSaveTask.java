package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.model.UserInfo;

/**
 * Inserts when no row has this user id, otherwise updates. The manager argument is ignored.
 */
class UserInfoSaveTask implements Runnable {

    public final UserInfo userInfo;

    public UserInfoSaveTask(IMManager manager, UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        try {
            if (AppDatabase.getInstance().userInfoDao().findUserInfo(userInfo.getUserId()) == null) {
                AppDatabase.getInstance().userInfoDao().insertUserInfo(userInfo);
            } else {
                AppDatabase.getInstance().userInfoDao().updateUserInfo(userInfo);
            }
        } catch (Exception e) {
            // Any database exception is logged and dropped, so a failed write leaves the memory
            // cache ahead of disk.
            LogUtils.e(e.getLocalizedMessage());
        }
    }
}
