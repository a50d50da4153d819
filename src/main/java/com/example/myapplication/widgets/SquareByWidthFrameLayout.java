/*
 * Makes this frame layout square, with its side set by the width. The width spec is passed as the
 * height spec, so both dimensions are measured under the same constraint. With an exact width of
 * 300, the height is also 300.
 */
package com.example.myapplication.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description: 宽度一致的正方形布局
 */
public class SquareByWidthFrameLayout extends FrameLayout {

    public SquareByWidthFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
