package com.example.myapplication.module.video;

import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.module.video.activity.CommentActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J15: after a call a user who has bought coins rates it. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class RatingTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @After
    public void endCall() {
        Calls.endCall();
    }

    @Test
    public void aBuyerRatesTheCallWithAnImpressionAndTheServerTakesIt() {
        PhoneDriver phone = Calls.userWithCoins(500);
        StandIn.post("/control/recharged", "{}");
        phone.restart();
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        Calls.callAnna(phone);
        Calls.pickedUp(phone);
        phone.run(1500);
        StandIn.post("/control/hangUp", "{}");

        assertTrue(phone.waitFor(CommentActivity.class, 5000));
        assertTrue(phone.runUntil(() -> phone.texts().contains("Anna") && phone.find("You may also like") != null, 5000));
        phone.tap("bad");
        assertTrue(phone.texts().contains("Bad network"));
        phone.tap("Bad network");
        phone.tap("next");
        assertTrue(phone.describe(), phone.waitFor(MainActivity.class, 5000));
    }
}
