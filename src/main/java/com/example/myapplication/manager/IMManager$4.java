package com.example.myapplication.manager;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.functions.Consumer;

/**
 * Logs only; no entry is cached, so the profile stays unknown.
 */
class IMManager$4 implements Consumer<Throwable> {
    @Override
    public void b(Throwable throwable) throws Exception {
        LogUtils.c(throwable);
    }

    public IMManager$4(IMManager manager) {
    }
}
