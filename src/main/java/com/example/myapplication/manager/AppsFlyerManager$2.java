package com.example.myapplication.manager;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

class AppsFlyerManager$2 implements Consumer<Throwable> {
    /**
     * Logs the stack trace of a failed upload; nothing is retried here.
     */
    @Override
    public void b(Throwable throwable) throws Exception {
        LogUtils.g(6, "AppsFlyer", Log.getStackTraceString(throwable));
    }

    public AppsFlyerManager$2(AppsFlyerManager manager) {
    }
}
