/*
 * Item click listener for BaseQuickAdapter lists. It forwards to onItemClicked only when
 * ClickUtils.isIntervalExceeded accepts the time since the last forwarded click.
 */
package com.example.myapplication.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.myapplication.utils.ClickUtils;

public abstract class BaseOnItemClickListener implements OnItemClickListener{

    public long lastClickTime = 0;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        long now = System.currentTimeMillis();
        if (ClickUtils.isIntervalExceeded(lastClickTime, now)) {
            // One timestamp covers every position, and rejected taps do not move it.
            lastClickTime = now;
            onItemClicked(adapter, view, pos);
        }
    }

    public abstract void onItemClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos);
}
