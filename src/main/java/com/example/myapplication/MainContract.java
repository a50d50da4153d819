/*
 * Defines how the main screen and its presenter talk. The presenter fetches a promotion for a pay
 * channel and follows the lifecycle of the owner it is given. The view receives either an error
 * signal or a recharge result.
 */
package com.example.myapplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.Recharge;

public interface MainContract {
    public interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * The outcome reaches the view through showError or showRecharge.
         */
        void getPromotion(String payChannel);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(@NonNull LifecycleOwner lifecycleOwner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(@NonNull LifecycleOwner lifecycleOwner);

        /**
         * ON_ANY makes this run for every lifecycle event, in addition to the separate onCreate
         * and onDestroy callbacks.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onLifecycleChange(@NonNull LifecycleOwner lifecycleOwner, Lifecycle.Event event);

        void setLifecycleOwner(LifecycleOwner lifecycleOwner);
    }

    interface View extends IView {
        void showError();

        /**
         * The recharge may be null, so implementations must handle a missing value.
         */
        void showRecharge(@Nullable Recharge recharge);
    }
}
