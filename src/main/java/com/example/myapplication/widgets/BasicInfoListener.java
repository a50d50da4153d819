/*
 * Fills the basic-info layout's fields from picker results. A country choice shows the country's
 * display name, localized with the layout's context, in the country view. A picked date is
 * formatted with the layout's own date format and shown in the birthday view.
 */
package com.example.myapplication.widgets;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.hendraanggrian.appcompat.countrypicker.Country;
import com.hendraanggrian.appcompat.widget.CountryPicker;

import java.util.Date;

public final class BasicInfoListener implements OnTimeSelectListener, CountryPicker.OnSelectedListener {
    public final BasicInfoLayout layout;

    public BasicInfoListener(BasicInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onSelected(Country country) {
        // The name is resolved with the layout's context, so it follows that context's locale.
        String countryName = country.getDisplayName(layout.getContext());
        layout.countryView.setText(countryName);
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Uses the layout's date format, so the text in the birthday view matches whatever pattern
        // the layout defines.
        String time = layout.dateFormat.format(date);
        layout.birthdayView.setText(time);
    }
}
