/*
 * Handles the consume result for one purchase. On success it finds a cached price, fires
 * PurchaseHandler.onPurchaseSuccess and then onPurchaseConsumed; on failure it reports
 * CONSUME_FAIL.
 */
package com.example.myapplication.manager.billing;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.manager.PurchaseHandler;

/**
 * 消耗结果监听
 */
class ConsumeResponseHandler implements ConsumeResponseListener {
    public final BillingClientManager manager;
    public final Purchase purchase;
    public ConsumeResponseHandler(BillingClientManager manager, Purchase purchase) {
        this.manager = manager;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String token) {
        LogUtils.log(Log.INFO, BillingClientManager.TAG, String.format("billingResult %s , %s, token=%s", billingResult.getResponseCode(), billingResult.getDebugMessage(), token));
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) { //消耗成功
            // Stays 0 when none of the purchase's skus are in priceMap, for example for a purchase
            // replayed at connect time in a new process, since only buy() fills priceMap.
            double price = 0;
            // If several skus have prices, the last one wins: skus [a, b] priced 1.0 and 6.0 give
            // 6.0.
            for (String sku : purchase.getSkus()) {
                if (manager.priceMap.get(sku) != null) {
                    //查找本地缓存中的sku对应的价格, 发送购买成功事件
                    price = manager.priceMap.get(sku);
                }
            }
            PurchaseHandler.onPurchaseSuccess(price, purchase.getSkus());
            LogUtils.log(Log.INFO, BillingClientManager.TAG, "skus=" + purchase.getSkus().toString());
            if (manager.purchaseCallback != null) {
                manager.purchaseCallback.onPurchaseConsumed(purchase.getSkus());
            }
        } else {
            if (manager.purchaseCallback != null) {
                manager.purchaseCallback.onPurchaseFailed(BillingClientManager.BillingFailType.CONSUME_FAIL.code, billingResult.getDebugMessage());
            }
        }
    }
}
