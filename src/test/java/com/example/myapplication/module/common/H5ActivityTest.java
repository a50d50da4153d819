/*
 * Walks the mine tab to the about screen and checks its links. Terms and privacy each open
 * H5Activity with a fixed page loaded into its WebView. Rating starts a store intent for the app's
 * own package. The second test feeds titles straight to the page's chrome client and checks which
 * title the header keeps.
 */
package com.example.myapplication.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.myapplication.module.common.activity.H5Activity;
import com.example.myapplication.module.mine.MineSteps;
import com.example.myapplication.module.mine.activity.AboutActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** J22 about and J23 the web page, opened from the mine tab. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class H5ActivityTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    private static WebView webView(PhoneDriver phone) {
        // Waits for the web activity before looking up its WebView. The cast fails if "web_view"
        // is some other kind of view.
        assertTrue(phone.waitFor(H5Activity.class, 5000));
        return (WebView) phone.find("web_view");
    }

    @Test
    public void aboutShowsTheVersionOpensTermsAndPrivacyAndRatesInTheStore() {
        PhoneDriver phone = MineSteps.atMain();
        phone.tap("tab_mine");
        phone.tap("about_layout");
        assertTrue(phone.waitFor(AboutActivity.class, 5000));
        assertTrue(phone.texts().contains("V1.0.0"));

        phone.tap("terms_conditions");
        // Robolectric's shadow records the last URL handed to the WebView, so the load can be
        // checked without any network.
        assertEquals("http://www.app.example/termConditions.html", shadowOf(webView(phone)).getLastLoadedUrl());
        phone.back();
        phone.tap("privacy_policy");
        assertEquals("http://www.app.example/privacyPolicy.html", shadowOf(webView(phone)).getLastLoadedUrl());
        phone.back();
        phone.tap("rate_use");
        // The rate action leaves the app, so its intent is read from the last one PhoneDriver
        // recorded, not from the foreground activity.
        Intent store = phone.startedElsewhere.get(phone.startedElsewhere.size() - 1);
        assertEquals("market://details?id=" + phone.app.getPackageName(), store.getDataString());
    }

    @Test
    public void thePageTitleIsShownUnlessItIsPartOfTheAddress() {
        PhoneDriver phone = MineSteps.atMain();
        phone.tap("tab_mine");
        phone.tap("about_layout");
        phone.tap("terms_conditions");
        WebView web = webView(phone);
        ShadowWebView shadow = shadowOf(web);

        // Calls the WebChromeClient the activity installed, as the WebView would when a page
        // reports its title.
        shadow.getWebChromeClient().onReceivedTitle(web, "Terms of use");
        assertTrue(phone.texts().contains("Terms of use"));
        // A title that is only the page's file name from the address is ignored, so the earlier
        // title stays on screen.
        shadow.getWebChromeClient().onReceivedTitle(web, "termConditions.html");
        assertTrue(phone.texts().contains("Terms of use"));
    }
}
