/*
 * Requests the broadcaster wall and the online status of a batch of users through the video API,
 * and forwards each outcome to the view. Wall requests pack category, tag, limit, the remote-image
 * flag and a fixed page of 1 into one map. The limit is echoed to both view methods. Every
 * callback checks mView first, because a response may arrive after the view is detached.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.BroadcasterWall;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class BroadcasterWallPresenterImpl extends BasePresenterImpl<BroadcasterWallContract.View> implements BroadcasterWallContract.Presenter {
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public BroadcasterWallPresenterImpl(Context context, BroadcasterWallContract.View view) {
        super(context, view);
    }

    @Override
    public void getBroadcasterWall(String category, final String tag, final int limit, boolean isRemoteImageUrl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", category);
        map.put("tag", tag);
        // The map holds mixed value types (strings, an int and a boolean), which is why it is
        // typed with Object values.
        map.put("limit", limit);
        map.put("isRemoteImageUrl", isRemoteImageUrl);
        // Every call asks for page 1, so the limit alone decides how many entries come back.
        map.put("page", 1);
        createObservable(api.getBroadcasterWall(map)).subscribe(new ErrorDisposableObserver<List<BroadcasterWall>>() {
            @Override
            public void onSuccess(List<BroadcasterWall> wallList) {
                if (mView != null) {
                    mView.showBroadcasterWall(wallList, limit);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showBroadcasterWallError(limit);
                }
            }
        });
    }

    @Override
    public void getUserListOnlineStatus(String[] userIdList) {
        createObservable(api.getUserListOnlineStatus(userIdList)).subscribe(new ErrorDisposableObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement extras) throws JSONException {
                if (mView != null) {
                    mView.showUserListOnlineStatus(extras);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showUserListOnlineStatusError();
                }
            }
        });
    }
}
