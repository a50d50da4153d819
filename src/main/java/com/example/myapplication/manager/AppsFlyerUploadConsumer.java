package com.example.myapplication.manager;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.model.BaseBean;

import io.reactivex.functions.Consumer;

class AppsFlyerUploadConsumer implements Consumer<BaseBean<Boolean>> {
    /**
     * Logs the returned data; a successful upload changes no state.
     */
    @Override
    public void accept(BaseBean<Boolean> response) throws Exception {
        LogUtils.log(Log.DEBUG, "AppsFlyer", "successful=" + response.getData().toString());
    }

    public AppsFlyerUploadConsumer(AppsFlyerManager manager) {
    }
}
