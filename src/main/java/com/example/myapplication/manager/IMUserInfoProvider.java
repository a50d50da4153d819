package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.UserInfo;

/**
 * A cache hit is answered synchronously. A miss returns null and loads the profile asynchronously,
 * then pushes it to RongIM with refreshUserInfoCache.
 */
class IMUserInfoProvider implements UserDataProvider.UserInfoProvider {

    public final IMManager manager;

    @Override
    public UserInfo getUserInfo(String userId) {
        LogUtils.d("IM getUserInfo, userId=" + userId);
        // Memory first, then the local database, then the server.
        com.example.myapplication.model.UserInfo userInfo = manager.userInfoCache.get(userId);
        if (userInfo != null) {
            return IMManager.toRongUserInfo(manager, userInfo);
        } else {
            ObservableOnSubscribe<com.example.myapplication.model.UserInfo> source = new ObservableOnSubscribe<com.example.myapplication.model.UserInfo>() {
                // When the database has no row, nothing is emitted. IMUserInfoConsumer handles the
                // server result itself, including refresh and caching.
                @Override
                public void subscribe(ObservableEmitter<com.example.myapplication.model.UserInfo> it) throws Exception {
                    com.example.myapplication.model.UserInfo info = AppDatabase.getInstance().userInfoDao().findUserInfo(userId);
                    if (info != null) {
                        it.onNext(info);
                    } else {
                        // not stored locally, load it from the server
                        ApiFactory.getProvider().getVideoApi().getUserInfo(userId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new IMUserInfoConsumer(manager), new IMUserInfoErrorConsumer(manager));
                    }

                }
            };

            (new ObservableCreate<>(source)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<com.example.myapplication.model.UserInfo>() {
                @Override
                public void accept(com.example.myapplication.model.UserInfo userInfo) throws Exception {

                    // Profiles found in the database update RongIM and memory but are not written
                    // back to disk.
                    RongIM.getInstance().refreshUserInfoCache(IMManager.toRongUserInfo(manager, userInfo));
                    manager.userInfoCache.put(userInfo.getUserId(), userInfo);
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    LogUtils.e(throwable);
                }

            });
            // Null tells the IM kit no profile is ready yet; the refresh above fills it in later.
            return null;
        }
    }

    public IMUserInfoProvider(IMManager manager) {
        this.manager = manager;
    }
}
