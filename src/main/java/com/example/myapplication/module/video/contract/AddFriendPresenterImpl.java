/*
 * Sends the add-friend request for one user and passes the server's answer to the view. On a true
 * answer it also posts a RefreshFollowedEvent on the default EventBus, so other screens can reload
 * their followed lists. Each callback checks mView, because the response may arrive after the view
 * is gone.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.event.RefreshFollowedEvent;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddFriendPresenterImpl extends BasePresenterImpl<AddFriendContract.View> implements AddFriendContract.Presenter {
    private IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public AddFriendPresenterImpl(Context context, AddFriendContract.View view) {
        super(context, view);
    }

    @Override
    public void addFriend(String broadcasterId) {
        HashMap<String, String> map = new HashMap<>();
        // The id is sent under the key followUserId, so the request follows the given user.
        map.put("followUserId", String.valueOf(broadcasterId));
        createObservable(api.addFriend(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (mView != null) {
                    mView.showAddFriendResult(result);
                }
                // The event is posted even if no view is attached, because its receivers are other
                // subscribers, not this view.
                if (result) {
                    EventBus.getDefault().post(new RefreshFollowedEvent(true, ""));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showAddFriendError();
                }
            }
        });
    }
}
