/*
 * Wraps an OnLimitClickListener as a View click listener. It forwards a click only when
 * ClickUtils.isIntervalExceeded accepts the time since the last accepted click.
 */
package com.example.myapplication.base;

import android.view.View;

import com.example.myapplication.utils.ClickUtils;

public class OnLimitClickWrapper implements View.OnClickListener {
    public long lastClickTime;
    public OnLimitClickListener listener;

    public OnLimitClickWrapper(OnLimitClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (ClickUtils.isIntervalExceeded(lastClickTime, now)) {
            // Updated for every accepted click, even when listener is null.
            lastClickTime = now;
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
