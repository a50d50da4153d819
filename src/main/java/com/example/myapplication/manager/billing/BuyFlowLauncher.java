/*
 * Opens the Google Play purchase screen for one sku that has cached details and reports whether
 * the screen opened. It calls billingClient directly, so callers schedule it through manager.run
 * so the client is connected first.
 */
package com.example.myapplication.manager.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;

/**
 * 调起GP购买流程
 */
class BuyFlowLauncher implements Runnable {
    public final BillingClientManager manager;
    public final SkuAbstract sku;
    public final String orderNo;
    public final Activity activity;
    public BuyFlowLauncher(BillingClientManager manager, SkuAbstract sku, String orderNo, Activity activity) {
        this.manager = manager;
        this.sku = sku;
        this.orderNo = orderNo;
        this.activity = activity;
    }
    @Override
    public void run() {
        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        SkuDetails skuDetails = sku.details;
        billingBuilder.setSkuDetails(skuDetails).setObfuscatedAccountId(orderNo);
        final BillingResult billingResult = manager.billingClient.launchBillingFlow(activity, billingBuilder.build());
        LogUtils.log(Log.INFO, BillingClientManager.TAG, String.format("billingResult %s , %s", billingResult.getResponseCode(), billingResult.getDebugMessage()));
        if (manager.purchaseCallback != null) {
            // OK here means only that the flow launched; the purchase result arrives later in
            // onPurchasesUpdated.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                manager.purchaseCallback.onBuyFlowLaunched();
            } else {
                manager.purchaseCallback.onPurchaseFailed(BillingClientManager.BillingFailType.LAUNCHER_BUY_FLOW_FAIL.code, billingResult.getDebugMessage());
            }
        }
    }
}
