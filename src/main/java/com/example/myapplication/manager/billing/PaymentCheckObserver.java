/*
 * Observes the server's checkPayment answer for one purchase. It consumes the purchase through
 * manager.run only on TRUE and reports CHECK_PAYMENT otherwise or on a network error.
 */
package com.example.myapplication.manager.billing;

import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.example.myapplication.net.ErrorDisposableObserver;

class PaymentCheckObserver extends ErrorDisposableObserver {
    public final BillingClientManager manager;
    public final Purchase purchase;
    public PaymentCheckObserver(BillingClientManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }
    @Override
    public void onSuccess(Object o) {
        Boolean result = (Boolean)o;
        // Only the Boolean.TRUE instance consumes; false or null goes to the failure branch, whose
        // message shows the value, for example "bool: false".
        if (result == Boolean.TRUE) {
            final ConsumeResponseListener listener = new ConsumeResponseHandler(manager, purchase);
            manager.run(new ConsumeTask(manager, purchase, listener));
        } else {
            if (manager.purchaseCallback != null) {
                manager.purchaseCallback.onPurchaseFailed(BillingClientManager.BillingFailType.CHECK_PAYMENT.code, "bool: " + result);
            }
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (manager.purchaseCallback != null) {
            manager.purchaseCallback.onPurchaseFailed(BillingClientManager.BillingFailType.CHECK_PAYMENT.code, e.getMessage());
        }
    }
}
