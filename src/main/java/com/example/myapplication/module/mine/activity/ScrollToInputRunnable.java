/*
 * Scrolls the edit form's scroll view up by the distance the focused field's bottom lies below the
 * visible window bottom; for example, bottoms of 1500 and 1200 give a 300 pixel scroll.
 */
package com.example.myapplication.module.mine.activity;

import android.graphics.Rect;

class ScrollToInputRunnable implements Runnable {
    public final EditProfileActivity activity;
    public final Rect globalRect;
    public final Rect windowRect;

    public ScrollToInputRunnable(EditProfileActivity editProfileActivity, Rect globalRect, Rect windowRect) {
        this.activity = editProfileActivity;
        this.globalRect = globalRect;
        this.windowRect = windowRect;
    }

    @Override
    public void run() {
        activity.binding.scrollView.scrollBy(0, globalRect.bottom - windowRect.bottom);
    }
}
