/*
 * Finds the broadcaster wall a new user sees on the home tab and reads the broadcasters in its
 * grid. wall walks the foreground activity's fragment tree but descends only into resumed
 * fragments, so among the pager's pages it picks the one on screen. shown and names build on it
 * and return empty lists when there is no wall or binding yet, which lets tests poll them.
 */
package com.example.myapplication.module.home;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.model.BroadcasterWall;
import com.example.myapplication.module.video.adapter.BroadcasterWallAdapter;
import com.example.myapplication.module.video.fragment.BroadcasterWallFragment;
import com.example.myapplication.phone.PhoneDriver;

import java.util.ArrayList;
import java.util.List;

/** The way a new user reaches the home tab, and what its grid on screen holds. */
public final class HomeTab {
    private HomeTab() {
    }

    /** A new phone: start, quick login, skip registration, main screen with the home tab. */
    public static PhoneDriver open() {
        return PhoneDriver.newUserOnMain();
    }

    /** The wall on screen: pagers resume only their current page, so it is the resumed one. */
    public static BroadcasterWallFragment wall(PhoneDriver phone) {
        // Null when the foreground is not a FragmentActivity, including when no activity is in
        // front.
        return phone.foreground() instanceof FragmentActivity
                ? resumedWall(((FragmentActivity) phone.foreground()).getSupportFragmentManager().getFragments()) : null;
    }

    private static BroadcasterWallFragment resumedWall(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Skipping a fragment that is not resumed also skips its children, so a wall inside an
            // off-screen page is never returned.
            if (!f.isResumed()) continue;
            if (f instanceof BroadcasterWallFragment) return (BroadcasterWallFragment) f;
            BroadcasterWallFragment inner = resumedWall(f.getChildFragmentManager().getFragments());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The broadcasters in the grid on screen, in order. */
    public static List<BroadcasterWall> shown(PhoneDriver phone) {
        BroadcasterWallFragment wall = wall(phone);
        // The binding is null before the wall's view exists or after it is destroyed. Returning an
        // empty list keeps polls from failing.
        if (wall == null || wall.binding == null) return new ArrayList<>();
        // Copied, so the list the caller holds does not change when the adapter reloads.
        return new ArrayList<>(((BroadcasterWallAdapter) wall.binding.recyclerView.getAdapter()).getData());
    }

    public static List<String> names(PhoneDriver phone) {
        List<String> names = new ArrayList<>();
        for (BroadcasterWall b : shown(phone)) names.add(b.getNickname());
        return names;
    }
}
