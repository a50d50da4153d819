/*
 * Loads a user profile through three tiers: the in-memory UserInfoManager cache, then the local
 * database on an IO thread, then the network. A cache hit is shown at once and still refreshed
 * from the network, so the view can receive onUserInfoLoaded twice. Each network result is written
 * back to both the cache and the database, so later lookups stop at a faster tier.
 */
package com.example.myapplication.module.common.contract;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.manager.UserInfoManager;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoPresenterImpl extends BasePresenterImpl<UserInfoContract.View> implements UserInfoContract.Presenter {

    @Override
    public void getUserInfo(final String userId) {
        UserInfo userInfo = UserInfoManager.getInstance().userCache.get(userId);
        if (userInfo != null) {
            if (mView != null) {
                mView.onUserInfoLoaded(userInfo);
            }
            // The refresh runs even on a hit, so a stale cached profile is replaced in the cache
            // and on screen once the request returns.
            getUserInfoAndSave(userId);
            return;
        }
        // Look up the local database first; an empty UserInfo means a network fetch is needed
        Observable.create(new ObservableOnSubscribe<UserInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UserInfo> emitter) throws Exception {
                UserInfo userInfo = AppDatabase.getInstance().userInfoDao().findUserInfo(userId);
                if (userInfo != null) {
                    UserInfoManager.getInstance().userCache.put(userInfo.getUserId(), userInfo);
                } else {
                    // An empty UserInfo stands in for "not found" because RxJava 2 does not allow
                    // null in onNext; accept recognises it by its empty user id.
                    userInfo = new UserInfo();
                }
                emitter.onNext(userInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                if (TextUtils.isEmpty(userInfo.getUserId())) {
                    getUserInfoAndSave(userId);
                } else {
                    if (mView != null) {
                        mView.onUserInfoLoaded(userInfo);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Database errors end here and are only logged, so the view gets neither a profile nor
            // onUserInfoError in that case.
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(Log.getStackTraceString(throwable));
            }
        });
    }

    public UserInfoPresenterImpl(Context context, UserInfoContract.View view) {
        super(context, view);
    }

    private void getUserInfoAndSave(final String userId) {
        createObservable(ApiFactory.getProvider().getVideoApi().getUserInfo(userId)).subscribe(new ErrorDisposableObserver<UserInfo>() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // Cached under the id the server returns, not the requested one.
                UserInfoManager.getInstance().userCache.put(userInfo.getUserId(), userInfo);
                // The database write runs on an IO thread and is not awaited, so the view is
                // notified before the row is stored.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Looks up first to choose insert or update; any failure is logged and
                            // leaves only the cache updated.
                            if (AppDatabase.getInstance().userInfoDao().findUserInfo(userInfo.getUserId()) == null) {
                                AppDatabase.getInstance().userInfoDao().insertUserInfo(userInfo);
                            } else {
                                AppDatabase.getInstance().userInfoDao().updateUserInfo(userInfo);
                            }
                        } catch (Exception e) {
                            LogUtils.e(Log.getStackTraceString(e));
                        }
                    }
                });
                if (mView != null) {
                    mView.onUserInfoLoaded(userInfo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Runs the base observer's own error handling before the view is told.
                super.onError(throwable);
                if (mView != null) {
                    mView.onUserInfoError();
                }
            }
        });
    }
}
