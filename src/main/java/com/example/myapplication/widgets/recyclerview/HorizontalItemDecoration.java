/*
 * Spaces the items of a horizontal list: the first item gets firstSpacing on its left, the last
 * gets lastSpacing on its right, and every other item gets middleSpacing on its right. The
 * constructor passes each value through ScreenUtil.dp2px and stores the results, defaulting all
 * three to 10.
 */
package com.example.myapplication.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.utils.ScreenUtil;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    public int firstSpacing;
    public int middleSpacing;
    public int lastSpacing;

    public HorizontalItemDecoration() {
        this(10, 10, 10);
    }

    public HorizontalItemDecoration(int firstSpacing, int middleSpacing, int lastSpacing) {
        this.firstSpacing = ScreenUtil.dp2px(firstSpacing);
        this.middleSpacing = ScreenUtil.dp2px(middleSpacing);
        this.lastSpacing = ScreenUtil.dp2px(lastSpacing);

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The offsets set below overwrite all four sides, replacing whatever the base call wrote.
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getLayoutManager().getItemCount();
        // With five items, item 0 gets first on the left and middle on the right, items 1 to 3 get
        // middle on the right, and item 4 gets last on the right. A single item is both first and
        // last, and this branch wins, so its right offset is middleSpacing.
        if (pos == 0) {
            outRect.set(firstSpacing, 0, middleSpacing, 0);
        } else {
            if (pos == itemCount - 1) {
                outRect.set(0, 0, lastSpacing, 0);
            } else {
                outRect.set(0, 0, middleSpacing, 0);
            }
        }


    }
}
