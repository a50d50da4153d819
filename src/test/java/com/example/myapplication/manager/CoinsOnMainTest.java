/*
 * End-to-end checks of the main screen's coin flow for a new user. The gifted-coins pop-up comes
 * first, then the promotion pop-up, whose price button completes a test purchase; neither shows
 * again after a restart. A second test checks that the balance on the mine tab follows a value
 * pushed from StandIn. Each test starts from a fresh device through Coins.newUserOnMain.
 */
package com.example.myapplication.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.example.myapplication.MainActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J26 gifted coins and J25 promotion pop-ups on the main screen; J28 the balance shown. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class CoinsOnMainTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void giftedCoinsThenThePromotionWhoseButtonBuysIt_neitherComesBack() {
        PhoneDriver phone = Coins.newUserOnMain();
        assertTrue("gifted coins", phone.runUntil(() -> phone.find("Welcome! Free coins for your first call: 120") != null, 8000));
        // Waits for the client-side balance to reach 120 as well as the text, before the pop-up is
        // dismissed.
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == 120, 5000));
        phone.tap("close");

        assertTrue("promotion", phone.runUntil(() -> phone.find("$2.99") != null, 5000));
        assertTrue(phone.texts().containsAll(java.util.List.of("300", "$0.99", "67%\nOFF")));
        // Arms the billing client so the next purchase flow for this product completes inside the
        // test.
        BillingClient.setTestPurchase("promo_coins_300", null);
        phone.tap("price_layout");
        // 420 is the 120 gifted coins plus the 300 the promotion shows. The dialog must also be
        // gone.
        assertTrue("bought", phone.runUntil(() -> phone.topDialog() == null && Coins.serverCoins() == 420, 8000));
        assertNull(PromotionManager.getInstance().recharge);

        phone.restart();
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        // Gives a delayed pop-up 3 s to appear before asserting that none did.
        phone.run(3000);
        assertNull("no pop-up on the next start", phone.topDialog());
    }

    @Test
    public void theBalanceShownFollowsTheServer() {
        PhoneDriver phone = Coins.newUserOnMain();
        Coins.closePopUps(phone);
        phone.tap("Mine");
        assertTrue(phone.runUntil(() -> phone.find("120") != null, 5000));

        // The new balance is set only on the server; the app must pick it up without a request
        // from the test.
        StandIn.post("/control/coins", "{\"coins\":777}");
        assertTrue("pushed over the socket", phone.runUntil(() -> phone.find("777") != null, 5000));
        assertEquals(777, CoinManager.getInstance().getAvailableCoins2());
    }
}
