/*
 * Starts a call with another user and loads user details for it. createChannel builds the channel
 * request and getUserInfo fetches a profile. Both go through one IVideoApi taken from ApiFactory
 * when the presenter is built. On success each hands its model to the view; a failure of either
 * request calls onCallEnded, so a failed profile lookup also reports the call as ended.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 通话
 */
public class CallPresenterImpl extends BasePresenterImpl<CallContract.View> implements CallContract.Presenter {

    /**
     * Created once per presenter instance and shared by both requests.
     */
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public CallPresenterImpl(Context context, CallContract.View view) {
        super(context, view);
    }

    /**
     * 根据对方用户id, 创建频道
     *
     * @param toUserId 用户id
     * @param source   来源
     * @param isFree   是否免费
     */
    @Override
    public void createChannel(String toUserId, int source, boolean isFree) {
        // The list of supported video SDK ids sent with the request; it holds the single value 1.
        List<Integer> sdkIds = new ArrayList<>();
        sdkIds.add(1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        // A fresh random UUID on each call, so repeated createChannel calls carry different
        // session ids.
        params.put("clientSessionId", UUID.randomUUID());
        params.put("callType", 1);
        params.put("callSource", source);
        params.put("playSupportType", 1);
        params.put("supportVideoSdks", sdkIds);
        // isFree travels as a boolean and source as an int, both unchanged from the caller.
        params.put("isFree", isFree);
        createObservable(api.getChannel(params))
                .subscribe(new ErrorDisposableObserver<ChannelModel>() {
                    @Override
                    public void onSuccess(ChannelModel model) {
                        if (mView != null) {
                            mView.showChannel(model);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failed channel request ends the call on the view instead of showing an
                        // error callback.
                        if (mView != null) {
                            mView.onCallEnded();
                        }
                    }
                });
    }

    /**
     * 获取用户基本信息
     *
     * @param userId 用户id
     */
    @Override
    public void getUserInfo(String userId) {
        createObservable(api.getUserInfo(userId))
                .subscribe(new ErrorDisposableObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo info) {
                        if (mView != null) {
                            mView.showUserInfo(info);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.onCallEnded();
                        }
                    }
                });
    }
}
