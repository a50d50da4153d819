/*
 * Checks the ranking screen opened from the home tab's rank button. TopActivity holds a pager of
 * TopFragments, and page returns the binding of the one that is resumed, so the assertions read
 * the ranking on screen. The test reads the Popular ranking first, then switches to Rich. Each
 * time it waits for the expected No. 1 name before reading the rest, because the names arrive
 * after the page appears.
 */
package com.example.myapplication.module.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.myapplication.databinding.FragmentTopBinding;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.module.home.HomeTab;
import com.example.myapplication.module.video.fragment.TopFragment;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

/** J6: the rank button opens the popular-broadcaster and rich-user rankings. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class TopActivityTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void theRankButtonShowsBothRankingsAndTheUsersOwnLineUnderTheRichOnes() {
        PhoneDriver phone = HomeTab.open();
        phone.tap("rank");
        assertTrue(phone.waitFor(TopActivity.class, 5000));

        // Popular: broadcasters by income, the top three on the podium, the rest from 4 on.
        assertTrue(phone.runUntil(() -> "Sofia".contentEquals(page(phone).nicknameNo1.getText()), 8000));
        FragmentTopBinding popular = page(phone);
        assertEquals("Maria", popular.nicknameNo2.getText().toString());
        assertEquals("Anna", popular.nicknameNo3.getText().toString());
        assertFalse("the loading view gives way", popular.emptyView.isShown());
        assertTrue(popular.portraitNo1.isShown());
        // Gives the rank list 300 ms to lay out its rows before child 0 is read.
        phone.run(300);
        // Child 0 of rankList is rank 4, since ranks 1 to 3 sit on the podium above the list.
        View fourth = popular.rankList.getChildAt(0);
        assertEquals("4", ((android.widget.TextView) fourth.findViewById(com.iberrygo.android.R.id.sort)).getText().toString());
        assertEquals("Priya", ((android.widget.TextView) fourth.findViewById(com.iberrygo.android.R.id.nickname)).getText().toString());
        // The user's own rank line stays hidden on the Popular page, which lists broadcasters
        // rather than users.
        assertFalse(popular.flMyRank.isShown());

        // Rich: users by coins spent; a new user is not among them and gets the "50+" line.
        phone.tap("Rich");
        assertTrue(phone.runUntil(() -> "Kingsley".contentEquals(page(phone).nicknameNo1.getText()), 8000));
        FragmentTopBinding rich = page(phone);
        assertEquals("Rahul", rich.nicknameNo2.getText().toString());
        assertEquals("Carlos", rich.nicknameNo3.getText().toString());
        assertTrue(rich.flMyRank.isShown());
        // "50+" is what the own line shows for a user who is not among the listed rich users.
        assertEquals("50+", rich.myRank.sort.getText().toString());
        // The own line carries the logged-in user's nickname from AccountManager.
        assertEquals(AccountManager.getInstance().getUserInfo().getNickname(), rich.myRank.nickname.getText().toString());
    }

    /** The ranking on screen: the pager resumes only its current page. */
    private static FragmentTopBinding page(PhoneDriver phone) {
        // getFragments can hold every page the pager has created. Only the current one is resumed,
        // so isResumed picks it.
        for (Fragment f : ((TopActivity) phone.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TopFragment && f.isResumed()) return ((TopFragment) f).binding;
        }
        // An AssertionError makes a missing page count as a test failure in JUnit, not as an
        // error.
        throw new AssertionError("no ranking on screen");
    }
}
