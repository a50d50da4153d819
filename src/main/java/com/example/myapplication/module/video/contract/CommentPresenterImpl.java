/*
 * Runs the three requests behind the comment flow: call result lookup, avatar search and comment
 * submission. Each method builds its parameters, wraps the matching IVideoApi call with
 * createObservable from the base presenter and subscribes an observer. The observer forwards
 * success or failure to the view's paired callbacks. None of them shows or hides a loading
 * indicator, and all share one API instance held in a field. Each callback checks mView again
 * because it runs after the reply arrives.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.AvatarSearchModel;
import com.example.myapplication.model.AvatarSearchParam;
import com.example.myapplication.model.CallResult;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.List;

/**
 * 评论
 */
public class CommentPresenterImpl extends BasePresenterImpl<CommentContract.View>
        implements CommentContract.Presenter {

    /**
     * Taken from ApiFactory once, when the presenter is constructed.
     */
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public CommentPresenterImpl(Context context, CommentContract.View view) {
        super(context, view);
    }

    /**
     * 获取通话记录详情
     *
     * @param channelName 频道名称
     */
    @Override
    public void getCallResult(String channelName) {
        // The call result is looked up by channel name alone.
        HashMap<String, String> param = new HashMap<>();
        param.put("channelName", channelName);
        createObservable(api.getCallResult(param))
                .subscribe(new ErrorDisposableObserver<CallResult>() {
                    @Override
                    public void onSuccess(CallResult result) {
                        if (mView != null) {
                            mView.showCallResult(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showCallResultError();
                        }
                    }
                });
    }

    /**
     * 头像搜索
     *
     * @param params 搜索参数
     */
    @Override
    public void searchAvatar(List<AvatarSearchParam> params) {
        // Unlike the other two methods, the list of AvatarSearchParam goes to the API as it is,
        // with no map around it.
        createObservable(api.searchAvatar(params))
                .subscribe(new ErrorDisposableObserver<List<AvatarSearchModel>>() {
                    @Override
                    public void onSuccess(List<AvatarSearchModel> list) {
                        // Only the list type is checked here, so a wrong element
                        // type surfaces later, where the view reads an element.
                        if (mView != null) {
                            mView.showAvatarSearchResult(list);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showAvatarSearchError();
                        }
                    }
                });
    }

    /**
     * 评论提交
     *
     * @param channelName 频道名称
     * @param score       评分
     * @param tags        标签
     */
    @Override
    public void submitComment(String channelName, int score, List<String> tags) {
        // Object values let the String name, the autoboxed Integer score and the tag list share
        // one map.
        HashMap<String, Object> param = new HashMap<>();
        param.put("channelName", channelName);
        param.put("score", score);
        param.put("tags", tags);
        createObservable(api.submitComment(param))
                .subscribe(new ErrorDisposableObserver<Boolean>() {
                    // The Boolean is passed on without unboxing, so the view gets exactly the
                    // object the observer received.
                    @Override
                    public void onSuccess(Boolean result) {
                        if (mView != null) {
                            mView.showCommentResult(result);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failed submission only notifies the view; nothing is retried.
                        if (mView != null) {
                            mView.showCommentError();
                        }
                    }
                });
    }
}
