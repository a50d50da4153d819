package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

/**
 * A cache hit is answered synchronously. A miss returns null and loads the profile asynchronously,
 * then pushes it to RongIM with refreshUserInfoCache.
 */
class IMManager$2 implements UserDataProvider.UserInfoProvider {

    public final IMManager manager;

    @Override
    public UserInfo getUserInfo(String userId) {
        LogUtils.g(3, LogUtils.d.a(), new Object[]{"IM getUserInfo, userId=" + userId});
        // Memory first, then the local database, then the server.
        com.example.myapplication.model.UserInfo userInfo = manager.userInfoCache.get(userId);
        if (userInfo != null) {
            return IMManager.toRongUserInfo(manager, userInfo);
        } else {
            ObservableOnSubscribe<com.example.myapplication.model.UserInfo> source = new ObservableOnSubscribe<com.example.myapplication.model.UserInfo>() {
                // When the database has no row, nothing is emitted. IMManager$3 handles the server
                // result itself, including refresh and caching.
                @Override
                public void f(ObservableEmitter<com.example.myapplication.model.UserInfo> it) throws Exception {
                    com.example.myapplication.model.UserInfo info = AppDatabase.getInstance().userInfoDao().findByUserId(userId);
                    if (info != null) {
                        it.onNext(info);
                    } else {
                        // not stored locally, load it from the server
                        ApiFactory.getProvider().getUserService().getUserInfo(userId)
                                .h(Schedulers.b)
                                .d(AndroidSchedulers.a())
                                .f(new IMManager$3(manager), new IMManager$4(manager), Functions.b, Functions.c);
                    }

                }
            };

            (new ObservableCreate<>(source)).h(Schedulers.b).d(AndroidSchedulers.a()).f(new Consumer<com.example.myapplication.model.UserInfo>() {
                @Override
                public void b(com.example.myapplication.model.UserInfo userInfo) throws Exception {

                    // Profiles found in the database update RongIM and memory but are not written
                    // back to disk.
                    RongIM.getInstance().refreshUserInfoCache(IMManager.toRongUserInfo(manager, userInfo));
                    manager.userInfoCache.put(userInfo.getUserId(), userInfo);
                }

            }, new Consumer<Throwable>() {
                @Override
                public void b(Throwable throwable) throws Exception {

                    LogUtils.c(throwable);
                }

            }, Functions.b, Functions.c);
            // Null tells the IM kit no profile is ready yet; the refresh above fills it in later.
            return null;
        }
    }

    public IMManager$2(IMManager manager) {
        this.manager = manager;
    }
}
