/*
 * Requests the call duration for a channel and shows a loading indicator around the request.
 * getCallDuration sends the channel name through the video API obtained from ApiFactory. The
 * observer routes the reply: success goes to showCallDuration, failure to showError and completion
 * to hideLoading. Every callback reads mView from the base presenter again before using it.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

/**
 * 通话间隔时长
 */
public class CallDurationPresenterImpl extends BasePresenterImpl<CallDurationContract.View>
        implements CallDurationContract.Presenter {

    public CallDurationPresenterImpl(Context context, CallDurationContract.View view) {
        super(context, view);
    }

    /**
     * 获取通话间隔时长
     *
     * @param channelName 频道名称
     */
    @Override
    public void getCallDuration(String channelName) {
        // Without a view nothing is requested at all, so no loading indicator is shown and no
        // callback fires.
        if (mView == null) {
            return;
        }
        // Shown before the request starts; in this method it is hidden only in onComplete below.
        mView.showLoading();

        // The request carries a single entry: the channel name under the key channelName.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("channelName", channelName);
        IVideoApi api = ApiFactory.getProvider().getVideoApi();
        createObservable(api.getCallDuration(paramMap))
                .subscribe(new ErrorDisposableObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // The reply must be a non-null Integer: another type fails the cast, and
                        // null fails unboxing into showCallDuration(int).
                        // Checked again because the reply arrives later, after mView may have
                        // changed.
                        if (mView != null) {
                            mView.showCallDuration(count);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showError();
                        }
                    }

                    // Completion is where the loading indicator shown at the start of
                    // getCallDuration is hidden.
                    @Override
                    public void onComplete() {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                });
    }
}
