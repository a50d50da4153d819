/*
 * Shared helpers for the coins tests. They bring a phone to the main screen and dismiss the two
 * pop-ups a new user sees. Three reads check state off the screen: the server balance through the
 * app's API, the request log StandIn keeps, and the billing client's unconsumed purchases. The
 * reads block or poll, so callers can use them inside runUntil conditions.
 */
package com.example.myapplication.manager;

import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.example.myapplication.manager.billing.BillingClientManager;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Steps and server reads shared by the coins tests. */
public final class Coins {
    private Coins() {
    }

    /** A new device's first start: fast login, skip registration, the main screen. */
    public static PhoneDriver newUserOnMain() {
        return PhoneDriver.newUserOnMain();
    }

    /** Closes the gifted-coins pop-up, then the promotion pop-up queued behind it. */
    public static void closePopUps(PhoneDriver phone) {
        // Two passes, because a second pop-up appears once the first is closed. Each pass waits up
        // to 8 s for a "close" view and fails the test if none appears.
        for (int i = 0; i < 2; i++) {
            assertTrue(phone.runUntil(() -> phone.find("close") != null, 8000));
            phone.tap("close");
        }
    }

    /** The user's balance as the server keeps it, asked through the app's own API. */
    public static int serverCoins() {
        // blockingFirst makes this a synchronous call on the test thread, so it can be polled from
        // a runUntil condition.
        return ApiFactory.getProvider().getCommonApi().getCoinsInfo().blockingFirst().getData().getAvailableCoins();
    }

    /** How many requests to this API path the server got after time millis. */
    public static int requestsSince(long millis, String path) {
        int count = 0;
        // Counts entries strictly later than millis whose path contains the given text as a
        // substring. A short path therefore also matches longer paths that include it.
        for (JsonElement e : JsonParser.parseString(StandIn.get("/control/requests")).getAsJsonObject().getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("time").getAsLong() > millis
                    && e.getAsJsonObject().get("path").getAsString().contains(path)) {
                count++;
            }
        }
        return count;
    }

    /** How many purchases of this product the billing client still holds unconsumed. */
    public static int owned(PhoneDriver phone, String sku) {
        // -1 means the callback has not run yet. The one-element array lets the lambda write the
        // count.
        int[] owned = {-1};
        BillingClientManager.getInstance().billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {
            // Set to 0 first, so an empty purchase list still ends the wait below, with a count of
            // 0.
            owned[0] = 0;
            list.forEach(p -> owned[0] += p.getSkus().contains(sku) ? 1 : 0);
        });
        // The wait's result is not checked: if the callback does not run within 3 s, -1 is
        // returned.
        phone.runUntil(() -> owned[0] >= 0, 3000);
        return owned[0];
    }
}
