/*
 * Receives the billing library's acknowledge-purchase result and branches on whether the response
 * code is OK, holding a reference to an AcknowledgeTask in its public task field.
 */
package com.example.myapplication.manager.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public AcknowledgeTask task;

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            throw null;
        }
        throw null;
    }
}
