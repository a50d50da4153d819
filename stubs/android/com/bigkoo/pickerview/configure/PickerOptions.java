// Stand-in for Android-PickerView: the settings a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentCancel;
    public String textContentConfirm;
    public String textContentTitle;

    /** The date the time picker opens at, and the range it allows (null: no limit that side). */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    /** Text shown after each column's value (null: none). */
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHours;
    public String labelMinutes;
    public String labelSeconds;
}
