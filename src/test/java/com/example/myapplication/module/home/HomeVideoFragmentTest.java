/*
 * Checks the home tab against the tags in the server's strategy: the tab names shown and, for each
 * sub-tag page, the exact broadcasters in order. Every step polls HomeTab.names, which reads the
 * resumed wall. A tab switch is therefore seen only once the new page is resumed and loaded.
 */
package com.example.myapplication.module.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J5: the home tab's wall, one tab per tag of the server's strategy and one page per sub-tag. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class HomeVideoFragmentTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void theHomeTabShowsTheServersTagsAndEachSubTagItsOwnBroadcasters() {
        PhoneDriver phone = HomeTab.open();
        // The grid loads asynchronously; a non-empty list means the first page has data.
        assertTrue(phone.runUntil(() -> !HomeTab.names(phone).isEmpty(), 8000));
        assertTrue(phone.texts().containsAll(List.of("Popular", "New", "All", "Latin")));
        List<String> popularAll = HomeTab.names(phone);
        assertTrue(popularAll.containsAll(List.of("Anna", "Maria", "Priya", "Sofia")));
        // The first page is Popular with its All sub-tag, which does not include Mei.
        assertFalse(popularAll.contains("Mei"));

        phone.tap("Latin");
        assertTrue(phone.runUntil(() -> HomeTab.names(phone).equals(List.of("Maria", "Sofia")), 5000));

        phone.tap("New");
        assertTrue(phone.runUntil(() -> HomeTab.names(phone).equals(List.of("Anna", "Priya", "Mei", "Elena")), 5000));
        // Europe is tapped after New, so this checks a sub-tag page of New.
        phone.tap("Europe");
        assertTrue(phone.runUntil(() -> HomeTab.names(phone).equals(List.of("Elena")), 5000));
    }
}
