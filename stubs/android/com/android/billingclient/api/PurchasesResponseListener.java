// Stand-in for the Google Play Billing Library: receives the purchases still owned (not consumed).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
