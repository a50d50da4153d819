/*
 * Moves the local video card up when the soft keyboard opens and puts it back when it closes. It
 * reads the keyboard height and savedTopMargin from the listener's VideoChatActivity and writes
 * savedTopMargin on every open, even when the card stays put, so the closing pass can restore it.
 * The floating window container's visible height decides whether the card has to move at all.
 */
package com.example.myapplication.module.video.activity;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.example.myapplication.databinding.ActivityVideoChatBinding;
import com.example.myapplication.utils.ScreenUtil;

public final class BottomExtensionLayoutRunnable implements Runnable {
    public BottomExtensionLayoutRunnable(VideoChatActivity.KeyboardHeightListener owner) {
        this.owner = owner;
    }

    // 键盘弹出时上移本地视频窗口，收起时恢复原位置
    @Override
    public final void run() {
        VideoChatActivity videoChatActivity = this.owner.activity;
        int keyboardHeight = videoChatActivity.keyboardHeight;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoChatActivity.binding.cardViewLocalVideo.getLayoutParams();
        Rect rect = new Rect();
        videoChatActivity.binding.floatingWindowContainer.getGlobalVisibleRect(rect);
        int originalTopMargin = layoutParams.topMargin;
        // The card's margin plus 139 dp, e.g. margin 300 px at density 2 gives 300 + 278 = 578 px,
        // tested against the container height below.
        int topMargin = originalTopMargin + ScreenUtil.dp2px(139.0f);
        // Height of the container's on-screen part, taken from its global visible rectangle.
        int containerHeight = rect.bottom - rect.top;
        // Keyboard heights above 200 px count as open. Any smaller value restores the saved
        // position.
        if (keyboardHeight > 200) {
            // The current margin is saved in savedTopMargin so a later close can restore it.
            videoChatActivity.savedTopMargin = layoutParams.topMargin;
            // If the window and 139 dp still fit in the container, it is left in place.
            if (topMargin <= containerHeight) {
                return;
            }
            // The card rises by the full keyboard height, e.g. margin 900 with a 400 px keyboard
            // gives 500.
            int newTopMargin = originalTopMargin - keyboardHeight;
            layoutParams.topMargin = newTopMargin;
            // The margin is clamped at zero. Example: margin 900, keyboard 1000 gives -100, which
            // becomes 0.
            if (newTopMargin < 0) {
                layoutParams.topMargin = 0;
            }
        } else {
            // Reached for any height of 200 px or less, including 0 when the keyboard is closed.
            int savedTopMargin = videoChatActivity.savedTopMargin;
            // Nothing moved, so the layout is not set again.
            if (savedTopMargin == originalTopMargin) {
                return;
            }
            layoutParams.topMargin = savedTopMargin;
        }
        // Only reached when the margin changed, so an unchanged card triggers no new layout.
        videoChatActivity.binding.cardViewLocalVideo.setLayoutParams(layoutParams);
    }

    public final VideoChatActivity.KeyboardHeightListener owner;
}
