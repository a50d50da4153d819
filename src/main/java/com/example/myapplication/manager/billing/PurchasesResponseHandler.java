/*
 * Handles the purchase query made at connect time and forwards successful, non-empty lists to
 * manager.onPurchasesUpdated, so leftover purchases go through the same check-and-consume path as
 * new ones.
 */
package com.example.myapplication.manager.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

class PurchasesResponseHandler implements PurchasesResponseListener {
    public final BillingClientManager manager;

    public PurchasesResponseHandler(BillingClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        LogUtils.log(Log.INFO, BillingClientManager.TAG, String.format("billingResult %s , %s, list.size=%s", billingResult.getResponseCode(), billingResult.getDebugMessage(), list.size()));
        // A failed or empty query is only logged; forwarding it would have onPurchasesUpdated
        // report PURCHASES_UPDATED_FAIL.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
            manager.onPurchasesUpdated(billingResult, list);
        }
    }
}
