/*
 * Pairs the view and presenter for fetching the call duration of one channel: the presenter takes
 * a channel name and reports a count or an error back to the view.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface CallDurationContract {

    interface View extends IView {

        void showCallDuration(int count);

        void showError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        void getCallDuration(String channelName);

        /**
         * These lifecycle methods are annotated so that, once the presenter observes a Lifecycle,
         * ON_CREATE, ON_DESTROY and every event (ON_ANY) reach it without manual calls.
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
