/*
 * Declares the coin goods exchange for recharging. The presenter loads the goods for one pay
 * channel, and the view receives a list of Recharge items or an error.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.Recharge;

import java.util.List;

public interface RechargeContract {

    interface View extends IView {

        /**
         * May be called twice for one request: once with cached goods and once more with the
         * server's goods when they differ.
         */
        void showCoinGoods(List<Recharge> list);

        void showCoinGoodsError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        void getCoinGoods(String payChannel);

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
