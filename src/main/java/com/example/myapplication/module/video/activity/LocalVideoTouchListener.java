/*
 * Moves the local-video card by rewriting the margins in the activity's shared cardLayoutParams
 * and applying them again to cardViewLocalVideo. ACTION_DOWN stores the finger's offset from the
 * card's current margins. Each ACTION_MOVE places the card at the raw finger position minus that
 * offset, clamped to the container. ACTION_UP snaps horizontally only when a move really changed
 * the margins. The activity must assign cardLayoutParams before the first touch arrives, because
 * every branch reads it.
 */
package com.example.myapplication.module.video.activity;

import android.view.MotionEvent;
import android.view.View;

import com.example.myapplication.manager.AppConfigManager;

/**
 * Drags the local-video card inside floatingWindowContainer, kept within the margins, and snaps it
 * to the nearer side on release. The position is stored in AppConfigManager.localVideoLeftMargin
 * and localVideoTopMargin, where LocalVideoLayoutRunnable reads it. Every event is consumed.
 */
class LocalVideoTouchListener implements View.OnTouchListener {
    public int startX;    // view区域Left位置与手指按下时X位置的间距
    /**
     * Vertical counterpart of startX, taken against topMargin at ACTION_DOWN.
     */
    public int startY;
    /**
     * Reset on every ACTION_DOWN, so a plain tap never triggers the side snap on ACTION_UP.
     */
    public boolean dragging = false;
    public final VideoChatActivity activity;

    public LocalVideoTouchListener(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int)event.getRawX();
        int rawY = (int)event.getRawY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.dragging = false;
                // Keeps the grab point under the finger. With rawX 300 and leftMargin 250, startX
                // is 50, so a later move to rawX 400 gives left 350.
                this.startX = rawX - this.activity.cardLayoutParams.leftMargin;
                this.startY = rawY - this.activity.cardLayoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                if (this.dragging) {
                    // The side is chosen from the finger's raw X, not the card's centre. In a
                    // 1080-wide container, rawX 600 is past 540, so the card snaps to 1080 minus
                    // the card width minus the horizontal margin.
                    if (rawX > this.activity.binding.floatingWindowContainer.getWidth() / 2) {
                        this.activity.cardLayoutParams.leftMargin = this.activity.binding.floatingWindowContainer.getWidth() - this.activity.binding.cardViewLocalVideo.getWidth() - this.activity.floatingHorizontalMargin;
                    } else {
                        this.activity.cardLayoutParams.leftMargin = this.activity.floatingHorizontalMargin;
                        }

                        // Only the left margin changes on release; the top value was already
                        // stored by the last ACTION_MOVE.
                        AppConfigManager.localVideoLeftMargin = this.activity.cardLayoutParams.leftMargin;
                        this.activity.binding.cardViewLocalVideo.setLayoutParams(this.activity.cardLayoutParams);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move whose unclamped target equals the current margins is ignored, so finger
                // jitter within a pixel does not set dragging.
                if (rawX - this.startX != this.activity.cardLayoutParams.leftMargin || rawY - this.startY != this.activity.cardLayoutParams.topMargin) {
                    this.dragging = true;
                    int left = rawX - this.startX;
                    int top = rawY - this.startY;
                    // The right bound is applied before the left bound. If the card plus both
                    // margins is wider than the container, the left clamp wins and the card sits
                    // at the margin.
                    if (left >= this.activity.binding.floatingWindowContainer.getWidth() - this.activity.binding.cardViewLocalVideo.getWidth() - this.activity.floatingHorizontalMargin) {
                        left = this.activity.binding.floatingWindowContainer.getWidth() - this.activity.binding.cardViewLocalVideo.getWidth() - this.activity.floatingHorizontalMargin;
                    }
                    if (left < this.activity.floatingHorizontalMargin) {
                        left = this.activity.floatingHorizontalMargin;
                    }
                    // The top bound is applied before the bottom bound, so for a card too tall to
                    // fit, the bottom bound wins.
                    if (top < this.activity.floatingVerticalMargin) {
                        top = this.activity.floatingVerticalMargin;
                    }

                    if (top >= this.activity.binding.floatingWindowContainer.getHeight() - this.activity.binding.cardViewLocalVideo.getHeight() - this.activity.floatingVerticalMargin) {
                        top = this.activity.binding.floatingWindowContainer.getHeight() - this.activity.binding.cardViewLocalVideo.getHeight() - this.activity.floatingVerticalMargin;
                    }

                    // The position is saved on every move, not just at release, so the stored top
                    // margin is always the last dragged value.
                    AppConfigManager.localVideoLeftMargin = left;
                    AppConfigManager.localVideoTopMargin = top;
                    this.activity.cardLayoutParams.leftMargin = left;
                    this.activity.cardLayoutParams.topMargin = top;
                    this.activity.binding.cardViewLocalVideo.setLayoutParams(this.activity.cardLayoutParams);
                }
        }

        // Returning true claims the whole gesture, so the card's own click handling never sees
        // these events.
        return true;
    }
}
