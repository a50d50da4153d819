package com.example.myapplication.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class GridItemDecoration2 extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Requires a GridLayoutManager; any other layout manager throws ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int SPAN_COUNT = layoutManager.getSpanCount();
        // Counts only children currently attached to the RecyclerView, not all adapter items. Row
        // checks below are measured against this number.
        int childCount = parent.getChildCount();
        int parentItemCount = 0;

        RecyclerView.Adapter parentAdapter = parent.getAdapter();
        if (parentAdapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) parentAdapter;
        }
        int currentItemPos = parent.getChildAdapterPosition(view) - parentItemCount;
        //是否是第一行的Item
        boolean isFirstRaw = false;
        //是否是第一列的Item
        boolean isFirstColumn = false;
        //是否是最后一行的Item
        boolean isLastRow = false;
        //是否是最后一列的Item
        boolean isLastColumn = false;
        int virtualChildCount = childCount + parentItemCount;
        // When every attached child fits within SPAN_COUNT, each item counts as both first and
        // last row.
        if (virtualChildCount <= SPAN_COUNT) {
            //只有一行的情况
            isFirstRaw = true;
            isLastRow = true;

            if (currentItemPos % SPAN_COUNT == 0) {
                isFirstColumn = true;
            }

            if (currentItemPos == SPAN_COUNT - 1) {
                isLastColumn = true;
            }

        } else {
            if (currentItemPos < SPAN_COUNT) {
                //第一行
                isFirstRaw = true;
                if (currentItemPos % SPAN_COUNT == 0) {
                    isFirstColumn = true;
                }

                if (currentItemPos == SPAN_COUNT - 1) {
                    isLastColumn = true;
                }
            } else if (currentItemPos > childCount - SPAN_COUNT - 1) {
                //最后一行
                isLastRow = true;
                if (currentItemPos % SPAN_COUNT == 0) {
                    isFirstColumn = true;
                }
                if (currentItemPos == SPAN_COUNT - 1) {
                    isLastColumn = true;
                }
            } else {
                //非第一行非最后一行
                if (currentItemPos % SPAN_COUNT == 0) {
                    //第一列
                    isFirstColumn = true;
                }
                if (currentItemPos == SPAN_COUNT - 1) {
                    //最后一列
                    isLastColumn = true;
                }
            }
        }
        outRect.set(0, 0, 0, 0);
    }
}
