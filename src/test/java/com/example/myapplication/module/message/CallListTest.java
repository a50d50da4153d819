package com.example.myapplication.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.example.myapplication.module.video.Calls;
import com.example.myapplication.module.video.activity.OnCallActivity;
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

import java.util.List;

/** J11: the calls page of the messages tab, and what each way a call ends leaves there. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class CallListTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void endCall() {
        Calls.endCall();
    }

    @Test
    public void theCallsPageListsTheAccountsCallsNewestFirstWithTheDuration() {
        PhoneDriver phone = Calls.userWithCoins(500);
        Calls.callAnna(phone);
        phone.tap("hang_up");
        ring(phone, "b1002", 0);
        phone.tap("pick_up");
        assertTrue(phone.waitFor(VideoChatActivity.class, 5000));
        phone.run(1500);
        StandIn.post("/control/hangUp", "{}");
        assertTrue(phone.waitFor(RechargeActivity.class, 5000));
        phone.tap("root");
        assertTrue(phone.waitFor(MainActivity.class, 5000));

        List<String> texts = calls(phone);
        int maria = texts.indexOf("Maria");
        assertTrue(texts.get(maria + 1), texts.get(maria + 1).matches("Incoming call：\\d+s"));
        assertTrue("newest first", maria < texts.indexOf("Anna"));
    }

    @Test
    public void aCallThatRingsOutIsMissedWithABadgeUntilTheCallsAreSeenWhileARejectedOneIsNot() {
        PhoneDriver phone = Calls.userWithCoins(500);
        assertTrue(phone.tap("Messages"));
        ring(phone, "b1002", 0);
        phone.tap("hang_up");
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        phone.run(1000);
        assertNull("no badge for a rejected call", phone.find("badge_Num"));

        ring(phone, "b1005", 2);
        assertTrue("Mei gave up", phone.waitFor(MainActivity.class, 8000));
        assertTrue(phone.describe(), phone.runUntil(() -> phone.find("badge_Num") != null, 3000));
        assertEquals("1", ((TextView) phone.find("badge_Num")).getText().toString());

        List<String> texts = calls(phone);
        assertEquals("Missed call", texts.get(texts.indexOf("Mei") + 1));
        assertEquals("Rejected call", texts.get(texts.indexOf("Maria") + 1));
        assertTrue("seen", phone.runUntil(() -> phone.find("badge_Num") == null, 3000));
    }

    @Test
    public void aCallEndedBeforeAnAnswerIsCancelledByTheUserOrUnansweredWhenTheBroadcasterRefuses() {
        PhoneDriver phone = Calls.userWithCoins(500);
        Calls.callAnna(phone);
        phone.tap("hang_up");
        assertTrue(phone.waitFor(MainActivity.class, 5000));
        Calls.callAnna(phone);
        StandIn.post("/control/hangUp", "{}");
        assertTrue(phone.waitFor(MainActivity.class, 5000));

        List<String> texts = calls(phone);
        assertEquals(List.of("Anna", "Unanswered call"), texts.subList(texts.indexOf("Anna"), texts.indexOf("Anna") + 2));
        assertEquals("Cancelled call", texts.get(texts.lastIndexOf("Anna") + 1));
    }

    /** A broadcaster rings the user, giving up after ringSeconds when that is above 0. */
    private static void ring(PhoneDriver phone, String broadcasterId, int ringSeconds) {
        StandIn.post("/control/call", "{\"broadcasterId\":\"" + broadcasterId + "\",\"ringSeconds\":" + ringSeconds + "}");
        assertTrue(phone.waitFor(OnCallActivity.class, 5000));
    }

    /** Opens the calls page of the messages tab and returns the texts on screen. */
    private static List<String> calls(PhoneDriver phone) {
        assertTrue(phone.describe(), phone.tap("Messages"));
        assertTrue(phone.describe(), phone.tap("Calls"));
        phone.run(1000);
        return phone.texts();
    }
}
