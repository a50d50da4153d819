/*
 * Splash screen that decides where to go on launch. afterViews asks SplashPresenterImpl for the
 * app config. Once the config is saved, a stored token is checked with the server. A valid token
 * triggers the combined user info and strategy load through GetUserInfoStrategyPresenterImpl,
 * which ends on the main screen, while a missing or rejected token leads to login. Each navigation
 * is posted on delayHandler with computeRemainingDelay, so the splash shows for at least 1.5
 * seconds from startTime. onDestroy clears those posts.
 */
package com.example.myapplication.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.MainActivity;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivitySplashBinding;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.AppConfigManager;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.Strategy;
import com.example.myapplication.model.UserInfoAndStrategy;
import com.example.myapplication.module.login.contract.GetUserInfoStrategyContract;
import com.example.myapplication.module.login.contract.GetUserInfoStrategyPresenterImpl;
import com.example.myapplication.module.login.contract.SplashContract;
import com.example.myapplication.module.login.contract.SplashPresenterImpl;
import com.example.myapplication.utils.CheckStrNullUtils;
import com.google.gson.JsonElement;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements SplashContract.View, GetUserInfoStrategyContract.View {
    public SplashPresenterImpl splashPresenter;
    public GetUserInfoStrategyPresenterImpl userInfoPresenter;
    public MyHandler handler;
    /**
     * Set in initView. computeRemainingDelay measures elapsed time from this value.
     */
    public long startTime;
    /**
     * Holds every delayed navigation runnable, so onDestroy can cancel them together.
     */
    public final Handler delayHandler = new Handler();

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void afterViews() {
        // Sends version 0 as the ver query parameter. The rest of the startup chain continues from
        // this call's callbacks.
        splashPresenter.getAppConfig(0);
    }

    @Override
    public void initData() {
        splashPresenter = createPresenter(SplashPresenterImpl.class);
        userInfoPresenter = createPresenter(GetUserInfoStrategyPresenterImpl.class);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MyHandler(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000); // 2秒后执行
    }

    @Override
    public void onDestroy() {
        // Passing null drops every pending runnable and message, so navigation posted before
        // destruction never starts another screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static class MyHandler extends Handler {

        public MyHandler(Context context) {
            new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {

            }
        }
    }

    @Override
    public void onAppConfigFailed() {

    }

    @Override
    public void onTokenValidated(Boolean valid) {
        // A null result also takes the login branch.
        if (Boolean.TRUE == valid) {
            // getUserId is called directly on the stored user info, so AccountManager must already
            // hold a user here.
            String userId = AccountManager.getInstance().getUserInfo().getUserId();
            userInfoPresenter.getUserInfoAndStrategy(userId);
        } else {
            // 跳转登录页
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.start(SplashActivity.this);
                    finish();
                }
            }, computeRemainingDelay(System.currentTimeMillis()));
        }
    }

    /**
     * Example: with startTime 10000 and currentTime 10600, the result is 1500 - 600 = 900 ms. At
     * 12000 the result is -500, which is clamped to 0, so navigation is posted to run at once.
     */
    public final long computeRemainingDelay(long currentTime) {
        long remainingDelay = 1500L - (currentTime - startTime);
        if (remainingDelay < 0) remainingDelay = 0;
        return remainingDelay;
    }

    @Override
    public void onTokenInvalid() {

    }

    @Override
    public void onAppConfigLoaded(JsonElement data) {
        AppConfigManager.getInstance().saveConfig(data);
        String token = AccountManager.getInstance().getToken();
        // A null or empty token skips server validation and goes straight to login.
        if (!CheckStrNullUtils.isEmpty(token)) {
            splashPresenter.isValidToken(token);
        } else {
            // 跳转登录页
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.start(SplashActivity.this);
                    finish();
                }
            }, computeRemainingDelay(System.currentTimeMillis()));
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onUserInfoLoaded(UserInfoAndStrategy data) {
        AccountManager.getInstance().saveUserInfo(data.getUserInfo());
        // 保存策略到本地存储
        Strategy strategy = data.getStrategy();
        // The in-memory StrategyManager copy and the persisted MMKV copy are written together so
        // they stay in step.
        StrategyManager.getInstance().strategy = strategy;
        MMKV.defaultMMKV().encode("strategy", strategy);
        // 用户金币数量存储
        CoinManager.getInstance().updateCoins(data.getUserInfo().getAvailableCoins());
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 跳转主页
                MainActivity.start(SplashActivity.this);
                finish();
            }
        }, computeRemainingDelay(System.currentTimeMillis()));
    }
}
