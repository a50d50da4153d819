/*
 * Checks that a broadcaster blocked through the report API appears on the blocked list opened from
 * the mine tab, and that unblocking there empties the server's list. The block is posted straight
 * to the API with blockingFirst, so it is on the server before the UI opens. The list is then
 * driven by taps and polled with runUntil.
 */
package com.example.myapplication.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.module.mine.activity.BlockedListActivity;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/** J20 the blocked list, opened from the mine tab. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class BlockedListTest {
    @BeforeClass
    public static void server() {
        // Runs once before any test in the class, and every test here talks to this server.
        StandIn.ensureStarted();
    }

    @Test
    public void aBlockedBroadcasterIsUnblockedFromTheList() {
        PhoneDriver phone = MineSteps.atMain();
        // Blocked as the broadcaster page's report dialog does: a report in the "Block" category.
        Map<String, String> block = new HashMap<>();
        block.put("broadcasterId", "b1001");
        block.put("complainCategory", "Block");
        ApiFactory.getProvider().getMineApi().report(block).blockingFirst();

        phone.tap("tab_mine");
        phone.tap("blocked_list_layout");
        assertTrue(phone.waitFor(BlockedListActivity.class, 5000));
        // The list loads asynchronously, so this waits up to 5 s for the row of b1001, whose
        // nickname is Anna.
        assertTrue(phone.runUntil(() -> phone.texts().contains("Anna"), 5000));
        phone.tap("unblock");
        assertTrue(phone.runUntil(() -> !phone.texts().contains("Anna"), 5000));
        // The server's block list must also be empty, not just the view.
        assertEquals(0, ApiFactory.getProvider().getMineApi().getBlockList().blockingFirst().getData().size());
    }
}
