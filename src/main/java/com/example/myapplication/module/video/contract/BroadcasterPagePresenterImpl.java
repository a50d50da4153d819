/*
 * Loads data for a broadcaster page through the video API and forwards each result to the view.
 * Three calls are plain fetches by broadcaster id: charge media, extra info and online status.
 * Each maps success and failure onto the matching pair of view methods. unlockMedia also drives
 * the view's loading indicator around its request. Every callback checks mView first, since a
 * response may arrive after the view is detached.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.BroadcasterExtraInfo;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.List;

public class BroadcasterPagePresenterImpl extends BasePresenterImpl<BroadcasterPageContract.View> implements BroadcasterPageContract.Presenter {
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public BroadcasterPagePresenterImpl(Context context, BroadcasterPageContract.View view) {
        super(context, view);
    }

    @Override
    public void getChargeMedia(String broadcasterId) {
        createObservable(api.getChargeMedia(broadcasterId)).subscribe(new ErrorDisposableObserver<List<UserInfo.Media>>() {
            @Override
            public void onSuccess(List<UserInfo.Media> videos) {
                // The list goes to the view as received; it is not filtered or copied here.
                if (mView != null) {
                    mView.showChargeMedia(videos);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showChargeMediaError();
                }
            }
        });
    }

    @Override
    public void getExtraInfo(String broadcasterId) {
        createObservable(api.getBroadcasterExtraInfo(broadcasterId)).subscribe(new ErrorDisposableObserver<BroadcasterExtraInfo>() {
            @Override
            public void onSuccess(BroadcasterExtraInfo extraInfo) {
                if (mView != null) {
                    mView.showExtraInfo(extraInfo);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showExtraInfoError();
                }
            }
        });
    }

    @Override
    public void getUserOnlineStatus(String broadcasterId) {
        createObservable(api.getUserOnlineStatus(broadcasterId)).subscribe(new ErrorDisposableObserver<String>() {
            @Override
            public void onSuccess(String onlineStatus) {
                if (mView != null) {
                    mView.showOnlineStatus(onlineStatus);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showOnlineStatusError();
                }
            }
        });
    }

    @Override
    public void unlockMedia(final UserInfo.Media media) {
        // Without a view there is nothing to show the result on, so no request is sent at all.
        if (mView == null) {
            return;
        }
        mView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        // The broadcaster is taken from the media's user id, so the caller passes only the media
        // item.
        map.put("broadcasterId", media.getUserId());
        map.put("mediaId", media.getMediaId());

        createObservable(api.unlockMedia(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (mView != null) {
                    mView.showUnlockResult(success, media);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.showUnlockError();
                }
            }

            // The loading indicator shown before the request is hidden here, when the observable
            // completes.
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }
}
