/*
 * Declares the hang-up exchange. The presenter ends the call for a channel, taking a numeric type
 * and whether to show a waiting dialog, and the view is told the Boolean result or an error.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

/**
 * 挂断
 */
public interface HangUpContract {

    interface View extends IView {

        /**
         * Receives the server's Boolean reply unchanged, as a boxed value.
         */
        void showHangUpResult(Boolean success);

        void showHangUpError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * 挂断
         *
         * @param channelName 频道名称
         * @param type        类型
         * @param showDialog  是否显示等待框
         */
        void hangUp(String channelName, int type, boolean showDialog);

        /**
         * As in the other contracts, these annotations let a Lifecycle deliver ON_CREATE,
         * ON_DESTROY and every event to the presenter once it is registered as an observer.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event);

        void setLifecycleOwner(LifecycleOwner owner);
    }
}
