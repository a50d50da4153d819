// Stand-in for Android-PickerView: a one-column picker dialog over the items given to setPicker;
// confirm passes the chosen row index to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();
    private NumberPicker picker;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<>() : optionsItems;
        if (picker != null) {
            fill();
        }
    }

    @Override
    protected View createContentView(Context context) {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        fill();
        return picker;
    }

    private void fill() {
        String[] labels = new String[Math.max(1, items.size())];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        if (items.isEmpty()) {
            labels[0] = "";
        }
        // Shrink the range before swapping the labels, so the old range never outgrows them.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
    }

    @Override
    protected void returnData() {
        if (pickerOptions.optionsSelectListener != null && !items.isEmpty()) {
            // The view argument is always null in this stub, while the library passes the view
            // that was clicked to confirm.
            pickerOptions.optionsSelectListener.onOptionsSelect(picker.getValue(), 0, 0, null);
        }
    }
}
