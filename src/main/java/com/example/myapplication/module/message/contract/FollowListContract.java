/*
 * Contract between the followed-users list and its presenter. The presenter fetches one numbered
 * page at a time. The view receives either the page's FriendInfo list or a load error for that
 * same page number, and it uses that number to decide between replacing the list and appending to
 * it.
 */
package com.example.myapplication.module.message.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.FriendInfo;

import java.util.List;

public interface FollowListContract {

    interface View extends IView {

        /**
         * page is the number that was requested, so 1 means a fresh list.
         */
        void showFriends(int page, List<FriendInfo> list);

        /**
         * Called instead of showFriends when the request for that page fails.
         */
        void showLoadError(int page);
    }

    interface Presenter extends IPresenter {

        @Override
        void destroy();

        void getFriendList(int page);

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
