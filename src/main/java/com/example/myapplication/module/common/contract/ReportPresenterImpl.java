/*
 * Turns each view action into a string-map request to the mine API and passes the Boolean reply
 * back to the view, checking mView first since it can be null when the response arrives. Failures
 * call the matching failed callback without the code or message. A successful unfriend also posts
 * a RefreshFollowedEvent on the default EventBus.
 */
package com.example.myapplication.module.common.contract;

import android.content.Context;
import android.text.TextUtils;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.event.RefreshFollowedEvent;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ReportPresenterImpl extends BasePresenterImpl<ReportContract.View> implements ReportContract.Presenter {

    /**
     * Obtained once per presenter from the shared provider and reused for every request.
     */
    private final IMineApi mineApi = ApiFactory.getProvider().getMineApi();

    public ReportPresenterImpl(Context context, ReportContract.View view) {
        super(context, view);
    }

    @Override
    public void removeBlock(final String userId) {
        HashMap<String, String> map = new HashMap<>();
        // The server takes the blocked user's id under blockUserId; userId is passed back with the
        // result so the view knows which user changed.
        map.put("blockUserId", userId);
        createObservable(mineApi.removeBlock(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean removed) {
                if (null != mView) {
                    mView.onRemoveBlockResult(removed, userId);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (null != mView) {
                    mView.onRemoveBlockFailed();
                }
            }
        });
    }

    @Override
    public void report(String userId, final String complainCategory, String complainSub) {
        HashMap<String, String> map = new HashMap<>();
        // The reported user's id goes out under broadcasterId.
        map.put("broadcasterId", userId);
        map.put("complainCategory", complainCategory);
        // Example: complainSub "" or null sends only broadcasterId and complainCategory.
        if (!TextUtils.isEmpty(complainSub)) {
            map.put("complainSub", complainSub);
        }
        createObservable(mineApi.report(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean reported) {
                if (null != mView) {
                    // complainCategory is handed back alongside the result.
                    mView.onReportResult(reported, complainCategory);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (null != mView) {
                    mView.onReportFailed();
                }
            }
        });
    }

    @Override
    public void unfriend(final String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("followUserId", userId);
        createObservable(mineApi.unfriend(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean unfriended) {
                if (null != mView) {
                    mView.onUnfriended(unfriended);
                }
                // Posted only for a true result and whether or not the view is still attached; the
                // false flag marks a removal.
                if (unfriended) {
                    EventBus.getDefault().post(new RefreshFollowedEvent(false, userId));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (null != mView) {
                    mView.onUnfriendFailed();
                }
            }
        });
    }
}
