/*
 * Classifies an item by its row and column in a GridLayoutManager grid from its adapter position,
 * the span count and the number of attached children, then leaves all four offsets at zero. Rows
 * are judged against attached children only, so the first and last row can differ from those of
 * the full data set. Column flags are worked out only from the position.
 */
package com.example.myapplication.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Works out where an item sits in the grid (first or last row, first or last column); it sets no
 * offsets.
 */
public class GridEdgeItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Requires a GridLayoutManager; any other layout manager throws ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // Counts only children currently attached to the RecyclerView, not all adapter items. Row
        // checks below are measured against this number.
        int childCount = parent.getChildCount();
        // Always 0 here, so currentItemPos equals the adapter position.
        int parentItemCount = 0;

        // A view being removed can report RecyclerView.NO_POSITION, -1, which lands in the
        // first-row branch below.
        int currentItemPos = parent.getChildAdapterPosition(view) - parentItemCount;
        //是否是第一行的Item
        boolean isFirstRow = false;
        //是否是第一列的Item
        boolean isFirstColumn = false;
        //是否是最后一行的Item
        boolean isLastRow = false;
        //是否是最后一列的Item
        boolean isLastColumn = false;
        int virtualChildCount = childCount + parentItemCount;
        // When every attached child fits within spanCount, each item counts as both first and
        // last row.
        if (virtualChildCount <= spanCount) {
            //只有一行的情况
            isFirstRow = true;
            isLastRow = true;

            // Span 3 with position 0 gives 0 % 3 == 0, so the first item counts as the first
            // column.
            if (currentItemPos % spanCount == 0) {
                isFirstColumn = true;
            }

            // Matches only position spanCount - 1, e.g. 2 with span 3, the end of the first row.
            if (currentItemPos == spanCount - 1) {
                isLastColumn = true;
            }

        } else {
            // Three cases follow: first row, last row, and the middle. With 10 attached children
            // and span 3, positions 0 to 2 are the first row, and positions above 10 - 3 - 1 = 6,
            // that is 7 to 9, are the last row.
            if (currentItemPos < spanCount) {
                //第一行
                isFirstRow = true;
                if (currentItemPos % spanCount == 0) {
                    isFirstColumn = true;
                }

                if (currentItemPos == spanCount - 1) {
                    isLastColumn = true;
                }
            } else if (currentItemPos > childCount - spanCount - 1) {
                //最后一行
                isLastRow = true;
                if (currentItemPos % spanCount == 0) {
                    isFirstColumn = true;
                }
                if (currentItemPos == spanCount - 1) {
                    isLastColumn = true;
                }
            } else {
                //非第一行非最后一行
                if (currentItemPos % spanCount == 0) {
                    //第一列
                    isFirstColumn = true;
                }
                // As in the other branches, only position spanCount - 1 is flagged, so a middle
                // item such as 5 with span 3 is not.
                if (currentItemPos == spanCount - 1) {
                    //最后一列
                    isLastColumn = true;
                }
            }
        }
        // Offsets are zero whatever the flags say.
        outRect.set(0, 0, 0, 0);
    }
}
