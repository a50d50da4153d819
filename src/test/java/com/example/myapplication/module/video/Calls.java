/*
 * Helpers the call tests share: a new user on the home tab with a server-set coin balance, a tap
 * on the first wall entry's video button, a server-side pick-up, and a check for a tagged dialog.
 * callAnna relies on the wall that HomeTab.open shows in userWithCoins. pickedUp follows a call
 * that already has its channel. Each step waits with runUntil or waitFor and fails through
 * assertTrue when its state never arrives.
 */
package com.example.myapplication.module.video;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.module.home.HomeTab;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.module.video.activity.VideoChatActivity;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

/** The steps the call tests share: a user with coins on the main screen, a call to Anna. */
public final class Calls {
    private Calls() {
    }

    /** A new user on the main screen whose balance the server has set to coins. */
    public static PhoneDriver userWithCoins(int coins) {
        PhoneDriver phone = HomeTab.open();
        // the gifted coins of a first start arrive first, so they can't add to the balance set here
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() > 0, 8000));
        StandIn.post("/control/coins", "{\"coins\":" + coins + "}");
        // The app learns the set balance asynchronously, so this waits for CoinManager to report
        // exactly coins.
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == coins, 8000));
        return phone;
    }

    /** Taps the video button of the wall's first broadcaster, Anna, and waits for her channel. */
    public static CallActivity callAnna(PhoneDriver phone) {
        annaHeadsTheWall(phone);
        assertTrue(phone.tap("video"));
        assertTrue(phone.waitFor(CallActivity.class, 5000));
        CallActivity call = (CallActivity) phone.foreground();
        // The channel is filled in asynchronously, so callers always get a call with its channel
        // set.
        assertTrue("channel from the server", phone.runUntil(() -> call.channel != null, 5000));
        return call;
    }

    /** Waits until the first video button is Anna's: the other tags' pages load beside hers. */
    public static void annaHeadsTheWall(PhoneDriver phone) {
        // Anna must be the first name, and the found video button must sit inside the wall's first
        // child row, so the tap reaches her.
        assertTrue("Anna heads the wall", phone.runUntil(() -> HomeTab.names(phone).indexOf("Anna") == 0
                && isIn(phone.find("video"), HomeTab.wall(phone).binding.recyclerView.getChildAt(0)), 8000));
    }

    private static boolean isIn(View view, View ancestor) {
        // Walks up from view through parents that are Views, stopping at the first parent that is
        // not. A null ancestor never matches.
        for (View v = view; ancestor != null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /** Anna picks up: the video chat opens. */
    public static VideoChatActivity pickedUp(PhoneDriver phone) {
        // The server's pickUp control answers the pending call, after which the app opens the
        // video chat.
        StandIn.post("/control/pickUp", "{}");
        assertTrue(phone.waitFor(VideoChatActivity.class, 5000));
        return (VideoChatActivity) phone.foreground();
    }

    /** Whether a dialog fragment with this tag shows over the foreground activity. */
    public static boolean showing(PhoneDriver phone, String tag) {
        // The type check comes first, so a foreground that is not a FragmentActivity gives false
        // instead of a cast error.
        return phone.foreground() instanceof FragmentActivity
                && ((FragmentActivity) phone.foreground()).getSupportFragmentManager().findFragmentByTag(tag) != null
                && phone.topDialog() != null;
    }
}
