/*
 * Opens TestActivity over the main screen and checks two of its actions. The count button formats
 * the typed seconds as hours, minutes and seconds and logs the result under tag "cgh". The fetch
 * button shows the server's raw user info, whose balance the test first sets through StandIn.
 */
package com.example.myapplication.module.message;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.example.myapplication.TestActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** J31: the debug screen formats the typed number and fetches from the server. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class DebugScreenTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void theNumberButtonFormatsTheInputAndTheFetchShowsTheServersAnswer() {
        PhoneDriver phone = PhoneDriver.newUserOnMain();
        // Set before the fetch, so the answer carries a known balance.
        StandIn.post("/control/coins", "{\"coins\":250}");
        phone.start(new Intent(phone.app, TestActivity.class));
        phone.run(300);

        phone.type("input", "3725");
        phone.tap("count");
        // 3725 s = 3600 + 120 + 5, which is 1h 2m 5s. ShadowLog captures the app's log lines.
        assertTrue(ShadowLog.getLogsForTag("cgh").stream().anyMatch(l -> l.msg.endsWith("result=：1h 2m 5s")));

        phone.tap("get_user_info");
        assertTrue(phone.runUntil(() -> phone.texts().stream().anyMatch(t -> t.contains("\"availableCoins\":250")), 8000));
    }
}
