/*
 * Contract for the login flow. The presenter takes an oauth type and a token. The view learns of
 * success with the LoginResultModel, or of failure with no details. The presenter's lifecycle
 * annotations let it react to its owner's create, destroy and every other lifecycle event.
 */
package com.example.myapplication.module.login.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.LoginResultModel;

public interface LoginContract {
    interface View extends IView {
        void onLoginSuccess(LoginResultModel data);

        void onLoginFailed();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * The oauth type is sent as a string form field next to the token.
         */
        void loginByOauth(int oauthType, String token);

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
