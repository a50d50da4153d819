/*
 * Prefetches SkuDetails for a list of sku ids of one type into manager.skuMap, with no callback.
 * It runs at connect time so buy() can later launch the flow without a query.
 */
package com.example.myapplication.manager.billing;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

class SkuDetailsQueryTask implements Runnable {

    public SkuDetailsQueryTask(BillingClientManager manager, List skuIds, String skuType) {
        this.manager = manager;
        this.skuIds = skuIds;
        this.skuType = skuType;
    }

    public final BillingClientManager manager;
    public final List skuIds;
    public final String skuType;

    @Override
    public void run() {

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // At connect time the ids are the recharge codes and the type is INAPP.
        params.setSkusList(this.skuIds).setType(this.skuType);

        manager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                LogUtils.log(Log.INFO, BillingClientManager.TAG, String.format("billingResult %s , %s", billingResult.getResponseCode(), billingResult.getDebugMessage()));
                LogUtils.log(Log.INFO, BillingClientManager.TAG, "list=" + list);
                // Failures and empty responses are only logged; buy() falls back to
                // SkuDetailsBuyTask for any sku not cached.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    // addSkuDetails maps skuType to the class: INAPP becomes SkuInApp, anything
                    // else SkuSubScribe.
                    BillingClientManager.addSkuDetails(manager, skuType, list);
                }
            }
        });
    }
}
