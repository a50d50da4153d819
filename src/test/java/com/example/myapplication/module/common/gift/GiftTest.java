/*
 * Sends gifts from the gift dialog of a chat. A new user with 120 coins gets a message from Anna
 * through StandIn, then opens the chat and its gift dialog. One test buys a 10-coin gift and
 * checks the balance on the server, in the client and on screen, and that the gift animation ran.
 * The other taps a 299-coin gift, more than the balance, which opens the recharge dialog and
 * leaves the balance unchanged.
 */
package com.example.myapplication.module.common.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.Coins;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J27: sending a gift from the gift dialog of a chat with a broadcaster. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class GiftTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /** A new user (120 coins) gets a message from Anna, opens the chat and its gift dialog. */
    private static GiftDialogFragment giftDialog(PhoneDriver phone) {
        // The pop-ups cover the tabs, so they are closed first.
        Coins.closePopUps(phone);
        // An IM from b1001 makes Anna appear in the messages list; the test finds her there by
        // that display name.
        StandIn.post("/control/im", "{\"fromUserId\":\"b1001\",\"content\":\"Hi\"}");
        phone.tap("Messages");
        assertTrue(phone.runUntil(() -> phone.find("Anna") != null, 8000));
        phone.tap("Anna");
        assertTrue(phone.runUntil(() -> phone.find("send_gift") != null, 8000));
        phone.tap("send_gift");
        // 999 is one of the catalogue's prices. Once it shows, the balance and the other prices
        // are expected on screen too.
        assertTrue("catalogue", phone.runUntil(() -> phone.find("999") != null, 8000));
        assertTrue(phone.texts().containsAll(List.of("120", "10", "30", "99", "299")));
        // The dialog may sit inside a child fragment manager, so the search walks the whole tree.
        return find(((FragmentActivity) phone.foreground()).getSupportFragmentManager().getFragments());
    }

    private static GiftDialogFragment find(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            GiftDialogFragment found = f instanceof GiftDialogFragment ? (GiftDialogFragment) f
                    : find(f.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSentGiftLowersTheBalanceOnServerAndScreen() {
        PhoneDriver phone = Coins.newUserOnMain();
        GiftDialogFragment dialog = giftDialog(phone);

        // No drawable before the tap, so the later non-null check shows the send set one.
        assertNull(dialog.binding.scaleGift.getDrawable());
        phone.tap("10");
        // 120 - 10 = 110.
        assertTrue(phone.runUntil(() -> phone.find("110") != null, 8000));
        assertEquals(110, Coins.serverCoins());
        assertEquals(110, CoinManager.getInstance().getAvailableCoins2());
        assertNotNull("the gift's animation played", dialog.binding.scaleGift.getDrawable());
    }

    @Test
    public void aGiftCostingMoreThanTheBalanceOpensTheCoinsDialog() {
        PhoneDriver phone = Coins.newUserOnMain();
        GiftDialogFragment dialog = giftDialog(phone);

        phone.tap("299");
        // The recharge dialog is added as a child of the gift dialog under this tag.
        assertTrue(phone.runUntil(() -> dialog.getChildFragmentManager().findFragmentByTag("RechargeDialogFragment") instanceof RechargeDialogFragment, 3000));
        assertTrue(phone.runUntil(() -> phone.find("My Coins:120") != null, 8000));
        // Still 120: no coins were spent.
        assertEquals(120, Coins.serverCoins());
    }
}
