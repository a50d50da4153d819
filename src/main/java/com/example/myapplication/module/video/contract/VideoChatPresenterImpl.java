/*
 * Reports a joined channel and the local Agora uid to the server. join sends the channel name,
 * channel uid and user id; updateAgoraUid sends the uid as text. Neither touches the view: success
 * and failure are only written to the log through LogUtils, so a failed request leaves nothing on
 * screen.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class VideoChatPresenterImpl extends BasePresenterImpl<VideoChatContract.View>
        implements VideoChatContract.Presenter {

    /**
     * Created with the presenter and shared by both requests.
     */
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public VideoChatPresenterImpl(Context context, VideoChatContract.View view) {
        super(context, view);
    }

    @Override
    public void join(String channelName, String channelUid, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        params.put("channelUid", channelUid);
        params.put("userId", userId);
        createObservable(api.join(params))
                .subscribe(new ErrorDisposableObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // String concatenation logs the Boolean as text, so a null value appears
                        // as "null" rather than throwing.
                        LogUtils.i("加入是否成功="+isSuccess);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        LogUtils.e("加入失败="+errorMsg);
                    }
                });
    }

    @Override
    public void updateAgoraUid(int agoraUid) {
        // The map holds strings, so the int is converted first: a uid of 12345 goes out as
        // "12345".
        HashMap<String, String> params = new HashMap<>();
        params.put("agoraUid", String.valueOf(agoraUid));
        createObservable(api.updateAgoraUid(params))
                .subscribe(new ErrorDisposableObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        LogUtils.i("更新成功="+isSuccess);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Only errorMsg is logged; errorCode is dropped.
                        LogUtils.e("更新失败="+errorMsg);
                    }
                });
    }
}
