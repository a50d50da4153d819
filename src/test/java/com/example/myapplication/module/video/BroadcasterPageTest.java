/*
 * Exercises the broadcaster page against the StandIn server. It covers the profile, photos,
 * labels, gifts and videos; the error and cached states; calling; unlocking paid media with coins;
 * and follow, block and report. openPage gives each test a new user on main with an exact coin
 * balance set on the server, then starts the page. page, loaded and dialogShown read the
 * foreground activity's binding and fragments, and poll with runUntil. Tests that take a server
 * path down or register on the EventBus undo it in finally, because that state outlives the test.
 */
package com.example.myapplication.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.MainActivity;
import com.example.myapplication.databinding.ActivityBroadcasterPageBinding;
import com.example.myapplication.databinding.ActivityMediaPlayerBinding;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.event.RefreshFollowedEvent;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.module.video.activity.CallActivity;
import com.example.myapplication.module.video.activity.LookPhotoActivity;
import com.example.myapplication.module.video.activity.MediaPlayerActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J7 the broadcaster page, J8 its photos and videos with unlocking, J9 follow, block, report. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class BroadcasterPageTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    /** A new user logs in, skips registration, holds coins, and opens a broadcaster's page as the wall does. */
    private static PhoneDriver openPage(String broadcasterId, int coins) {
        PhoneDriver phone = PhoneDriver.newUserOnMain();
        // The gifted coins of a first start land first, then the test's balance.
        phone.runUntil(() -> StandIn.get("/control/requests").contains("edf91b90"), 8000);
        phone.run(500);
        // Setting the balance after the first start's gift keeps the gift from adding to it.
        StandIn.post("/control/coins", "{\"coins\":" + coins + "}");
        // The app learns the new balance asynchronously, so the page opens only once CoinManager
        // reports exactly coins.
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == coins, 8000));
        BroadcasterPageActivity.start(phone.foreground(), broadcasterId);
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 8000));
        return phone;
    }

    private static ActivityBroadcasterPageBinding page(PhoneDriver phone) {
        // Valid only while a BroadcasterPageActivity is in front; otherwise the cast throws.
        return ((BroadcasterPageActivity) phone.foreground()).binding;
    }

    private static boolean loaded(PhoneDriver phone) {
        // The page counts as loaded once both the videos and the gifts sections are visible,
        // waiting up to 8 s.
        return phone.runUntil(() -> page(phone).videosLayout.getVisibility() == View.VISIBLE
                && page(phone).giftsLayout.getVisibility() == View.VISIBLE, 8000);
    }

    private static boolean dialogShown(PhoneDriver phone, String tag) {
        // Both the tagged fragment and a showing dialog are required, so a fragment whose dialog
        // has already closed does not count.
        return phone.runUntil(() -> ((FragmentActivity) phone.foreground()).getSupportFragmentManager()
                .findFragmentByTag(tag) != null && phone.topDialog() != null, 5000);
    }

    @Test
    public void thePageShowsTheServersProfilePhotosLabelsGiftsAndVideos() {
        PhoneDriver phone = openPage("b1001", 0);
        assertTrue(loaded(phone));
        ActivityBroadcasterPageBinding b = page(phone);
        assertEquals("Anna", b.nickname.getText().toString());
        // The intro must end with the country and language, and the unit price is the 60 a minute
        // used by the call test below.
        assertTrue(b.intro.getText().toString().endsWith(" / Philippines / English"));
        assertEquals("60/min", b.unitPrice.getText().toString());
        assertEquals("Online", b.onlineStatus.getText().toString());
        assertTrue(b.call.isEnabled());
        // Two free photos, then the paid one, locked.
        BroadcasterPageActivity activity = (BroadcasterPageActivity) phone.foreground();
        // getRealCount gives the banner's own three items, matching the three indicator dots.
        assertEquals(3, b.banner.getAdapter().getRealCount());
        assertEquals(3, b.indicator.getChildCount());
        assertTrue(activity.photoList.get(2).isLock());
        assertEquals(3, b.labels.getAdapter().getItemCount());
        assertEquals(3, b.gifts.getAdapter().getItemCount());
        assertTrue(phone.texts().contains("x31"));
        assertEquals(1, b.videos.getAdapter().getItemCount());
        // HIDE means the empty and error view stays out of the way once data has loaded.
        assertEquals(CommonEmptyView.State.HIDE, b.emptyView.getState());
    }

    @Test
    public void aBusyBroadcasterCannotBeCalledAndAPageThatCannotLoadShowsTheErrorViewUnlessCached() {
        PhoneDriver phone = openPage("b1003", 0);
        // Both fields must match, so a half-filled page does not pass.
        assertTrue(phone.runUntil(() -> "Busy".equals(page(phone).onlineStatus.getText().toString())
                && "Priya".equals(page(phone).nickname.getText().toString()), 8000));
        // A Busy broadcaster's call button is disabled.
        assertFalse(page(phone).call.isEnabled());

        // Takes this opaque path down; the finally block turns it back on even if an assertion
        // fails.
        StandIn.post("/control/down", "{\"path\":\"876bf3d9-1c25-4087-ae21-4726c83fac10\"}");
        try {
            // A page seen before comes from the cache and stays when the refresh fails.
            phone.back();
            BroadcasterPageActivity.start(phone.foreground(), "b1003");
            assertTrue(phone.waitFor(BroadcasterPageActivity.class, 8000));
            // Gives the failing refresh 2 s. The cached nickname must remain and no error view may
            // show.
            phone.run(2000);
            assertEquals("Priya", page(phone).nickname.getText().toString());
            assertEquals(CommonEmptyView.State.HIDE, page(phone).emptyView.getState());

            phone.back();
            // b1005 was not opened earlier in this test, so it has nothing cached and ends in the
            // NET_ERROR state.
            BroadcasterPageActivity.start(phone.foreground(), "b1005");
            assertTrue(phone.waitFor(BroadcasterPageActivity.class, 8000));
            assertTrue(phone.runUntil(() -> page(phone).emptyView.getState() == CommonEmptyView.State.NET_ERROR, 8000));
        } finally {
            StandIn.post("/control/down", "{\"path\":\"876bf3d9-1c25-4087-ae21-4726c83fac10\",\"down\":false}");
        }
    }

    @Test
    public void messageOpensTheChatAndCallChecksTheCoins() {
        // 59 coins against 60 a minute is one coin short, so the first call tap must open recharge
        // instead of calling.
        PhoneDriver phone = openPage("b1001", 59);
        assertTrue(loaded(phone));
        phone.tap("send_message");
        // send_message leaves the page for another screen, and back returns to it.
        assertFalse(phone.foreground() instanceof BroadcasterPageActivity);
        phone.back();
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 8000));

        phone.tap("call");
        assertTrue("59 coins, 60 a minute", dialogShown(phone, "RechargeDialogFragment"));
        phone.back();
        // Raising the balance to exactly 60 covers one minute, so the second tap opens
        // CallActivity.
        StandIn.post("/control/coins", "{\"coins\":60}");
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == 60, 8000));
        phone.tap("call");
        assertTrue(phone.waitFor(CallActivity.class, 8000));
    }

    @Test
    public void aPhotoOpensTheViewerOverTheUnlockedPhotos() {
        PhoneDriver phone = openPage("b1001", 0);
        assertTrue(loaded(phone));
        phone.tap("image_view");
        assertTrue(phone.waitFor(LookPhotoActivity.class, 8000));
        LookPhotoActivity viewer = (LookPhotoActivity) phone.foreground();
        // The viewer counts only the two unlocked photos, so it starts at 1/2 and reaches 2/2.
        assertEquals("1/2", viewer.binding.currentPosition.getText().toString());
        viewer.binding.viewPager.setCurrentItem(1);
        // Lets the page change run before the label is read.
        phone.run(300);
        assertEquals("2/2", viewer.binding.currentPosition.getText().toString());
    }

    @Test
    public void aVideoPlaysAndPauses() {
        PhoneDriver phone = openPage("b1002", 0);
        assertTrue(loaded(phone));
        phone.tap("image");
        assertTrue(phone.waitFor(MediaPlayerActivity.class, 8000));
        ActivityMediaPlayerBinding player = ((MediaPlayerActivity) phone.foreground()).binding;
        assertTrue(phone.runUntil(() -> player.videoView.mediaPlayer != null && player.videoView.mediaPlayer.isPlaying(), 8000));
        assertEquals(View.GONE, player.progressBar.getVisibility());

        // Sent to the background and back: paused, and the play button resumes it.
        phone.stack.get(phone.stack.size() - 1).pause().stop().restart().start().resume();
        assertFalse(player.videoView.mediaPlayer.isPlaying());
        phone.tap("play");
        assertTrue(player.videoView.mediaPlayer.isPlaying());

        // Tapping the video itself pauses it and shows the play button; play resumes it and hides
        // the button again.
        phone.tap("video_view");
        assertFalse(player.videoView.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.play.getVisibility());
        phone.tap("play");
        assertTrue(player.videoView.mediaPlayer.isPlaying());
        assertEquals(View.GONE, player.play.getVisibility());
    }

    @Test
    public void aLockedPhotoIsUnlockedWithEnoughCoinsAndOpens() {
        PhoneDriver phone = openPage("b1001", 30);
        assertTrue(loaded(phone));
        // Two left swipes move the banner from the first photo to the third, the locked one.
        phone.swipe("banner", "left");
        phone.swipe("banner", "left");
        phone.tap("lock_layout");
        assertTrue(phone.waitFor(LookPhotoActivity.class, 8000));
        // The balance goes from 30 to exactly 0, so the unlock took the whole balance.
        assertTrue(phone.runUntil(() -> CoinManager.getInstance().getAvailableCoins2() == 0, 8000));
        // This marker must be in the server's request log here. The next test requires it to be
        // absent when the coins fall short.
        assertTrue(StandIn.get("/control/requests").contains("0c37b60f"));
        LookPhotoActivity viewer = (LookPhotoActivity) phone.foreground();
        // The viewer opens on the photo just unlocked, now the third of three.
        assertEquals("3/3", viewer.binding.currentPosition.getText().toString());
    }

    @Test
    public void aLockedVideoWithTooFewCoinsOpensTheRechargeDialog() {
        PhoneDriver phone = openPage("b1001", 49);
        assertTrue(loaded(phone));
        phone.tap("image");
        assertTrue("49 coins, 50 to unlock", dialogShown(phone, "RechargeDialogFragment"));
        assertFalse(StandIn.get("/control/requests").contains("0c37b60f"));
        // One coin short: the balance stays at 49.
        assertEquals(49, CoinManager.getInstance().getAvailableCoins2());
    }

    /** Collects the follow events that the lists listen for. */
    public static class FollowEvents {
        /**
         * Kept in arrival order, so the last entry is the latest follow state.
         */
        final List<RefreshFollowedEvent> events = new ArrayList<>();

        @Subscribe
        public void on(RefreshFollowedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void followThenUnfollowFromTheMoreDialog() {
        FollowEvents follows = new FollowEvents();
        // Registered before the page opens and removed in finally, so the default bus never keeps
        // this subscriber after the test.
        EventBus.getDefault().register(follows);
        try {
            PhoneDriver phone = openPage("b1003", 0);
            assertTrue(phone.runUntil(() -> page(phone).addFriend.getVisibility() == View.VISIBLE, 8000));
            phone.tap("add_friend");
            assertTrue(phone.runUntil(() -> page(phone).addFriend.getVisibility() == View.GONE, 8000));
            // Only the latest event counts: it must say a friend was added.
            assertTrue(phone.runUntil(() -> !follows.events.isEmpty()
                    && follows.events.get(follows.events.size() - 1).isAddFriend(), 3000));

            phone.tap("more");
            assertTrue(dialogShown(phone, "BlockAndReportDialogFragment"));
            phone.tap("unfriend");
            assertTrue(phone.runUntil(() -> page(phone).addFriend.getVisibility() == View.VISIBLE, 8000));
            assertTrue(phone.runUntil(() -> !follows.events.get(follows.events.size() - 1).isAddFriend(), 3000));

            // The server keeps it: a new page shows the add-friend button again.
            phone.back();
            assertTrue(phone.waitFor(MainActivity.class, 8000));
            BroadcasterPageActivity.start(phone.foreground(), "b1003");
            assertTrue(phone.waitFor(BroadcasterPageActivity.class, 8000));
            // isFriend is read only after userInfo arrives, so it reflects the server's answer
            // rather than the field's initial value.
            assertTrue(phone.runUntil(() -> ((BroadcasterPageActivity) phone.foreground()).userInfo != null, 8000));
            assertFalse(((BroadcasterPageActivity) phone.foreground()).isFriend);
        } finally {
            EventBus.getDefault().unregister(follows);
        }
    }

    @Test
    public void blockUnblockAndReportReachTheServer() {
        PhoneDriver phone = openPage("b1004", 0);
        assertTrue(phone.runUntil(() -> ((BroadcasterPageActivity) phone.foreground()).userInfo != null, 8000));
        phone.tap("more");
        assertTrue(dialogShown(phone, "BlockAndReportDialogFragment"));
        // The dialog must close and the page mark itself blocked, and the server must log a Block
        // report for b1004.
        phone.tap("block");
        assertTrue(phone.runUntil(() -> phone.topDialog() == null, 8000));
        assertTrue(((BroadcasterPageActivity) phone.foreground()).isBlocked);
        String reports = StandIn.get("/control/reports");
        assertTrue(reports, reports.contains("\"targetId\":\"b1004\",\"category\":\"Block\""));

        phone.tap("more");
        assertTrue(dialogShown(phone, "BlockAndReportDialogFragment"));
        // While blocked, the dialog labels the control Unblock, and the same block tap reverses
        // it.
        assertNotNull(phone.find("Unblock"));
        phone.tap("block");
        assertTrue(phone.runUntil(() -> phone.topDialog() == null, 8000));
        assertFalse(((BroadcasterPageActivity) phone.foreground()).isBlocked);

        phone.tap("more");
        assertTrue(dialogShown(phone, "BlockAndReportDialogFragment"));
        phone.tap("report");
        // Report leads to a category pick, and Fraud is logged as the sub-category of a Report.
        phone.tap("Fraud");
        assertTrue(phone.runUntil(() -> phone.topDialog() == null, 8000));
        reports = StandIn.get("/control/reports");
        assertTrue(reports, reports.contains("\"targetId\":\"b1004\",\"category\":\"Report\",\"sub\":\"Fraud\""));
        // Reporting does not block: no Unblock label is on screen afterwards.
        assertNull(phone.find("Unblock"));
    }
}
