/*
 * Gives each item in a grid of spanCount columns left and right offsets that make every gap
 * between columns equal to spacing, with optional outer edges and vertical space between rows. The
 * column is the adapter position modulo spanCount, so items are taken to fill rows in order, one
 * span each.
 */
package com.example.myapplication.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public int verticalSpacing;
    public boolean includeEdge;
    /**
     * Read only in the includeEdge case, where false drops the top offset of the first row.
     */
    public boolean includeTop=true;

    /**
     * 网格分割线
     *
     * @param spanCount      列数
     * @param spacing        水平间距
     * @param verticalSpacing 垂直间距
     * @param includeEdge    是否包含边界
     */
    public GridItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int parentItemCount = 0;

        int itemPosition = parent.getChildAdapterPosition(view) + parentItemCount;
        int column = itemPosition % spanCount;// 当前item的列数
        if (includeEdge) {
            // Example: with spanCount 3 and spacing 30, columns 0 to 2 get left/right of 30/10,
            // 20/20 and 10/30. The outer edges are 30 and each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (itemPosition < spanCount && includeTop) {
                // 第一行
                outRect.top = verticalSpacing;
            }
            // Every item gets a bottom offset, so rows are separated and the last row also has
            // space below it.
            outRect.bottom = verticalSpacing;
        }else {
            // Example: with spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0, so
            // the outer edges are 0 and each inner gap is 30. Integer division can leave a gap a
            // pixel off when spacing is not a multiple of spanCount.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (itemPosition >= spanCount) {
                //如果不是第一行，设置item的顶部坐标
                outRect.top = verticalSpacing;
            }
        }
    }
}
