/*
 * Sends the hang-up request for a channel and reports its outcome to the view. hangUp builds a
 * parameter map of strings and shows the loading indicator only if asked. It then subscribes an
 * observer that forwards success to showHangUpResult, failure to showHangUpError and completion to
 * hideLoading.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class HangUpPresenterImpl extends BasePresenterImpl<HangUpContract.View>
        implements HangUpContract.Presenter {

    public HangUpPresenterImpl(Context context, HangUpContract.View view) {
        super(context, view);
    }

    /**
     * 挂断
     *
     * @param channelName 频道名称
     * @param type        挂断类型
     * @param showDialog  加载条
     */
    @Override
    public void hangUp(String channelName, int type, boolean showDialog) {
        // With no view attached, the hang-up request is not sent at all.
        if (mView == null) {
            return;
        }
        // showDialog controls only the showing; hideLoading in onComplete runs either way.
        if (showDialog) {
            mView.showLoading();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        // The type goes out as its decimal text under the key handUpReason, e.g. 2 becomes "2",
        // because the map holds only strings.
        params.put("handUpReason", String.valueOf(type));
        params.put("remark", "");
        // The API is looked up on each call rather than kept in a field.
        IVideoApi api = ApiFactory.getProvider().getVideoApi();
        createObservable(api.hangUp(params))
                .subscribe(new ErrorDisposableObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean hangUpResult) {
                        if (mView != null) {
                            mView.showHangUpResult(hangUpResult);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showHangUpError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
