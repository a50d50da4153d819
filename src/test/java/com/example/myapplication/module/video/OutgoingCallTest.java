/*
 * Covers calls the user starts and the coin check in front of them, in three independent tests
 * that each build their own phone through Calls.userWithCoins. The first follows a call to Anna
 * from ringing to the picked-up video chat. The second calls from a message conversation with no
 * coins and checks that the call screen can still be hung up. The third shows that too few coins
 * for one minute of a broadcaster's price open RechargeDialogFragment, both for an outgoing call
 * and for picking up an incoming one.
 */
package com.example.myapplication.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.RingManager;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.module.video.activity.OnCallActivity;
import com.example.myapplication.module.video.activity.VideoChatActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.PhoneTestRunner;
import com.example.myapplication.phone.StandIn;

import im.extention.ImSteps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** J12: a call from the wall's video button, and the coin check before a call. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class OutgoingCallTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void aCallRingsUntilTheBroadcasterPicksUpAndTheVideoChatOpens() {
        PhoneDriver phone = Calls.userWithCoins(500);
        CallActivity call = Calls.callAnna(phone);
        assertTrue(phone.texts().contains("Anna"));
        assertTrue("ringing", RingManager.getInstance().mediaPlayer.isPlaying());

        VideoChatActivity chat = Calls.pickedUp(phone);
        assertTrue("the call screen closed", call.isFinishing());
        // assertNull rather than isPlaying: after pick-up the ring's player field is expected to
        // be cleared, not merely stopped.
        assertNull("the ring stopped", RingManager.getInstance().mediaPlayer);
        assertEquals("Anna", chat.binding.username.getText().toString());
    }

    @Test
    public void aChannelTheServerRefusesLetsTheCallScreenBeClosed() {
        PhoneDriver phone = Calls.userWithCoins(0);
        phone.tap("Messages");
        // ImSteps.text has b1002 send a message, so that there is a conversation to open. runUntil
        // waits up to 8 seconds for it to appear in the list.
        ImSteps.text("b1002", "Call me");
        assertTrue(phone.runUntil(() -> phone.find("Call me") != null, 8000));
        phone.tap("Call me");
        phone.tap("rc_video");
        assertTrue(phone.waitFor(CallActivity.class, 6000));
        CallActivity call = (CallActivity) phone.foreground();
        // Hang-up is polled rather than read at once: with 0 coins the server refuses the channel,
        // and hang-up must still become enabled within 5 seconds.
        assertTrue("no coins, no channel: hang-up works", phone.runUntil(() -> call.binding.hangUp.isEnabled(), 5000));
        phone.tap("hang_up");
        assertTrue(call.isFinishing());
    }

    @Test
    public void tooFewCoinsForAMinuteOpenTheCoinsDialogInsteadOfACall() {
        // 59 is one coin short of Anna's 60 a minute (see BroadcasterWallFragmentTest), so the
        // video tap leaves MainActivity in front with the dialog over it.
        PhoneDriver phone = Calls.userWithCoins(59);
        Calls.annaHeadsTheWall(phone);
        assertTrue(phone.tap("video"));
        assertTrue(phone.foreground() instanceof MainActivity);
        assertTrue(Calls.showing(phone, "RechargeDialogFragment"));

        // The dialog is closed first. The incoming call from b1002 then checks the same rule on
        // pick-up, where Maria's 80 a minute is more than 59.
        phone.back();
        StandIn.post("/control/call", "{\"broadcasterId\":\"b1002\"}");
        assertTrue(phone.waitFor(OnCallActivity.class, 5000));
        phone.tap("pick_up");
        assertTrue("Maria asks 80 a minute", Calls.showing(phone, "RechargeDialogFragment"));
        phone.back();
        // Dismissing the dialog does not end the incoming call, so hang_up still has to be tapped
        // to leave the phone idle.
        assertTrue("still ringing", phone.foreground() instanceof OnCallActivity);
        phone.tap("hang_up");
    }
}
