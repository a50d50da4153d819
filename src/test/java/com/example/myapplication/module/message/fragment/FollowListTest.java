/*
 * Checks the follow list on the messages tab. The first test follows Anna from her page, sees her
 * row appear, unfollows and sees it go. The second creates 21 follows through the API directly,
 * then scrolls the list until it loads a second page. followList searches the foreground
 * activity's fragment tree, and rows reads the adapter's data size, so counts reflect loaded data,
 * not rows drawn.
 */
package com.example.myapplication.module.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.module.video.activity.BroadcasterPageActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import im.extention.ImSteps;

/** J10: the messages tab's follow list. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class FollowListTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    static FollowListFragment followList(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof FollowListFragment) return (FollowListFragment) f;
            // Child managers are read only from added fragments. The search is depth-first and
            // returns the first FollowListFragment it meets.
            FollowListFragment inner = f.isAdded() ? followList(f.getChildFragmentManager().getFragments()) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    static int rows(PhoneDriver phone) {
        // Throws a NullPointerException when no follow list is in the tree, so callers must
        // already be on the messages tab.
        return followList(((FragmentActivity) phone.foreground()).getSupportFragmentManager().getFragments())
                .followListAdapter.getData().size();
    }

    @Test
    public void aBroadcasterFollowedFromHerPageShowsInTheListAndLeavesItOnUnfollow() {
        PhoneDriver phone = ImSteps.newUserOnMain();
        phone.tap("Messages");
        phone.tap("Following");
        phone.run(1000);
        // A new user follows no one.
        assertEquals(0, rows(phone));

        phone.tap("Home");
        phone.tap("Anna");
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 4000));
        phone.tap("add_friend");
        phone.tap("back");
        assertTrue(phone.waitFor(MainActivity.class, 4000));
        phone.tap("Messages");
        assertTrue(phone.runUntil(() -> rows(phone) == 1 && phone.find("Anna") != null, 6000));

        phone.tap("Anna");
        assertTrue(phone.waitFor(BroadcasterPageActivity.class, 4000));
        phone.tap("more");
        phone.tap("unfriend");
        // Gives the unfollow request time to finish before leaving the page.
        phone.run(1000);
        phone.tap("back");
        assertTrue(phone.waitFor(MainActivity.class, 4000));
        assertTrue(phone.runUntil(() -> rows(phone) == 0, 4000));
        assertNull(phone.find("Anna"));
    }

    @Test
    public void theListLoadsTheNextPageWhenScrolledToItsEnd() {
        PhoneDriver phone = ImSteps.newUserOnMain();
        // Follows made elsewhere (another device of the same account).
        for (int i = 1001; i <= 1021; i++) {
            // b1001 to b1021 inclusive gives 21 follows, one more than the 20 rows the first load
            // shows.
            follow(AccountManager.getInstance().getToken(), "b" + i);
        }
        phone.tap("Messages");
        phone.tap("Following");
        assertTrue(phone.runUntil(() -> rows(phone) == 20, 6000));
        // Up to 8 swipes, stopping as soon as the count moves off 20.
        for (int i = 0; i < 8 && rows(phone) == 20; i++) {
            phone.swipe("recycler_view", true);
        }
        // 21 = the 20 rows of the first page plus the 1 row of the next page.
        assertEquals(21, rows(phone));
    }

    static void follow(String token, String userId) {
        try {
            // The base address comes from the system property videochat.api.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("videochat.api")
                    + "/aff88830-7c2e-41ee-9c90-5db7239f9596").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"followUserId\":\"" + userId + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200 fails the test. An IOException is rethrown unchecked, so callers
            // need no throws clause.
            assertEquals(200, c.getResponseCode());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
