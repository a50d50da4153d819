/*
 * Declares the exchange for picking up a call. The presenter accepts a call by channel name, and
 * the view gets the Boolean result or an error.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface OnCallContract {

    interface View extends IView {

        void showPickUpResult(Boolean success);

        void showPickUpError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * Annotated so that a Lifecycle the presenter observes calls these on ON_CREATE,
         * ON_DESTROY and every event.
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

        void pickUp(String channelName);

        void setLifecycleOwner(LifecycleOwner owner);
    }
}
