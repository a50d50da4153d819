/*
 * Adds back, video and search buttons to the kit's TitleBar and routes their taps through one
 * onClick. The constructor makes this view the click listener of all three buttons. onClick then
 * dispatches by view id to whichever callback the host has set. A back tap with no callback falls
 * back to the hosting Activity's onBackPressed.
 */
package im.extention.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;

import com.iberrygo.android.R;

import io.rong.imkit.widget.TitleBar;

public class MyTitleBar extends TitleBar implements View.OnClickListener {

    public ImageButton backButton;
    public ImageButton videoButton;
    public OnSearchClickListener searchClickListener;
    public OnVideoClickListener videoClickListener;
    public OnBackClickListener mBackListener;

    public MyTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // These lookups rely on super(context, attrs) having already put the views with these ids
        // into this bar, because findViewById only searches this view and its children.
        getBackView().setOnClickListener(this);
        getVideoView().setOnClickListener(this);
        getSearchView().setOnClickListener(this);

    }

    public void setLeftViewVisibility(int visibility) {
        getLeftView().setVisibility(visibility);
    }


    public void setVideoViewVisibility(int visibility) {
        getVideoView().setVisibility(visibility);
    }


    public ImageButton getBackView() {
        // The lookup result is cached in the public field. If the id is not found, the field stays
        // null and the search repeats on every call.
        if (null == backButton) {
            backButton = findViewById(R.id.tool_bar_back);
        }
        return backButton;
    }

    public ImageButton getVideoView() {
        if (null == videoButton) {
            videoButton = findViewById(R.id.rc_video);
        }
        return videoButton;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tool_bar_back) {
            if (mBackListener != null) {
                mBackListener.onBackClick();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        } else if (id == R.id.rc_video) {
            // Video and search taps are ignored until their listener is set, and passing null to
            // the setter turns them off again.
            if (videoClickListener != null) {
                videoClickListener.onVideoClick(v);
            }
        } else if (id == R.id.rc_search) {

            if (searchClickListener != null) {
                searchClickListener.onSearchClick(v);
            }

        }
    }


    public void setOnSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setOnBackClickListener2(OnBackClickListener mBackListener) {
        this.mBackListener = mBackListener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(View v);
    }

    public interface OnSearchClickListener {
        void onSearchClick(View v);
    }

}
