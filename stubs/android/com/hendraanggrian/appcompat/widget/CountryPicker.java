// Stand-in for the appcompat country picker: a scrolling column of all countries, sorted by their
// names in the context's language; tapping one tells the OnSelectedListener.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hendraanggrian.appcompat.countrypicker.Country;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends ScrollView {
    private OnSelectedListener onSelectedListener;

    public CountryPicker(Context context) {
        super(context);
        Collator collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
        List<Country> countries = new ArrayList<>(Country.all());
        countries.sort((a, b) -> collator.compare(a.getDisplayName(context), b.getDisplayName(context)));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (Country country : countries) {
            TextView row = new TextView(context);
            row.setText(country.getDisplayName(context));
            // Dark text on the dialog's light background, whatever text colour the app's theme sets.
            row.setTextColor(0xDE000000);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(v -> {
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(country);
                }
            });
            column.addView(row);
        }
        addView(column);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Country country);
    }
}
