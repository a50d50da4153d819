/* Stand-in for the RongCloud IM SDK: the frame around the kit's lists; the in-memory store has nothing more to pull, so it does not refresh. */
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
