/*
 * MVP contract for loading one user's profile by id: the view gets onUserInfoLoaded with the
 * profile, possibly more than once in the implementation here, or onUserInfoError when the fetch
 * fails. Lifecycle methods carry OnLifecycleEvent so lifecycle events can reach the presenter.
 */
package com.example.myapplication.module.common.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.UserInfo;

public interface UserInfoContract {

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        void getUserInfo(String userId);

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

    interface View extends IView {
        void onUserInfoLoaded(UserInfo userInfo);

        void onUserInfoError();
    }
}
