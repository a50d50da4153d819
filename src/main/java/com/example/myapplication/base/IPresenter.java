package com.example.myapplication.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Presenter接口基类
 */
public interface IPresenter extends LifecycleObserver {

    /**
     * create
     * @param owner 拥有该生命周期的activity或者fragment
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(@NonNull LifecycleOwner owner);
    /**
     * destroy
     * @param owner 拥有该生命周期的activity或者fragment
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(@NonNull LifecycleOwner owner);
    /**
     * 生命周期变化的监听
     * @param owner 拥有该生命周期的activity或者fragment
     * @param event 生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event);

    /**
     * 销毁
     */
    void destroy();
}
