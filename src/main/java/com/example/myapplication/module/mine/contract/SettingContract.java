/*
 * Contract for the settings screen, whose only request is logout. The view hears of success or
 * failure with no data. The presenter restates the lifecycle methods with @OnLifecycleEvent so a
 * Lifecycle can drive it when observed.
 */
package com.example.myapplication.module.mine.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface SettingContract {

    interface View extends IView {

        void onLogoutSuccess();

        /**
         * No error code or message is passed to the view.
         */
        void onLogoutError();
    }

    interface Presenter extends IPresenter {

        void logout();

        @Override
        void destroy();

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
