// Stand-in for Android-PickerView: a date picker dialog with year, month and day columns kept
// inside the allowed range; confirm passes the chosen date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContentView(Context context) {
        Calendar start = pickerOptions.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
        }
        Calendar end = pickerOptions.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31);
        }
        Calendar date = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        if (date.before(start)) {
            date = (Calendar) start.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = column(context, columns, pickerOptions.labelYear);
        monthPicker = column(context, columns, pickerOptions.labelMonth);
        dayPicker = column(context, columns, pickerOptions.labelDay);

        final Calendar first = start;
        final Calendar last = end;
        yearPicker.setMinValue(first.get(Calendar.YEAR));
        yearPicker.setMaxValue(last.get(Calendar.YEAR));
        yearPicker.setValue(date.get(Calendar.YEAR));
        updateRange(first, last, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));

        NumberPicker.OnValueChangeListener onChange =
                (picker, oldVal, newVal) -> updateRange(first, last, monthPicker.getValue(), dayPicker.getValue());
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        return columns;
    }

    /** Limits the month and day columns to what the range allows for the chosen year and month. */
    private void updateRange(Calendar first, Calendar last, int month, int day) {
        int year = yearPicker.getValue();
        int minMonth = year == first.get(Calendar.YEAR) ? first.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == last.get(Calendar.YEAR) ? last.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, minMonth, maxMonth, month);

        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, monthPicker.getValue() - 1, 1);
        boolean firstMonth = year == first.get(Calendar.YEAR) && monthPicker.getValue() == first.get(Calendar.MONTH) + 1;
        boolean lastMonth = year == last.get(Calendar.YEAR) && monthPicker.getValue() == last.get(Calendar.MONTH) + 1;
        int minDay = firstMonth ? first.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = lastMonth ? last.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, minDay, maxDay, day);
    }

    private static void setRange(NumberPicker picker, int min, int max, int value) {
        // Move the bounds in an order that never leaves the minimum above the maximum.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private static NumberPicker column(Context context, LinearLayout columns, String label) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (label != null && !label.isEmpty()) {
            picker.setFormatter(value -> value + label);
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    @Override
    protected void returnData() {
        if (pickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        // The view argument is always null in this stub, while the library passes the view that
        // was clicked to confirm.
        pickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
