/*
 * Contract for the profile editing screen. The presenter loads user info and the language list,
 * changes media items and saves edited fields, and the view gets each result or an error.
 * Lifecycle methods carry @OnLifecycleEvent so the presenter reacts to an owner's events when it
 * is observing one.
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

import java.util.List;

public interface EditProfileContract {

    interface View extends IView {

        void showUserInfo(UserInfo data);

        void showUserInfoError();

        void showLanguageList(List<String> data);

        void showLanguageListError();

        /**
         * Receives the whole media list returned after a change, not only the changed item.
         */
        void showMediaList(List<UserInfo.Media> data);

        /**
         * Gets the mediaPath argument of the failed updateMedia call, so the view can tell which
         * item failed.
         */
        void showUpdateMediaError(String mediaPath);

        /**
         * The Boolean can be false even when the request itself succeeded.
         */
        void onSaveUserInfoResult(Boolean data);

        void showSaveUserInfoError();
    }

    interface Presenter extends IPresenter {

        void getUserInfo(String userId);

        void getLanguageList();

        /**
         * Only the mediaPath argument is passed back on failure; the request uses
         * media.getMediaPath(). An action of 3 is the only value that also shows loading first.
         */
        void updateMedia(int action, UserInfo.Media media, String mediaPath);

        void saveUserInfo(BaseUserInfo baseUserInfo);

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
