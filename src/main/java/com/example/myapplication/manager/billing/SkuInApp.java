/*
 * One-time purchase sku reporting the INAPP type; buy() creates it when isSubscribe is false.
 */
package com.example.myapplication.manager.billing;

import com.android.billingclient.api.BillingClient;

/**
 * In-App Sku
 */
public class SkuInApp extends SkuAbstract {
    public SkuInApp(String skuId) {
        super(skuId);
    }

    @Override
    public String getSkuType() {
        return BillingClient.SkuType.INAPP;
    }
}
