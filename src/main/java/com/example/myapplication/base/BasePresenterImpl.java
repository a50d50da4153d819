/*
 * Base presenter holding its view, a Context and an optional LifecycleOwner taken from the view.
 * createObservable binds each request through RxObservable with this presenter as the key. While
 * an owner is set, it also wraps the request with AutoDispose on the owner's lifecycle.
 * cancelRequest disposes whatever RxObservable.subscriptions holds under this presenter. destroy
 * cancels requests first and then drops the view and context.
 */
package com.example.myapplication.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.net.RxObservable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * presenter基类
 * @param <T> 接口
 */
public class BasePresenterImpl<T extends IView> implements IPresenter {
    public T mView;
    public Context mContext;
    /**
     * Null until setLifecycleOwner is called if the view is not a LifecycleOwner. onDestroy clears
     * it, after which createObservable returns proxies without AutoDispose.
     */
    public LifecycleOwner owner;

    public BasePresenterImpl(Context context, T view) {
        this.mContext = context;
        this.mView = view;
        if (mView instanceof LifecycleOwner){
            owner = (LifecycleOwner) mView;
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        this.owner = null;
    }

    @Override
    public void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void destroy() {
        cancelRequest();
        mView = null;
        mContext = null;
    }

    @SuppressWarnings("unchecked")
    public <E> SubscribeProxy<E> createObservable(Observable<E> observable) {
        // With an owner, the proxy subscribes through AutoDispose scoped to that lifecycle, so the
        // subscription is disposed at the matching end event. Without one, only the RxObservable
        // binding applies.
        if (owner != null) {
            Observable<E> boundObservable = RxObservable.bindToLifecycle(observable, this);
            Lifecycle lifecycle = owner.getLifecycle();
            ObservableSubscribeProxy<E> proxy = boundObservable.as(AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycle)));
            return new SubscribeProxy<>(proxy);
        }
        Observable<E> boundObservable = RxObservable.bindToLifecycle(observable, this);
        return new SubscribeProxy<>(boundObservable);
    }

    public void cancelRequest() {
        // Subscriptions are looked up by this object. The entry is removed even when absent, and
        // the log is written and its requests disposed only when one existed.
        CompositeDisposable compositeDisposable = RxObservable.subscriptions.get(this);
        if (compositeDisposable != null) {
            LogUtils.d("RxObservable tag ==== " , toString());
            compositeDisposable.dispose();
        }
        RxObservable.subscriptions.remove(this);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }
}
