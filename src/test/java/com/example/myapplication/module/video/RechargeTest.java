/*
 * Tests coin purchases from the coins dialog. coinsDialog brings a new user with 120 gifted coins
 * to the dialog, and each test taps a price row. The result is judged from three sides: the
 * requests the app sent (counted by Coins.requestsSince with the CREATE_ORDER and VERIFY keys),
 * the server's balance from Coins.serverCoins, and the app's own balance and goods list.
 * BillingClient.setTestPurchase decides what the billing client answers; when it is not set, the
 * order is created but no purchase completes. The last test checks that hanging up a call opens
 * RechargeActivity.
 */
package com.example.myapplication.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.Coins;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.PromotionManager;
import com.example.myapplication.module.video.activity.RechargeActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J24: buying coins from the coins dialog, through the billing client to the server; its screen after a call. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class RechargeTest {
    /**
     * Key given to Coins.requestsSince to count the order-creation requests sent after a start
     * time.
     */
    private static final String CREATE_ORDER = "39f161b3-0f3a-4ce1-9ff9-aacd0c65ac80";
    /**
     * Key for the purchase verification requests, counted the same way.
     */
    private static final String VERIFY = "7a66868e-fb2e-48a0-b5fc-817c55ceb7b1";

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /** A new user (120 gifted coins) opens the coins dialog from the mine tab. */
    private static PhoneDriver coinsDialog() {
        PhoneDriver phone = Coins.newUserOnMain();
        Coins.closePopUps(phone);
        phone.tap("Mine");
        phone.tap("coin_layout");
        // runUntil waits up to 8 seconds for the goods list to load, using the $19.99 row as the
        // sign that it is there.
        assertTrue("goods listed", phone.runUntil(() -> phone.find("$19.99") != null, 8000));
        return phone;
    }

    @Test
    public void thePurchaseNotCompletedLeavesTheBalance() {
        PhoneDriver phone = coinsDialog();
        assertTrue(phone.texts().containsAll(List.of("My Coins:120", "Special offer", "$0.99", "$4.99", "$9.99")));
        // Wall-clock start time, so requests left by earlier tests against the same server are not
        // counted.
        long start = System.currentTimeMillis();

        phone.tap("$4.99");
        assertTrue("order created", phone.runUntil(() -> Coins.requestsSince(start, CREATE_ORDER) == 1, 8000));
        // Gives a verify request two seconds to show up. With no test purchase set, none should,
        // and both balances stay at 120.
        phone.run(2000);
        assertEquals(0, Coins.requestsSince(start, VERIFY));
        assertEquals(120, Coins.serverCoins());
        assertTrue(phone.texts().contains("My Coins:120"));
    }

    @Test
    public void aTestPurchaseOfThePromotionIsCreditedConsumedAndLeavesTheList() {
        PhoneDriver phone = coinsDialog();
        BillingClient.setTestPurchase("promo_coins_300", null);

        phone.tap("$0.99"); // the promotion's row comes first
        // 120 gifted plus the promotion's 300 gives 420, expected on screen, on the server and in
        // CoinManager.
        assertTrue("credited", phone.runUntil(() -> phone.texts().contains("My Coins:420"), 8000));
        assertEquals(420, Coins.serverCoins());
        assertEquals(420, CoinManager.getInstance().getAvailableCoins2());
        // 0 owned means the purchase was consumed. The promotion's row and PromotionManager's
        // recharge are gone as well.
        assertEquals(0, Coins.owned(phone, "promo_coins_300"));
        assertFalse(phone.texts().contains("Special offer"));
        assertEquals(null, PromotionManager.getInstance().recharge);
    }

    @Test
    public void aPurchaseTheServerRefusesStaysUnconsumed() {
        PhoneDriver phone = coinsDialog();
        // nanoTime makes the token unique, so the server cannot have seen it in an earlier run.
        String token = "refused-" + System.nanoTime();
        // No order number in the purchase: the server finds no order for it.
        BillingClient.setTestPurchase("coins_1200",
                "{\"productId\":\"coins_1200\",\"purchaseToken\":\"" + token + "\",\"purchaseState\":0}");
        long start = System.currentTimeMillis();

        phone.tap("$9.99");
        assertTrue("verified", phone.runUntil(() -> Coins.requestsSince(start, VERIFY) == 1, 8000));
        phone.run(1000);
        // The server refused the verification, so nothing is credited, the balance stays at 120,
        // and the purchase is still owned (1) rather than consumed.
        assertEquals(120, Coins.serverCoins());
        assertTrue(phone.texts().contains("My Coins:120"));
        assertEquals(1, Coins.owned(phone, "coins_1200"));
    }

    @Test
    public void afterACallTheCoinsScreenOpensAndBackLeavesIt() {
        PhoneDriver phone = Coins.newUserOnMain();
        Coins.closePopUps(phone);
        Calls.callAnna(phone);
        Calls.pickedUp(phone);
        StandIn.post("/control/hangUp", "{}");
        // A new user has never recharged, so the end of the call leads to RechargeActivity and not
        // to the rating of RatingTest.
        assertTrue(phone.waitFor(RechargeActivity.class, 8000));
        assertTrue("goods listed", phone.runUntil(() -> phone.find("$19.99") != null, 8000));

        phone.back();
        assertTrue(phone.waitFor(MainActivity.class, 3000));
    }
}
