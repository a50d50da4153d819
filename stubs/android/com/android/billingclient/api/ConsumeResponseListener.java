// Stand-in for the Google Play Billing Library: receives the result of consuming a purchase token.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
