// Stand-in for the Google Play Billing Library: a client with no Play store behind it. It connects
// at once, lists details for whatever SKU ids are asked, and answers every purchase flow unpaid
// (USER_CANCELED, no purchase) unless a test has called setTestPurchase first; purchases made that
// way stay owned (and show in queryPurchasesAsync) until consumed. Listeners run on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The purchase the next matching buy flow delivers; only setTestPurchase sets it. */
    private static String testPurchaseSku;
    private static String testPurchaseJson;
    private static boolean testPurchasePending;

    /** Purchases made and not yet consumed, as the store would keep them between app runs. */
    private static final List<OwnedPurchase> ownedPurchases = new ArrayList<>();

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook: the next launchBillingFlow for {@code sku} (any SKU when null) delivers one
     * PURCHASED purchase to the purchases-updated listener instead of USER_CANCELED. With a null
     * {@code originalJson} the purchase JSON is made from the flow: product id, a new order id and
     * purchase token, and the obfuscated account id the app passed in BillingFlowParams; otherwise
     * the given JSON is the purchase as it is. The signature is the Base64 SHA-256 of the JSON.
     */
    public static void setTestPurchase(String sku, String originalJson) {
        synchronized (ownedPurchases) {
            testPurchaseSku = sku;
            testPurchaseJson = originalJson;
            testPurchasePending = true;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.skusList) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.skuType);
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            post(() -> listener.onSkuDetailsResponse(
                    new BillingResult(BillingResponseCode.DEVELOPER_ERROR, e.getMessage()), null));
            return;
        }
        post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * Returns OK once the flow "opens"; its outcome goes to the purchases-updated listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU details must be set");
        }
        String sku = params.skuDetails.getSku();
        Purchase purchase = null;
        String error = null;
        synchronized (ownedPurchases) {
            if (testPurchasePending && (testPurchaseSku == null || testPurchaseSku.equals(sku))) {
                testPurchasePending = false;
                try {
                    String json = testPurchaseJson != null ? testPurchaseJson : purchaseJson(sku, params);
                    purchase = new Purchase(json, sign(json));
                    ownedPurchases.add(new OwnedPurchase(params.skuDetails.getType(), purchase));
                } catch (JSONException e) {
                    error = e.getMessage();
                }
            }
        }
        final Purchase bought = purchase;
        final String failure = error;
        post(() -> {
            if (bought != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(bought);
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), purchases);
            } else if (failure != null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.DEVELOPER_ERROR, failure), null);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!ready) {
            post(() -> listener.onConsumeResponse(disconnected(), params.purchaseToken));
            return;
        }
        boolean consumed = false;
        synchronized (ownedPurchases) {
            for (Iterator<OwnedPurchase> it = ownedPurchases.iterator(); it.hasNext(); ) {
                if (params.purchaseToken.equals(it.next().purchase.getPurchaseToken())) {
                    it.remove();
                    consumed = true;
                    break;
                }
            }
        }
        final BillingResult result = consumed
                ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
        post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (ownedPurchases) {
            for (OwnedPurchase owned : ownedPurchases) {
                if (owned.skuType.equals(skuType)) {
                    purchases.add(owned.purchase);
                }
            }
        }
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    private String purchaseJson(String sku, BillingFlowParams params) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("orderId", "GPA." + UUID.randomUUID());
        json.put("packageName", context.getPackageName());
        json.put("productId", sku);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseState", 0);
        json.put("purchaseToken", UUID.randomUUID().toString().replace("-", ""));
        if (params.obfuscatedAccountId != null) {
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
        }
        json.put("quantity", 1);
        json.put("acknowledged", false);
        return json.toString();
    }

    private static String sign(String json) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static final class OwnedPurchase {
        final String skuType;
        final Purchase purchase;

        OwnedPurchase(String skuType, Purchase purchase) {
            this.skuType = skuType;
            this.purchase = purchase;
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(context, listener);
        }
    }
}
