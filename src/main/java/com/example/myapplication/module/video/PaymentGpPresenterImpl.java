package com.example.myapplication.module.video;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class PaymentGpPresenterImpl extends BasePresenterImpl<PaymentGpContract.View> implements PaymentGpContract.Presenter {
    private final IMineApi api;

    public PaymentGpPresenterImpl(Context mContext, PaymentGpContract.View mView) {
        super(mContext, mView);
        api = ApiFactory.getProvider().getMineApi();
    }

    @Override
    public void checkPayment(Purchase purchase) {
        // Key names are the server's field names and must not be renamed.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", purchase.getOrderId());
        map.put("purchaseData", purchase.getOriginalJson());
        map.put("signature", purchase.getSignature());
        // The check is posted through checkPayment with the three fields below. The server's Boolean
        // reaches the view, and a request failure calls onPaymentFailed.
        createObservable(this.api.checkPayment(map)).subscribe(new ErrorDisposableObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean success) {
                // A null payload passes through unchanged as a null verdict.
                // The view may be gone by the time the response arrives, so every callback checks
                // it first.
                if (mView != null) {
                    mView.onPaymentChecked(purchase, success);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.onPaymentFailed();
                }
            }
        });
    }
}
