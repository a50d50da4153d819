/*
 * Fetches a promotion offer for the main screen and passes the result to its view. getPromotion
 * builds a one-entry parameter map and wraps the API call with the base presenter's
 * createObservable. It then subscribes an observer that sends failures to showError and successes
 * to showRecharge.
 */
package com.example.myapplication;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class MainPresenterImpl extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    private final IVideoApi api;

    public MainPresenterImpl(Context context, MainContract.View view) {
        super(context, view);
        // The API is taken from the ApiFactory provider, which MyApplication.onCreate installs.
        this.api = ApiFactory.getProvider().getVideoApi();
    }

    @Override
    public void getPromotion(String payChannel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payChannel", payChannel);
        createObservable(this.api.getPromotion(params)).subscribe(new ErrorDisposableObserver<Recharge>() {
            @Override
            public void onFailure(int msgCode, String msg) {
                // The result arrives asynchronously, so the view is checked for null inside each
                // callback rather than once when the request starts.
                if (mView != null) {
                    mView.showError();
                }
            }

            @Override
            public void onSuccess(Recharge recharge) {
                if (mView != null) {
                    mView.showRecharge(recharge);
                }
            }
        });
    }
}
