/*
 * Contract between screens that need the user's profile and strategy together and the presenter
 * that fetches both. The view receives either onUserInfoLoaded with the combined result or onError
 * with a message. The presenter's lifecycle annotations tie it to its owner's create, destroy and
 * every other lifecycle event.
 */
package com.example.myapplication.module.login.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.UserInfoAndStrategy;

public interface GetUserInfoStrategyContract {
    interface View extends IView {
        void onUserInfoLoaded(UserInfoAndStrategy data);

        void onError(String message);
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * Takes the id of the user whose profile is fetched alongside the strategy.
         */
        void getUserInfoAndStrategy(String userId);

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
