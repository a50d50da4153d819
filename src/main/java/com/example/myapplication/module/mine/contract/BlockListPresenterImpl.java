/*
 * Loads the blocked-user list and unblocks single users through the mine API. Both requests go
 * through createObservable from the base presenter and report through ErrorDisposableObserver's
 * onSuccess and onFailure. Every callback checks mView for null before reporting a result or an
 * error.
 */
package com.example.myapplication.module.mine.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.Block;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.List;

public class BlockListPresenterImpl extends BasePresenterImpl<BlockedListContract.View> implements BlockedListContract.Presenter {
    /**
     * Fetched once when the presenter is built and shared by both requests.
     */
    private final IMineApi api = ApiFactory.getProvider().getMineApi();

    public BlockListPresenterImpl(Context context, BlockedListContract.View view) {
        super(context, view);
    }

    @Override
    public void getBlockList() {
        createObservable(api.getBlockList()).subscribe(new ErrorDisposableObserver<List<Block>>() {
            @Override
            public void onSuccess(List<Block> data) {
                if (mView != null) {
                    mView.showBlockList(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    // The error code and message are dropped; the view only learns that loading
                    // failed.
                    mView.showBlockListError();
                }
            }
        });

    }

    @Override
    public void removeBlock(final String userId) {
        HashMap<String, String> map = new HashMap<>();
        // The user id is sent under the key blockUserId.
        map.put("blockUserId", userId);
        createObservable(api.removeBlock(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    // The captured userId goes back with the Boolean result, so the view can match
                    // each response to its row even when several removals overlap.
                    mView.onRemoveBlockResult(data, userId);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    // No user id is passed on failure, so the view cannot tell which removal
                    // failed.
                    mView.showRemoveBlockError();
                }
            }
        });
    }


}
