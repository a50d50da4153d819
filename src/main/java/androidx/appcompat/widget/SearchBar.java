/*
 * Customizes the appcompat search widget's look once, in the constructor. It finds the edit frame,
 * plate and submit area by id, clears their backgrounds, turns off text suggestions, trims the
 * margins around the query field, and sizes the close button to the theme's action bar height.
 * getInput then hands callers the query field so they can read or watch the typed text.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

public final class SearchBar extends SearchView {
    public final View searchEditFrame;
    public final View searchPlate;
    public final View submitArea;

    public SearchBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.searchViewStyle);

        searchEditFrame = findViewById(R.id.search_edit_frame);
        searchPlate = findViewById(R.id.search_plate);
        submitArea = findViewById(R.id.submit_area);

        ColorDrawable transparent = new ColorDrawable(this.getResources().getColor(android.R.color.transparent));
        searchPlate.setBackground(transparent);
        submitArea.setBackground(transparent);

        mSearchSrcTextView.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The casts assume the parent layouts give these views MarginLayoutParams; any other kind
        // throws ClassCastException here.
        ViewGroup.MarginLayoutParams searchEditFrameLayoutParams = (ViewGroup.MarginLayoutParams) searchEditFrame.getLayoutParams();
        searchEditFrameLayoutParams.rightMargin = 0;
        searchEditFrameLayoutParams.leftMargin = 0;

        ViewGroup.MarginLayoutParams queryLayoutParams = (ViewGroup.MarginLayoutParams) mSearchSrcTextView.getLayoutParams();
        // Only the left gap of the query field is set, from an app dimension, after the frame's
        // side margins are cleared above.
        queryLayoutParams.leftMargin = this.getResources().getDimensionPixelSize(com.iberrygo.android.R.dimen.countrypicker_searchbar_gap);

        // CENTER draws the close icon at its own size in the middle of the button, so widening the
        // button below does not stretch the icon.
        mCloseButton.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams closeButtonLayoutParams = mCloseButton.getLayoutParams();


        // getDimensionPixelSize falls back to 0 if the theme gives no actionBarSize, which would
        // leave the close button with zero width.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.actionBarSize});
        int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled only after the size is read from it, and it is not used after
        // this.
        typedArray.recycle();

        // The width is in pixels, as getDimensionPixelSize returned it.
        closeButtonLayoutParams.width = actionBarSize;
    }

    @NonNull
    public EditText getInput() {
        return mSearchSrcTextView;
    }
}
