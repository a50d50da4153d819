package com.example.myapplication.manager;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

class AppsFlyerUploadErrorConsumer implements Consumer<Throwable> {
    /**
     * Logs the stack trace of a failed upload; nothing is retried here.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.log(Log.ERROR, "AppsFlyer", Log.getStackTraceString(throwable));
    }

    public AppsFlyerUploadErrorConsumer(AppsFlyerManager manager) {
    }
}
