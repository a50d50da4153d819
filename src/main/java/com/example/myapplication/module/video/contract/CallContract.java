/*
 * Declares the view and presenter roles for a call between users. The presenter creates a channel
 * to another user and fetches user info. The view receives the channel, user info and call start
 * and end notices. Like the other contracts, it re-declares the lifecycle callbacks for its owner.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.UserInfo;

public interface CallContract {
    interface View extends IView {
        void showChannel(ChannelModel channelModel);
        void onCallStarted();
        void onCallEnded();
        void showUserInfo(UserInfo userInfo);
    }
    interface Presenter extends IPresenter {
        /**
         * The created channel is expected to come back through showChannel; source and isFree are
         * passed with the request as given.
         */
        void createChannel(String toUserId, int source, boolean isFree);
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
}
