/*
 * LiveData that delivers each setValue at most once: setValue raises the pending flag, and the
 * wrapping observer forwards a value only if it can clear that flag.
 */
package com.example.myapplication.manager.billing;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单次事件，防止重复通知
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * 标识事件是否可用
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Only a warning; registration still proceeds, and the first wrapper to clear the flag
        // gets the value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        /**
         * 观察事件变化、事件就绪
         */
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                /**
                 * 检查是否就绪
                 */
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * 设置事件就绪、更新内容
     */
    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag is raised before super.setValue because dispatch to active observers happens
        // inside that call.
        pending.set(true);
        super.setValue(value);
    }
}
