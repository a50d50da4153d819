package com.example.myapplication.manager;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.UserInfo;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

/**
 * Handles server profile results for IMManager$2 cache misses.
 */
class IMManager$3 implements Consumer<BaseBean<UserInfo>> {
    public final IMManager manager;

    @Override
    public void b(BaseBean<UserInfo> response) throws Exception {
        // Any other code or empty data leaves all caches untouched.
        if (response.getCode() == 0 && response.getData() != null) {
            RongIM.getInstance().refreshUserInfoCache(IMManager.toRongUserInfo(manager, response.getData()));
            manager.userInfoCache.put(response.getData().getUserId(), response.getData());
            // disk cache
            Schedulers.b.c(new IMManager$7(manager, response.getData()));
        }
    }

    public IMManager$3(IMManager manager) {
        this.manager = manager;
    }
}
