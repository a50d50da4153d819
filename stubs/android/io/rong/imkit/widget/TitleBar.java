/* Stand-in for the RongCloud IM SDK: the title bar of the kit's screens, built from the rc_title_bar layout. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.rong.imkit.R;

public class TitleBar extends FrameLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.rc_title_bar, this, true);
    }

    public TextView getLeftView() {
        return findViewById(R.id.tool_bar_left);
    }

    public ImageView getSearchView() {
        return findViewById(R.id.rc_search);
    }

    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.tool_bar_middle)).setText(title);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
