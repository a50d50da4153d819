/*
 * Resolves user profiles by id through three layers: an in-memory map, the local Room-style
 * database and the server API. A cache hit answers at once without a refresh; a miss reads the
 * database on an IO thread, reports any stored row, then always asks the server. Server successes
 * are written back to the map and, on another IO task, inserted or updated in the database. As a
 * result a single lookup may invoke its callback twice, first with the stored row and then with
 * the server's answer or null.
 */
package com.example.myapplication.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UserInfoManager {

    /**
     * Keyed by user id; filled from database reads on a background thread and from server replies
     * on the main thread, so every access is synchronized.
     */
    public final Map<String, UserInfo> userCache = Collections.synchronizedMap(new HashMap<>());

    public static class SingletonHolder {
        /**
         * Created eagerly; the public constructor still allows other instances, each with its own
         * separate cache.
         */
        public static UserInfoManager instance = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return SingletonHolder.instance;
    }

    public UserInfoManager(){

    }

    /**
     * An empty id and a cache hit both answer synchronously on the caller's thread, while a miss
     * answers later on the main thread.
     */
    public void loadUserInfo(String userId, ValueCallback<UserInfo> callback){
        if(TextUtils.isEmpty(userId)){
            callback.onReceiveValue(null);
        }else{
            UserInfo info = userCache.get(userId);
            if(info != null){
                callback.onReceiveValue(info);
            }else{
                // emits the stored entry first, then refreshes it from the server
                Observable<UserInfo> observable = Observable.create(new ObservableOnSubscribe<UserInfo>() {
                    @Override
                    public void subscribe(ObservableEmitter<UserInfo> emitter) throws Exception {
                        UserInfo userInfo = AppDatabase.getInstance().userInfoDao().findUserInfo(userId);
                        if(userInfo != null){
                            emitter.onNext(userInfo);
                            // The row is cached only after it has been emitted, so the callback
                            // can run before the map holds the entry.
                            userCache.put(userInfo.getUserId(),userInfo);
                        }

                        //update info
                        fetchUserInfo(userId, callback);

                    }
                });
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                if(callback != null){
                                    callback.onReceiveValue(userInfo);
                                }
                            }
                        });
            }
        }
    }

    @SuppressLint("CheckResult")
    public void fetchUserInfo(String userId, ValueCallback<UserInfo> callback){
        ApiFactory.getProvider().getVideoApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<UserInfo>>() {
                    @Override
                    public void accept(BaseBean<UserInfo> baseBean) throws Exception {
                        if(baseBean.getCode() == 0 && baseBean.getData()!= null){
                            final UserInfo info = baseBean.getData();
                            // Stored under the id carried by the reply rather than the requested
                            // one, so the two must match for later cache hits.
                            userCache.put(info.getUserId(),info);

                            //update db
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Chooses insert or update by a fresh lookup; a failure is
                                        // only logged, so the cache and callback still receive the
                                        // data.
                                        if(AppDatabase.getInstance().userInfoDao().findUserInfo(info.getUserId()) == null) {
                                            AppDatabase.getInstance().userInfoDao().insertUserInfo(info);
                                        }else{
                                            AppDatabase.getInstance().userInfoDao().updateUserInfo(info);
                                        }
                                    }catch (Exception e){
                                        LogUtils.e(e.getLocalizedMessage());
                                    }
                                }
                            });


                            // Runs without waiting for the database task, so the callback may fire
                            // before the row is written.
                            if(callback != null){
                                callback.onReceiveValue(baseBean.getData());
                            }
                        }else{
                            if(callback != null){
                                callback.onReceiveValue(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(callback != null){
                            callback.onReceiveValue(null);
                        }
                    }
                });
    }
}
