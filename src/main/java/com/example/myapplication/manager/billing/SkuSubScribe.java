/*
 * Subscription sku reporting the SUBS type; buy() creates it when isSubscribe is true.
 */
package com.example.myapplication.manager.billing;

import com.android.billingclient.api.BillingClient;

/**
 * 订阅的Sku
 */
public class SkuSubScribe extends SkuAbstract {
    public SkuSubScribe(String skuId) {
        super(skuId);
    }

    @Override
    public String getSkuType() {
        return BillingClient.SkuType.SUBS;
    }
}
