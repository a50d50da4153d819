/*
 * Declares the ranking exchange. The presenter fetches either the user ranking or the broadcaster
 * ranking for a given count, and both reach the view through the same showRank and showRankError.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.Rank;

public interface TopContract {

    interface View extends IView {

        /**
         * Used for both rankings, so the view alone cannot tell which request a Rank came from.
         */
        void showRank(Rank rank);

        void showRankError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        /**
         * 用户排行榜
         *
         * @param count 数量
         */
        void getUserRank(int count);

        /**
         * 主播排行榜
         *
         * @param count 数量
         */
        void getBroadcasterRank(int count);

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
    }
}
