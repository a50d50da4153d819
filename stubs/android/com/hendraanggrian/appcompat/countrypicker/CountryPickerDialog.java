// Stand-in for the appcompat country picker: a dialog holding a CountryPicker; choosing a country
// tells the listener set through the Builder and closes the dialog.
package com.hendraanggrian.appcompat.countrypicker;

import android.app.Dialog;
import android.content.Context;

import com.hendraanggrian.appcompat.widget.CountryPicker;

public class CountryPickerDialog extends Dialog {
    private final CountryPicker countryPicker;
    private CountryPicker.OnSelectedListener onSelectedListener;

    public CountryPickerDialog(Context context) {
        super(context);
        countryPicker = new CountryPicker(context);
        countryPicker.setOnSelectedListener(country -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(country);
            }
            dismiss();
        });
        setContentView(countryPicker);
    }

    public static class Builder {
        private final Context context;
        private CountryPicker.OnSelectedListener onSelectedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSelectedListener(CountryPicker.OnSelectedListener listener) {
            onSelectedListener = listener;
            return this;
        }

        public CountryPickerDialog build() {
            CountryPickerDialog dialog = new CountryPickerDialog(context);
            dialog.onSelectedListener = onSelectedListener;
            return dialog;
        }
    }
}
