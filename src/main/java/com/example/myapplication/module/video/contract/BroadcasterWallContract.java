/*
 * Declares the view and presenter roles for the broadcaster wall, which is a list of broadcasters
 * filtered by category and tag. The list has a companion lookup of online status for a batch of
 * user ids. Like the other contracts, it re-declares the lifecycle callbacks for its owner.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.BroadcasterWall;
import com.google.gson.JsonElement;

import java.util.List;

import org.json.JSONException;

public interface BroadcasterWallContract {
    interface View extends IView {
        /**
         * The limit of the request is handed back with the list, and with the error, so the view
         * can tell which request answered.
         */
        void showBroadcasterWall(List<BroadcasterWall> wallList, int limit);
        void showBroadcasterWallError(int limit);
        void showUserListOnlineStatusError();
        /**
         * The view parses the raw status JSON itself and may throw JSONException while doing so.
         */
        void showUserListOnlineStatus(JsonElement extras) throws JSONException;
    }
    interface Presenter extends IPresenter {
        @Override
        void destroy();
        void getBroadcasterWall(String category, String tag, int limit, boolean isRemoteImageUrl);
        void getUserListOnlineStatus(String[] userIdList);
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
