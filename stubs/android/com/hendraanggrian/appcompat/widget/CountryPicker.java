// Stand-in for the appcompat country picker: a list of all countries, sorted by their names in the
// context's language; tapping one tells the OnSelectedListener.
package com.hendraanggrian.appcompat.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hendraanggrian.appcompat.countrypicker.Country;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class CountryPicker extends ListView {
    private final List<Country> countries = new ArrayList<>();
    private OnSelectedListener onSelectedListener;

    public CountryPicker(Context context) {
        super(context);
        Collator collator = Collator.getInstance(context.getResources().getConfiguration().getLocales().get(0));
        countries.addAll(Country.all());
        countries.sort((a, b) -> collator.compare(a.getDisplayName(context), b.getDisplayName(context)));
        List<String> names = new ArrayList<>();
        for (Country country : countries) {
            names.add(country.getDisplayName(context));
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        setOnItemClickListener((parent, view, position, id) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(countries.get(position));
            }
        });
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(Country country);
    }
}
