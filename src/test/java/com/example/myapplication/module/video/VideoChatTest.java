package com.example.myapplication.module.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.module.video.activity.RechargeActivity;
import com.example.myapplication.module.video.activity.VideoChatActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J14 with J30: the video chat's text chat, its translation, a gift, and hanging up. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class VideoChatTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void endCall() {
        Calls.endCall();
    }

    @Test
    public void typedTextReachesTheBroadcasterHersComesBackTranslatedAndAFollowAndAGiftGoOut() {
        PhoneDriver phone = Calls.userWithCoins(500);
        Calls.callAnna(phone);
        VideoChatActivity chat = Calls.pickedUp(phone);
        assertTrue("the broadcaster's video shows", phone.runUntil(() -> chat.remoteCanvas != null, 3000));

        phone.type("edit", "Hello Anna");
        phone.tap("send_message");
        assertTrue(phone.runUntil(() -> StandIn.get("/control/chat").contains("Hello Anna"), 3000));
        StandIn.post("/control/chat", "{\"content\":\"Nice to meet you\"}");
        assertTrue(phone.runUntil(() -> phone.texts().contains("[en] Nice to meet you"), 5000));

        phone.tap("add_friend");
        assertTrue("followed", phone.runUntil(() -> phone.find("add_friend") == null, 3000));

        int before = CoinManager.getInstance().getAvailableCoins2();
        phone.tap("send_gift");
        assertTrue(phone.runUntil(() -> phone.find("10") != null, 5000));
        phone.tap("10");
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == before - 10, 5000));
    }

    @Test
    public void aUserWhoNeverRechargedHangsUpIntoTheCoinsScreenNotTheRating() {
        PhoneDriver phone = Calls.userWithCoins(500);
        Calls.callAnna(phone);
        Calls.pickedUp(phone);
        phone.tap("close");
        phone.tap("confirm");
        assertTrue(phone.waitFor(RechargeActivity.class, 5000));
        assertNotNull("the coins dialog", phone.topDialog());
    }
}
