/*
 * Offsets list rows vertically by adapter position, taking the total from the layout manager.
 */
package com.example.myapplication.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.utils.ScreenUtil;

/**
 * A leading gap goes above the first item and middleSpacing below each item; the last item gets
 * lastSpacing below it instead.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    public int firstSpacing;
    public int middleSpacing;
    public int lastSpacing;

    /**
     * Arguments are in dp and converted to px once here.
     */
    public VerticalItemDecoration(int firstSpacing, int middleSpacing, int lastSpacing) {
        // dp2px rounds, e.g. 8 dp at density 3 gives 24 px.
        this.firstSpacing = ScreenUtil.dp2px(firstSpacing);
        this.middleSpacing = ScreenUtil.dp2px(middleSpacing);
        this.lastSpacing = ScreenUtil.dp2px(lastSpacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // super zeroes outRect, and each branch below then sets all four sides.
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed can report -1, which falls to the middle branch.
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getLayoutManager().getItemCount();
        // A one-item list takes this branch, so its only item gets middleSpacing below, not
        // lastSpacing.
        if (pos == 0) {
            outRect.set(0, firstSpacing, 0, middleSpacing);
        } else if (pos == itemCount - 1) {
            outRect.set(0, 0, 0, lastSpacing);
        } else {
            outRect.set(0, 0, 0, middleSpacing);
        }
    }
}
