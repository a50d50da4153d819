/*
 * Declares the view and presenter roles for adding a user as a friend. The presenter takes a user
 * id and reports back through showAddFriendResult or showAddFriendError. It also re-declares the
 * lifecycle callbacks so they run on create, on destroy and on every event of its owner.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface AddFriendContract {
    interface View extends IView {
        void showAddFriendResult(Boolean success);
        void showAddFriendError();
    }
    interface Presenter extends IPresenter {
        void addFriend(String id);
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
        /**
         * The owner set here is the lifecycle whose events reach the annotated callbacks.
         */
        void setLifecycleOwner(LifecycleOwner owner);
    }
}
