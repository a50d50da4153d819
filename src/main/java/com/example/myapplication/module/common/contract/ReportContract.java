/*
 * MVP contract for acting on another user: reporting, lifting a block and unfriending, each with a
 * success and a failure callback on the view. The presenter redeclares its lifecycle methods with
 * OnLifecycleEvent so a lifecycle owner it observes can invoke them on create, on destroy and on
 * every event.
 */
package com.example.myapplication.module.common.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;

public interface ReportContract {

    interface Presenter extends IPresenter {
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

        void removeBlock(String userId);

        /**
         * complainSub may be empty; the implementation then leaves it out of the request.
         */
        void report(String userId, String complainCategory, String complainSub);

        void setLifecycleOwner(LifecycleOwner owner);

        void unfriend(String userId);
    }

    interface View extends IView {
        void onReportResult(Boolean success, String complainCategory);

        void onReportFailed();

        void onRemoveBlockResult(Boolean success, String userId);

        void onRemoveBlockFailed();

        void onUnfriended(Boolean unfriended);

        void onUnfriendFailed();
    }
}
