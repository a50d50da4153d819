package com.example.myapplication.manager;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.UserInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

/**
 * Handles server profile results for IMUserInfoProvider cache misses.
 */
class IMUserInfoConsumer implements Consumer<BaseBean<UserInfo>> {
    public final IMManager manager;

    @Override
    public void accept(BaseBean<UserInfo> response) throws Exception {
        // Any other code or empty data leaves all caches untouched.
        if (response.getCode() == 0 && response.getData() != null) {
            RongIM.getInstance().refreshUserInfoCache(IMManager.toRongUserInfo(manager, response.getData()));
            manager.userInfoCache.put(response.getData().getUserId(), response.getData());
            // disk cache
            Schedulers.io().scheduleDirect(new UserInfoSaveTask(manager, response.getData()));
        }
    }

    public IMUserInfoConsumer(IMManager manager) {
        this.manager = manager;
    }
}
