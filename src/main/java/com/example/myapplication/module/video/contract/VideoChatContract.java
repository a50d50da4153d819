/*
 * Declares the presenter for a running video chat, which joins a channel on the server and updates
 * the Agora uid. The View adds nothing to IView, and neither request reports back to it.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface VideoChatContract {

    /**
     * Empty: the presenter's results are only logged, so there is no view callback.
     */
    interface View extends IView {

    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * 加入
         *
         * @param channelName 频道名称
         * @param channelUid  频道uid
         * @param userId      用户id
         */
        void join(String channelName, String channelUid, String userId);

        /**
         * Annotated so that an observed Lifecycle calls these on ON_CREATE, ON_DESTROY and every
         * event.
         */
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
         * 更新声网uid
         *
         * @param agoraUid 声网uid
         */
        void updateAgoraUid(int agoraUid);
    }
}
