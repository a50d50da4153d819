/*
 * Contract for the registration step, which saves basic profile data with an optional invitation
 * code and can load user info. The view gets the save result together with the submitted data, or
 * an error. Presenter lifecycle methods carry @OnLifecycleEvent annotations for use as a lifecycle
 * observer.
 */
package com.example.myapplication.module.mine.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.BaseUserInfo;
import com.example.myapplication.model.UserInfo;

public interface RegistrationContract {

    interface View extends IView {

        void showUserInfo(UserInfo userInfo);

        void showUserInfoError();
        
        /**
         * userInfo is the object given to saveBasicInfo, handed back so the view has the submitted
         * values with the Boolean.
         */
        void onSaveBasicInfoResult(Boolean success, BaseUserInfo userInfo);

        void showBasicInfoError();
    }

    interface Presenter extends IPresenter {

        /**
         * A null or empty invitationCode is left out of the request.
         */
        void saveBasicInfo(BaseUserInfo baseUserInfo, String invitationCode);

        void getUserInfo(String userId);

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
