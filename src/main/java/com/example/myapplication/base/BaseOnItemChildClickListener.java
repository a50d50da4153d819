/*
 * Child-view click listener for BaseQuickAdapter lists. It forwards to onItemChildClicked only
 * when ClickUtils.isIntervalExceeded accepts the time since the last forwarded click.
 */
package com.example.myapplication.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.myapplication.utils.ClickUtils;

public abstract class BaseOnItemChildClickListener implements OnItemChildClickListener {
    public long lastClickTime = 0;

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        long now = System.currentTimeMillis();
        if (ClickUtils.isIntervalExceeded(lastClickTime, now)) {
            // One timestamp covers every position and child view, and only accepted clicks update
            // it.
            lastClickTime = now;
            onItemChildClicked(adapter, view, pos);
        }
    }

    public abstract void onItemChildClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos);
}
