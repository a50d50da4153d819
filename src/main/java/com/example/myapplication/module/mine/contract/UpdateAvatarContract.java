/*
 * Contract for changing the avatar: the presenter sends a new avatar path, and the view receives
 * the resulting media record or an error. The lifecycle methods carry @OnLifecycleEvent
 * annotations for use as an observer.
 */
package com.example.myapplication.module.mine.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.UserInfo;

public interface UpdateAvatarContract {

    interface Presenter extends IPresenter {
        void updateAvatar(String avatarPath);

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

    interface View extends IView {

        /**
         * The updated avatar comes back as a UserInfo.Media record rather than a plain URL string.
         */
        void onUpdateAvatarSuccess(UserInfo.Media data);

        void showUpdateAvatarError();
    }
}
