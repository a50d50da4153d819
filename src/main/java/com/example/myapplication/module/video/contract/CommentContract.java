/*
 * Declares the view and presenter for a call's comment flow. The presenter loads the call's result
 * by channel name, searches avatars and submits a rating with tags. Each of the three requests has
 * its own success and error callback on the view.
 */
package com.example.myapplication.module.video.contract;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.myapplication.base.IPresenter;
import com.example.myapplication.base.IView;
import com.example.myapplication.model.AvatarSearchModel;
import com.example.myapplication.model.AvatarSearchParam;
import com.example.myapplication.model.CallResult;

import java.util.List;

public interface CommentContract {

    interface View extends IView {

        void showCallResult(CallResult result);

        void showCallResultError();

        void showAvatarSearchResult(List<AvatarSearchModel> list);

        void showAvatarSearchError();

        /**
         * Takes a Boolean object rather than a boolean, so the presenter forwards the server's
         * value without unboxing it.
         */
        void showCommentResult(Boolean result);

        void showCommentError();
    }

    interface Presenter extends IPresenter {
        @Override
        void destroy();

        void getCallResult(String channelName);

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
         * The implementation passes this list straight to the API rather than wrapping it in a map
         * like the other two calls.
         */
        void searchAvatar(List<AvatarSearchParam> keywords);

        void setLifecycleOwner(LifecycleOwner owner);

        /**
         * channelName, score and tags are sent under the same keys.
         */
        void submitComment(String channelName, int score, List<String> tags);
    }
}
