/*
 * Declares the view and presenter pair for gifts: the presenter fetches the gift list and sends
 * gifts, and the view gets each result through a show callback. The presenter's lifecycle methods
 * are annotated so a LifecycleOwner's create, destroy and other events reach it.
 */
package com.example.myapplication.module.common.gift;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.GiftInfo;

import java.util.List;

public interface GiftContract {
    interface View extends IView {

        /**
         * Can be called twice for one getGiftList: once with the cached list and again if the
         * server list differs.
         */
        void showGiftList(List<GiftInfo> gifts);

        void showGiftListError();

        /**
         * Gets the gift that was sent together with the server response, whose coin balance is
         * already stored.
         */
        void showGiveGiftSuccess(GiftInfo giftInfo, CoinsResultModel body);

        void showGiveGiftError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        void getGiftList();

        /**
         * Every value goes out as a string request parameter; empty channelName and giftType are
         * left out.
         */
        void giveUserGifts(GiftInfo giftInfo, String channelName, String giftCode, String giftType, String num, String recipientUserId);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event);

        /**
         * Owner whose lifecycle events drive onCreate, onDestroy and onLifecycleChange.
         */
        void setLifecycleOwner(LifecycleOwner lifecycleOwner);
    }
}
