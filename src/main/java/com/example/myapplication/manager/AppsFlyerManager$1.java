package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.model.BaseBean;

import io.reactivex.functions.Consumer;

class AppsFlyerManager$1 implements Consumer<BaseBean<Boolean>> {
    /**
     * Logs the returned data; a successful upload changes no state.
     */
    @Override
    public void b(BaseBean<Boolean> response) throws Exception {
        LogUtils.g(3, "AppsFlyer", "successful=" + response.getData().toString());
    }

    public AppsFlyerManager$1(AppsFlyerManager manager) {
    }
}
