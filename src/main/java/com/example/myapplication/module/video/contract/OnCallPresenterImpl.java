/*
 * Accepts a call by sending its channel name to the video API and forwards the Boolean result or
 * the failure to the view. Unlike hang-up, it shows no loading indicator and does not check the
 * view before sending the request.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

/**
 * 拨入
 */
public class OnCallPresenterImpl extends BasePresenterImpl<OnCallContract.View>
        implements OnCallContract.Presenter {

    public OnCallPresenterImpl(Context context, OnCallContract.View view) {
        super(context, view);
    }

    /**
     * 接收
     *
     * @param channelName 频道名称
     */
    @Override
    public void pickUp(String channelName) {
        // The request is sent even when no view is attached; only the callbacks check mView.
        HashMap<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        IVideoApi api = ApiFactory.getProvider().getVideoApi();
        createObservable(api.pickUp(params))
                .subscribe(new ErrorDisposableObserver<Boolean>() {
                    // The reply is passed on as the server's Boolean, without being unboxed.
                    @Override
                    public void onSuccess(Boolean pickUpResult) {
                        if (mView != null) {
                            mView.showPickUpResult(pickUpResult);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showPickUpError();
                        }
                    }
                });
    }
}
