/*
 * Shows the result of one BaseBean<CoinsBean> fetch in TestFragment as text. A value goes out as
 * Gson JSON and an error as its message, both through showResult, while onSubscribe and onComplete
 * do nothing.
 */
package com.example.myapplication.module.message;

import androidx.annotation.NonNull;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CoinsBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the debug fetch's answer, or its error, to the fragment to show.
 */
public final class TestFragmentObserver implements Observer<BaseBean<CoinsBean>> {
    public final TestFragment fragment;

    public TestFragmentObserver(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull BaseBean<CoinsBean> bean) {
        fragment.showResult(new Gson().toJson(bean));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // String.valueOf turns a null message into the text "null", so showResult always gets a
        // string.
        fragment.showResult(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
