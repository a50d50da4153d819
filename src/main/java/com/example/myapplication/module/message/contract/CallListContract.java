/*
 * Contract between the call history list screen and its presenter. The view receives a page number
 * with a list of VideoRecord rows. The presenter loads those rows from the local database and,
 * through the OnLifecycleEvent annotations, reacts to lifecycle create, destroy and every other
 * event once a LifecycleOwner is set.
 */
package com.example.myapplication.module.message.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.db.VideoRecord;

import java.util.List;

public interface CallListContract {

    interface View extends IView {

        void showCalls(int page, List<VideoRecord> list);
    }

    interface Presenter extends IPresenter {

        @Override
        void destroy();

        void getCallsFromDatabase();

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
