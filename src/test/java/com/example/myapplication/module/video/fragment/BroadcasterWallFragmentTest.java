/*
 * Tests the broadcaster wall on the home tab against StandIn's control endpoints. It covers paging
 * with load more, the error view when the server fails the wall request, the refresh layout after
 * a failed refresh or load, the status poll that updates cards, and taps on a card and on its
 * video button. card finds a broadcaster's card by nickname among the recycler view's children,
 * and in reads a view inside it. Both are called again on every poll rather than kept, so each
 * check sees the rows on screen at that moment. Tests that switch on a failure or a status restore
 * it in a finally block, so a failing assertion does not leave the next test with a changed
 * server.
 */
package com.example.myapplication.module.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.BroadcasterWall;
import com.example.myapplication.module.home.HomeTab;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.iberrygo.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;

/** J5's rules: paging without repeats, the error view and its reload, the status poll, the taps. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class BroadcasterWallFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextBroadcastersWithoutRepeats() {
        PhoneDriver phone = HomeTab.open();
        // The first page shows 20 broadcasters.
        assertTrue(phone.runUntil(() -> HomeTab.shown(phone).size() == 20, 8000));
        // Popular/All holds 24: the next request asks for 40 and gets all 24, the first 20 again.
        for (int i = 0; i < 10 && HomeTab.shown(phone).size() == 20; i++) phone.swipe("recycler_view", true);
        assertTrue(phone.runUntil(() -> HomeTab.shown(phone).size() == 24, 5000));
        phone.swipe("recycler_view", true);
        phone.run(1000);
        // ids collects the user ids in a set. 24 distinct ids and 24 cards mean the repeated first
        // 20 were dropped, not appended.
        assertEquals(24, ids(HomeTab.shown(phone)).size());
        assertEquals(24, HomeTab.shown(phone).size());
    }

    @Test
    public void aWallTheServerFailsShowsTheErrorViewAndReloadBringsTheGridBack() {
        // The failure is set before the home tab opens, so the very first load fails.
        StandIn.post("/control/wall", "{\"fail\":true}");
        try {
            PhoneDriver phone = HomeTab.open();
            // reload is null until the error view is in the recycler view, hence the null check
            // before isShown.
            assertTrue(phone.runUntil(() -> reload(phone) != null && reload(phone).isShown(), 10000));
            // The error view replaces the grid: no cards are shown with it.
            assertTrue(HomeTab.shown(phone).isEmpty());

            StandIn.post("/control/wall", "{\"fail\":false}");
            reload(phone).performClick();
            assertTrue(phone.runUntil(() -> HomeTab.names(phone).contains("Anna"), 5000));
        } finally {
            // Restored here as well, so a failed assertion above does not leave the wall failing
            // for later tests.
            StandIn.post("/control/wall", "{\"fail\":false}");
        }
    }

    @Test
    public void aFailedRefreshOrLoadMoreClosesItsHeaderOrFooter() {
        PhoneDriver phone = HomeTab.open();
        assertTrue(phone.runUntil(() -> HomeTab.shown(phone).size() == 20, 8000));
        // The layout is captured once. Its state returning to None means the header or footer has
        // closed.
        SmartRefreshLayout layout = HomeTab.wall(phone).binding.refreshLayout;
        StandIn.post("/control/wall", "{\"fail\":true}");
        try {
            // false swipes down for a refresh, which fails and must close its header within 8
            // seconds.
            phone.swipe("recycler_view", false);
            assertTrue(phone.runUntil(() -> layout.getState() == RefreshState.None, 8000));
            // Pulls up, at most 10 times, until the load-more footer opens. The failed load must
            // then close it as well.
            for (int i = 0; i < 10 && layout.getState() == RefreshState.None; i++) phone.swipe("recycler_view", true);
            assertTrue(phone.runUntil(() -> layout.getState() == RefreshState.None, 3000));
            StandIn.post("/control/wall", "{\"fail\":false}");
            phone.swipe("recycler_view", true);
            // With the server answering again, load more brings the count from 20 to 24.
            assertTrue(phone.runUntil(() -> HomeTab.shown(phone).size() == 24, 5000));
        } finally {
            StandIn.post("/control/wall", "{\"fail\":false}");
        }
    }

    @Test
    public void theStatusPollReachesAWallOfOne() {
        PhoneDriver phone = HomeTab.open();
        phone.tap("New");
        phone.tap("Europe");
        // New then Europe narrows the wall to a single card, Elena's, so the poll is checked on a
        // wall of one.
        assertTrue(phone.runUntil(() -> card(phone, "Elena") != null && HomeTab.names(phone).size() == 1, 5000));
        // Marks b1006 Busy on the server. The card learns of it only through the app's status
        // poll, hence the 20-second wait.
        StandIn.post("/control/status", "{\"userId\":\"b1006\",\"status\":\"Busy\"}");
        try {
            assertTrue(phone.runUntil(() -> "Busy".contentEquals(
                    this.<TextView>in(card(phone, "Elena"), R.id.online_status).getText()), 20000));
        } finally {
            StandIn.post("/control/status", "{\"userId\":\"b1006\",\"status\":\"Online\"}");
        }
    }

    @Test
    public void theStatusPollTurnsADotBusyAndItsCallButtonOff() {
        PhoneDriver phone = HomeTab.open();
        assertTrue(phone.runUntil(() -> card(phone, "Anna") != null, 8000));
        // Baseline: Anna (b1001) starts Online with her video button enabled, so the change below
        // comes from the status post.
        assertEquals("Online", this.<TextView>in(card(phone, "Anna"), R.id.online_status).getText().toString());
        assertTrue(in(card(phone, "Anna"), R.id.video).isEnabled());
        StandIn.post("/control/status", "{\"userId\":\"b1001\",\"status\":\"Busy\"}");
        try {
            assertTrue(phone.runUntil(() -> "Busy".contentEquals(
                    this.<TextView>in(card(phone, "Anna"), R.id.online_status).getText()), 15000));
            // A Busy broadcaster's video button is disabled.
            assertFalse(in(card(phone, "Anna"), R.id.video).isEnabled());
        } finally {
            StandIn.post("/control/status", "{\"userId\":\"b1001\",\"status\":\"Online\"}");
        }
    }

    @Test
    public void aCardOpensThePageAndItsVideoButtonCallsOnlyWithCoinsForAMinute() {
        PhoneDriver phone = HomeTab.open();
        assertTrue(phone.runUntil(() -> card(phone, "Lucia") != null, 8000));
        card(phone, "Lucia").performClick();
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 5000));

        // Anna asks 60 coins a minute; the app reads the balance when it starts.
        StandIn.post("/control/coins", "{\"coins\":59}");
        // The server's balance is set first, and the restart makes the app read it, since the
        // balance is read at start.
        restartWithCoins(phone, 59);
        in(card(phone, "Anna"), R.id.video).performClick();
        phone.run(500);
        // With 59 coins the tap adds RechargeDialogFragment, found by its tag, on top of the
        // current screen instead of starting a call.
        assertNotNull(((FragmentActivity) phone.foreground()).getSupportFragmentManager()
                .findFragmentByTag("RechargeDialogFragment"));

        StandIn.post("/control/coins", "{\"coins\":60}");
        restartWithCoins(phone, 60);
        in(card(phone, "Anna"), R.id.video).performClick();
        // At exactly 60 the call starts, so the rule is at least one minute's price.
        assertTrue(phone.waitFor(CallActivity.class, 5000));
        phone.tap("hang_up");
    }

    /**
     * Restarts the phone after the server's balance has changed. It returns only when MainActivity
     * is back, Anna's card exists again and CoinManager reports the expected balance, so the
     * caller can tap the card at once.
     */
    private static void restartWithCoins(PhoneDriver phone, int coins) {
        phone.restart();
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        assertTrue(phone.runUntil(() -> card(phone, "Anna") != null
                && CoinManager.getInstance().getAvailableCoins2() == coins, 8000));
    }

    /**
     * Duplicate ids collapse in the set, so comparing its size with the list's size detects
     * repeats.
     */
    private static HashSet<String> ids(List<BroadcasterWall> shown) {
        HashSet<String> ids = new HashSet<>();
        for (BroadcasterWall b : shown) ids.add(b.getUserId());
        return ids;
    }

    /** The reload button of the wall on screen. */
    private static View reload(PhoneDriver phone) {
        // Searched inside the recycler view, where the error view and its reload button appear.
        // Returns null while the wall shows no error view.
        return HomeTab.wall(phone).binding.recyclerView.findViewById(R.id.reload);
    }

    /** The card of the broadcaster with this nickname in the wall on screen, or null. */
    private static View card(PhoneDriver phone, String nickname) {
        // Returns null while the wall fragment or its binding does not exist yet, which runUntil
        // treats as not ready.
        BroadcasterWallFragment wall = HomeTab.wall(phone);
        if (wall == null || wall.binding == null) return null;
        ViewGroup list = wall.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a nickname view are skipped by the null check.
            TextView name = list.getChildAt(i).findViewById(R.id.nickname);
            // contentEquals compares the shown CharSequence without converting it to a String.
            if (name != null && nickname.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V in(View card, int id) {
        return (V) card.findViewById(id);
    }
}
