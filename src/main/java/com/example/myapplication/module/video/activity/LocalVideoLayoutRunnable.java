package com.example.myapplication.module.video.activity;

import android.widget.FrameLayout;

import com.example.myapplication.manager.AppConfigManager;

/**
 * Places the local card once views are measured. It uses the stored drag position or, if none is
 * stored, the bottom-right corner.
 */
class LocalVideoLayoutRunnable implements Runnable {
    public final VideoChatActivity activity;

    public LocalVideoLayoutRunnable(VideoChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.binding != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.activity.binding.cardViewLocalVideo.getLayoutParams();
            // A stored value of 0 or less means no position was saved. For example, a container of
            // 1080x1920, a card of 300x400 and margins of 30/40 give left 750 and top 1480.
            params.leftMargin = AppConfigManager.localVideoLeftMargin <= 0 ?  (this.activity.binding.floatingWindowContainer.getWidth() - this.activity.binding.cardViewLocalVideo.getWidth() - this.activity.floatingHorizontalMargin) : AppConfigManager.localVideoLeftMargin;
            params.topMargin = AppConfigManager.localVideoTopMargin <= 0 ? (this.activity.binding.floatingWindowContainer.getHeight() - this.activity.binding.cardViewLocalVideo.getHeight() - this.activity.floatingVerticalMargin) : AppConfigManager.localVideoTopMargin;

            this.activity.binding.cardViewLocalVideo.setLayoutParams(params);
            }
        }
}
