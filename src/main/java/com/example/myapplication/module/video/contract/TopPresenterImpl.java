/*
 * Fetches the user or broadcaster ranking from the video API and hands the Rank to the view. Both
 * methods send the same single-entry map and differ only in the API call. They share the view
 * callbacks, so when both run at once the view ends up showing whichever reply arrives last.
 */
package com.example.myapplication.module.video.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.Rank;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

/**
 * 榜单
 */
public class TopPresenterImpl extends BasePresenterImpl<TopContract.View>
        implements TopContract.Presenter {

    /**
     * One API instance from ApiFactory, created with the presenter and used by both rankings.
     */
    private final IVideoApi api = ApiFactory.getProvider().getVideoApi();

    public TopPresenterImpl(Context context, TopContract.View view) {
        super(context, view);
    }

    /**
     * 用户排行榜
     *
     * @param count 数量
     */
    @Override
    public void getUserRank(int count) {
        // An Integer-valued map: a count of 10 is stored as the Integer 10 under the key count,
        // not as text.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("count", count);
        createObservable(api.getUserRank(params))
                .subscribe(new ErrorDisposableObserver<Rank>() {
                    @Override
                    public void onSuccess(Rank rank) {
                        if (mView != null) {
                            mView.showRank(rank);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A failure of either ranking reports showRankError; no code or message is
                        // passed on.
                        if (mView != null) {
                            mView.showRankError();
                        }
                    }
                });
    }

    /**
     * 主播排行榜
     *
     * @param count 数量
     */
    @Override
    public void getBroadcasterRank(int count) {
        // Same parameters as getUserRank; only the API method differs.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("count", count);
        createObservable(api.getBroadcasterRank(params))
                .subscribe(new ErrorDisposableObserver<Rank>() {
                    @Override
                    public void onSuccess(Rank rank) {
                        if (mView != null) {
                            mView.showRank(rank);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        if (mView != null) {
                            mView.showRankError();
                        }
                    }
                });
    }
}
