package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs only; no entry is cached, so the profile stays unknown.
 */
class IMUserInfoErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.e(throwable);
    }

    public IMUserInfoErrorConsumer(IMManager manager) {
    }
}
