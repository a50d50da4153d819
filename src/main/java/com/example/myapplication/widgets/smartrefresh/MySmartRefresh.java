/*
 * Subclasses SmartRefreshLayout so a header and footer are always present. Before the layout
 * attaches, an unset header or footer is filled with a spinner built on SimpleComponent, and one
 * set earlier is kept. The footer hides its spinner while there is no more data.
 */
package com.example.myapplication.widgets.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The refresh layout of the app's lists. The kernel brings no header or footer of its own, so one
 * with none set gets a spinner for pull-to-refresh and one for load-more when it is attached.
 */
public class MySmartRefresh extends SmartRefreshLayout {

    public MySmartRefresh(Context context) {
        super(context);
    }

    public MySmartRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // Set before the kernel's own attach, which then lays them out around the content.
        if (mRefreshHeader == null) {
            setRefreshHeader(new SpinnerHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new SpinnerFooter(getContext()));
        }
        // super runs last, so the kernel sees the spinners already in place.
        super.onAttachedToWindow();
    }

    /**
     * A centred spinner.
     */
    public static class SpinnerComponent extends SimpleComponent {
        public final ProgressBar progressBar;

        /**
         * SimpleComponent is a RelativeLayout, so CENTER_IN_PARENT centres the bar in the header
         * or footer.
         */
        public SpinnerComponent(Context context) {
            super(context, null, 0);
            progressBar = new ProgressBar(context);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(progressBar, lp);
        }
    }

    public static class SpinnerHeader extends SpinnerComponent implements RefreshHeader {
        public SpinnerHeader(Context context) {
            super(context);
        }
    }

    /**
     * The spinner is hidden while there is no more data to load.
     */
    public static class SpinnerFooter extends SpinnerComponent implements RefreshFooter {
        public SpinnerFooter(Context context) {
            super(context);
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            progressBar.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
            // Returning true tells the layout that this footer shows the no-more-data state
            // itself.
            return true;
        }
    }
}
