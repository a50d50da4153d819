/*
 * Presenter for gifts that serves the gift list from GiftManager's cache and then refreshes it
 * from the server, and sends a gift to a recipient. Results reach the view only while mView is
 * set; after a successful send, the returned coin balance is stored in CoinManager before the view
 * is told.
 */
package com.example.myapplication.module.common.gift;

import android.content.Context;
import android.text.TextUtils;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.module.common.ICommonApi;
import com.example.myapplication.module.component.GiftManager;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftPresenterImpl extends BasePresenterImpl<GiftContract.View> implements GiftContract.Presenter {

    private final ICommonApi api;

    public GiftPresenterImpl(Context context, GiftContract.View view) {
        super(context, view);
        api = ApiFactory.getProvider().getCommonApi();
    }

    @Override
    public void getGiftList() {
        if (mView == null) return;
        // Copy of the cache taken before the request, because updateGifts clears and refills the
        // same list object the view was given.
        final List<GiftInfo> shown = new ArrayList<>(GiftManager.getInstance().gifts);
        // A non-empty cache is shown at once, without waiting for the network.
        if(GiftManager.getInstance().gifts.size()>0){
            // The view gets GiftManager's own list, not a copy, so later updateGifts calls change
            // what it holds.
            mView.showGiftList(GiftManager.getInstance().gifts);
        }
        createObservable(api.getGiftList()).subscribe(new ErrorDisposableObserver<List<GiftInfo>>() {
            @Override
            public void onSuccess(List<GiftInfo> gifts) {
                // The cache keeps only gifts with a drawable, so it is refilled first and compared
                // with what the view was shown; the view is shown it again only when they differ.
                GiftManager.getInstance().updateGifts(gifts);
                // If the cache held 5 gifts and the server sends 6, one of them without a
                // drawable, the 5 that are kept are compared with the copy and are shown again
                // only if they differ in order or content.
                if(GiftManager.getInstance().isGiftListChanged(shown)){
                    if(mView!=null){
                        mView.showGiftList(GiftManager.getInstance().gifts);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null)
                    mView.showGiftListError();
            }
        });
    }

    @Override
    public void giveUserGifts(GiftInfo giftInfo, String channelName, String giftCode, String giftType, String num, String recipientUserId) {
        // channelName and giftType are added only when non-empty; the other three are always put.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(channelName)) {
            params.put("channelName", channelName);
        }
        params.put("giftCode", giftCode);
        if (!TextUtils.isEmpty(giftType)) {
            params.put("giftType", giftType);
        }
        params.put("num", num);
        params.put("recipientUserId", recipientUserId);
        createObservable(api.sendGiftToBroadcaster(params)).subscribe(new ErrorDisposableObserver<CoinsResultModel>() {
            @Override
            public void onSuccess(CoinsResultModel body) {
                if(mView!=null){
                    // The balance from the response is stored before the view is told, so the view
                    // can read the new value.
                    CoinManager.getInstance().updateCoins(body.getCoins());
                    mView.showGiveGiftSuccess(giftInfo, body);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (mView != null)
                    mView.showGiveGiftError();
            }
        });
    }
}
