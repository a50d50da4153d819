/*
 * Consumes one purchase by its purchase token and passes the result to the given listener. It
 * calls billingClient directly, so it is scheduled through manager.run, which connects first.
 */
package com.example.myapplication.manager.billing;

import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

class ConsumeTask implements Runnable {
    public final BillingClientManager manager;
    public final Purchase purchase;
    public final ConsumeResponseListener listener;

    public ConsumeTask(BillingClientManager manager, Purchase purchase, ConsumeResponseListener listener) {
        this.manager = manager;
        this.purchase = purchase;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        String token = purchase.getPurchaseToken();
        consumeParams.setPurchaseToken(token);
        final ConsumeParams params = consumeParams.build();
        // Asynchronous; the listener is called later with the result and the token.
        manager.billingClient.consumeAsync(params, listener);
    }
}
