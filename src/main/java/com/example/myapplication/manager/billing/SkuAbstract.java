/*
 * Base type holding a sku id and its cached SkuDetails; subclasses supply the billing sku type
 * used in queries.
 */
package com.example.myapplication.manager.billing;

import com.android.billingclient.api.SkuDetails;

public abstract class SkuAbstract {
    public SkuAbstract(String skuId) {
        this.skuId = skuId;
    }
    public String skuId;

    public abstract String getSkuType();

    public SkuDetails details;
}
