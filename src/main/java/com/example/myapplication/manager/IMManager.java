/*
 * Sets up and connects the RongCloud IM kit and supplies it with this app's user profiles. init
 * registers three custom message types, a gift message view, a replacement text view, a list data
 * processor and a user info provider. connect then logs in with the RongCloud token stored in the
 * current user's profile, so init has to run first. fetchUserInfo loads a profile from the server
 * and, on success, passes it to cacheUserInfo, which fills userInfoCache at once and queues a
 * database write. toRongUserInfo converts a profile into the kit's own UserInfo type.
 */
package com.example.myapplication.manager;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.MyDataProcessor;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CustomMessage;
import com.example.myapplication.model.NoneFlagMsg;
import com.example.myapplication.model.SingleJsonMsg;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.net.ApiFactory;

import im.extention.conversation.GiftMessageItemProvider;
import im.extention.conversation.MyTextMessageProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IMManager {

    public boolean initialized;
    public final HashMap<String, UserInfo> userInfoCache = new HashMap<>();

    public static IMManager getInstance() {
        return IMManager.SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static IMManager instance = new IMManager();
    }

    public IMManager() {
    }

    public void init(Application ctx) {
        // The flag makes later calls return at once, so the kit setup below runs at most once per
        // IMManager.
        if (initialized) return;
        initialized = true;
        RongIM.init(ctx, "YOUR_RONGCLOUD_APP_KEY");

        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(CustomMessage.class);
        list.add(SingleJsonMsg.class);
        list.add(NoneFlagMsg.class);
        // Custom MessageContent classes have to be registered with the client before messages of
        // those types can be sent or decoded.
        RongIMClient.registerMessageType(list);


        // 添加礼物消息样式
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftMessageItemProvider(ctx));

        // Replacing by class means the kit's default text message view is no longer used for text
        // messages.
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider.class, new MyTextMessageProvider());

        // The conversation list leaves out the official blacklist.
        RongConfigCenter.conversationListConfig().setDataProcessor(new MyDataProcessor());


        // Lookups by the IM kit go through IMUserInfoProvider, which serves userInfoCache first.
        RongIM.setUserInfoProvider(new IMUserInfoProvider(this), false);

        LogUtils.log(Log.INFO, "RongIM", "IM初始化");
    }

    public void connect() {
        // getUserInfo never returns null, but an empty profile yields a null or empty token, which
        // is passed to connect unchanged.
        String token = AccountManager.getInstance().getUserInfo().getRongcloudToken();
        // the token itself is a credential, so only its presence is logged
        LogUtils.log(Log.INFO, "RongIM", "RongcloudToken= " + (TextUtils.isEmpty(token) ? "" : "***"));
        //connect to rongcloud

        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
                LogUtils.log(Log.INFO, "RongIM", "databaseOpened, code=" + code);
            }

            @Override
            public void onSuccess(String userId) {
                // The user id reported by the server is only logged, and nothing is stored.
                LogUtils.log(Log.INFO, "RongIM", "connect success, userId=" + userId);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                // Connection errors are only logged; this callback does not retry or change any
                // state.
                LogUtils.log(Log.ERROR, "RongIM", "connect error ,e=" + e.getValue());

            }
        });
    }


    @SuppressLint("CheckResult")
    public void fetchUserInfo(final String userId, final ValueCallback<com.example.myapplication.model.UserInfo> callback) {
        ApiFactory.getProvider().getVideoApi().getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<com.example.myapplication.model.UserInfo>>() {
                    @Override
                    public void accept(BaseBean<com.example.myapplication.model.UserInfo> response) throws Exception {
                        // Only code 0 with data counts as success. Any other code returns without
                        // calling the callback, while the error branch below reports null.
                        if (response.getCode() == 0 && response.getData() != null) {
                            // memory and disk cache
                            cacheUserInfo(IMManager.this, response.getData());
                            if (callback != null) {
                                callback.onReceiveValue(response.getData());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            // A network or parse failure reports null, so callers have to handle a
                            // null profile.
                            callback.onReceiveValue(null);
                        }
                    }
                });
    }


    /**
     * The memory cache is updated at once. The database write runs in UserInfoSaveTask, which
     * inserts or updates by user id.
     */
    public static void cacheUserInfo(IMManager manager, com.example.myapplication.model.UserInfo user) {

        // Entries are keyed by user id, so a later fetch of the same user replaces the earlier
        // profile.
        manager.userInfoCache.put(user.getUserId(), user);

        Schedulers.io().scheduleDirect(new UserInfoSaveTask(manager, user));
    }


    public static io.rong.imlib.model.UserInfo toRongUserInfo(IMManager manager, com.example.myapplication.model.UserInfo userInfo) {
        // A missing thumbnail becomes an empty Uri rather than null, so the kit always receives a
        // portrait object.
        Uri userPortrait = Uri.parse(TextUtils.isEmpty(userInfo.getAvatarThumbUrl()) ? "" : userInfo.getAvatarThumbUrl());
        return new io.rong.imlib.model.UserInfo(userInfo.getUserId(), userInfo.getNickname(), userPortrait);
    }
}
