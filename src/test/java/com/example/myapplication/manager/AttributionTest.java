/*
 * Checks that an install attribution reaches StandIn and then rides on later traffic. The app is
 * driven to LoginActivity, a conversion map goes through Attribution.convert, and StandIn's
 * "/control/attribution" is polled until it holds the source. The test then taps fast login and
 * skip to reach MainActivity, and reads "/control/requests" to find the source as a REST header
 * and the campaign on a socket entry.
 */
package com.example.myapplication.manager;

import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.phone.Attribution;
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

/** J29: the install attribution reaches the server and rides on the requests after it. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class AttributionTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void aConversionIsUploadedAndItsSourceGoesInTheNextRequestsHeaders() {
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        // The conversion is fed in only once the login screen is up.
        phone.waitFor(LoginActivity.class, 8000);
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("utm_source", "spring_ads");
        conversion.put("campaign", "launch");
        conversion.put("af_status", "Non-organic");
        conversion.put("media_source", "spring_media");
        Attribution.convert(conversion);
        // runUntil repeats the check for up to 8000 ms until the upload shows the utm_source
        // value.
        assertTrue("uploaded", phone.runUntil(() -> StandIn.get("/control/attribution").contains("spring_ads"), 8000));
        // Read once more, since the upload is already known to have arrived.
        assertTrue("media source uploaded", StandIn.get("/control/attribution").contains("spring_media"));

        // Fast login and skip produce the REST and socket traffic checked below.
        phone.tap("btn_fast_login");
        assertTrue(phone.waitFor(RegistrationActivity.class, 8000));
        phone.tap("skip");
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        String requests = StandIn.get("/control/requests");
        // The utm_source key appears as the header name utm-source.
        assertTrue("header on REST requests", requests.contains("\"utm-source\":\"spring_ads\""));
        // (?s) lets the dots cross line breaks, and "campaign":"launch" must come after a SOCKET
        // entry in the log.
        assertTrue("header on the socket", requests.matches("(?s).*\"method\":\"SOCKET\".*\"campaign\":\"launch\".*"));
    }
}
