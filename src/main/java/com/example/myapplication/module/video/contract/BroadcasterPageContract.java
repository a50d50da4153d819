/*
 * Declares the view and presenter roles for one broadcaster's page. The view has one success and
 * one error method for each of four presenter calls: charge media, extra info, online status and
 * unlocking a media item. Like the other contracts, it re-declares the lifecycle callbacks for its
 * owner.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.BroadcasterExtraInfo;
import com.example.myapplication.model.UserInfo;

import java.util.List;

public interface BroadcasterPageContract {
    interface View extends IView {
        void showExtraInfo(BroadcasterExtraInfo extraInfo);
        void showExtraInfoError();
        void showChargeMedia(List<UserInfo.Media> medias);
        void showChargeMediaError();
        /**
         * The media passed back is the one given to unlockMedia, so the view knows which item to
         * update.
         */
        void showUnlockResult(Boolean success, UserInfo.Media media);
        void showUnlockError();
        void showOnlineStatus(String onlineStatus);
        void showOnlineStatusError();
    }
    interface Presenter extends IPresenter {
        @Override
        void destroy();
        void getChargeMedia(String broadcasterId);
        void getExtraInfo(String broadcasterId);
        void getUserOnlineStatus(String broadcasterId);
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
        /**
         * Unlocks one paid media item, identified by its owner's user id and its media id.
         */
        void unlockMedia(UserInfo.Media media);
    }
}
