/*
 * Defines the view and presenter pair for the blocked-users screen: the presenter issues the list
 * and unblock requests, and the view receives their results. The presenter restates the IPresenter
 * lifecycle methods with @OnLifecycleEvent, so they run when it observes a Lifecycle.
 */
package com.example.myapplication.module.mine.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.Block;

import java.util.List;

public interface BlockedListContract {

    interface View extends IView {

        void showBlockList(List<Block> data);

        void showBlockListError();

        /**
         * data is the server's Boolean, which may be false. userId is the id that was sent.
         */
        void onRemoveBlockResult(Boolean data, String userId);

        void showRemoveBlockError();
    }

    interface Presenter extends IPresenter {

        void getBlockList();

        void removeBlock(String userId);

        @Override
        void destroy();

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        void onCreate(@NonNull LifecycleOwner owner);

        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(@NonNull LifecycleOwner owner);

        /**
         * ON_ANY runs this method for every event, including ON_CREATE and ON_DESTROY, which also
         * have their own methods.
         */
        @Override
        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        void onLifecycleChange(@NonNull LifecycleOwner owner, Lifecycle.Event event);

        void setLifecycleOwner(LifecycleOwner owner);
    }
}
