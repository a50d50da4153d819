package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.R;

/**
 * Restyles the stock SearchView layout: transparent plates, no text suggestions, and an edit frame
 * with no side margins.
 */
public final class SearchBar extends SearchView {
    public final View u0;
    public final View v0;
    public final View w0;

    public SearchBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.searchViewStyle);

        u0 = findViewById(R.id.search_edit_frame);
        v0 = findViewById(R.id.search_plate);
        w0 =  findViewById(R.id.submit_area);

        // Both plates get a transparent background so whatever sits behind the bar shows through.
        ColorDrawable transparent = new ColorDrawable(this.getResources().getColor(android.R.color.transparent));
        v0.setBackground(transparent);
        w0.setBackground(transparent);

        // 524288 = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        mSearchSrcTextView.setInputType(524288);

        // The cast requires the edit frame's parent to use margin layout params; any other kind
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams searchEditFrameLayoutParams = (ViewGroup.MarginLayoutParams) u0.getLayoutParams();
        int margin = 0;
        searchEditFrameLayoutParams.rightMargin = margin;
        searchEditFrameLayoutParams.leftMargin = margin;

        ViewGroup.MarginLayoutParams cidLayoutParams = (ViewGroup.MarginLayoutParams) mSearchSrcTextView.getLayoutParams();
        cidLayoutParams.leftMargin = this.getResources().getDimensionPixelSize(com.iberrygo.android.R.dimen.countrypicker_searchbar_gap);

        mCloseButton.setScaleType(ImageView.ScaleType.CENTER);
        ViewGroup.LayoutParams clayoutParams = mCloseButton.getLayoutParams();


        // getDimensionPixelSize falls back to 0 if the theme gives no actionBarSize, which would
        // leave the close button with zero width.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.actionBarSize});
        int actionBarSize = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();

        // Only the width changes; the height keeps its layout value.
        clayoutParams.width = actionBarSize;
    }

    @NonNull
    public EditText getInput() {
        // Exposes the inner query field so callers can read or watch the typed text.
        return mSearchSrcTextView;
    }
}
