/*
 * Contract for the launch check. The presenter loads the app config and validates a stored token.
 * For each call the view receives either a success callback carrying the config or the validity
 * flag, or a failure callback with no details. Lifecycle annotations tie the presenter to its
 * owner.
 */
package com.example.myapplication.module.login.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.google.gson.JsonElement;

public interface SplashContract {
    interface View extends IView {
        void onAppConfigLoaded(JsonElement data);

        void onAppConfigFailed();

        void onTokenValidated(Boolean valid);

        void onTokenInvalid();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * ver is sent as the request's ver query parameter.
         */
        void getAppConfig(int ver);

        void isValidToken(String token);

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
