package com.example.myapplication.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.RingManager;
import com.example.myapplication.module.video.activity.OnCallActivity;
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

/** J13: the server rings the user over the socket; the user picks up. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class IncomingCallTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void endCall() {
        Calls.endCall();
    }

    @Test
    public void aCallFromABroadcasterShowsHerCardAndPickingUpOpensTheVideoChat() {
        PhoneDriver phone = Calls.userWithCoins(500);
        StandIn.post("/control/call", "{\"broadcasterId\":\"b1002\"}");
        assertTrue(phone.waitFor(OnCallActivity.class, 5000));
        assertTrue(phone.texts().containsAll(List.of("Maria", "29", "Colombia", "Price: 80 coins/min")));
        assertTrue("ringing", RingManager.getInstance().mediaPlayer.isPlaying());
        assertTrue("vibrating", shadowOf((Vibrator) phone.app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        phone.tap("pick_up");
        assertTrue(phone.waitFor(VideoChatActivity.class, 5000));
        VideoChatActivity chat = (VideoChatActivity) phone.foreground();
        assertEquals("Maria", chat.binding.username.getText().toString());
        assertTrue("the server billed the first minute",
                phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == 420, 5000));
    }
}
