/*
 * Used by buy() when no details are cached: it queries details for the sku ids with the sku's
 * type, caches them through addSkuDetails, then launches the buy flow with the order number. It
 * calls billingClient directly, so it runs through manager.run.
 */
package com.example.myapplication.manager.billing;

import android.app.Activity;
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

class SkuDetailsBuyTask implements Runnable {

    public SkuDetailsBuyTask(BillingClientManager manager, List skuIds, SkuAbstract skuAbstract, Activity activity, String orderNo) {
        this.manager = manager;
        this.skuIds = skuIds;
        this.skuAbstract = skuAbstract;
        this.activity = activity;
        this.orderNo = orderNo;
    }

    public final BillingClientManager manager;
    public final List skuIds;
    public final SkuAbstract skuAbstract;
    public final Activity activity;
    public final String orderNo;
    @Override
    public void run() {

        // 查询Sku详情后再调起购买
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        // The type comes from skuAbstract, so a subscription sku is queried as SUBS.
        params.setSkusList(this.skuIds).setType(skuAbstract.getSkuType());
        manager.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                LogUtils.log(Log.INFO, BillingClientManager.TAG, String.format("billingResult %s , %s", billingResult.getResponseCode(), billingResult.getDebugMessage()));
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    // Caching with the requested sku's type gives the entries the same subclass as
                    // skuAbstract.
                    BillingClientManager.addSkuDetails(manager, skuAbstract.getSkuType(), list);
                    // Goes through manager.run again because the client may have disconnected
                    // while the query was in flight; the sku is read back from skuMap after
                    // caching.
                    manager.run(new BuyFlowLauncher(manager, manager.skuMap.get(skuAbstract.skuId), orderNo, activity));
                } else {
                    if (manager.purchaseCallback != null) {
                        // An OK result with no details means the store doesn't know the sku,
                        // reported as "No this SkuDetails"; other failures carry the library's
                        // debug message.
                        manager.purchaseCallback.onPurchaseFailed(BillingClientManager.BillingFailType.SKU_DETAIL_FAIL.code, billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK ? "No this SkuDetails" : billingResult.getDebugMessage());
                    }
                }
            }
        });
    }
}
