/*
 * Click listener that calls onSafeClick only when ClickUtils.isFastClickView returns false for the
 * clicked view.
 */
package com.example.myapplication.base;

import android.view.View;

import com.example.myapplication.utils.ClickUtils;

public abstract class BaseOnClickListener implements View.OnClickListener{
    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClickView(view)) {
            onSafeClick(view);
        }
    }

    public abstract void onSafeClick(View view);
}
