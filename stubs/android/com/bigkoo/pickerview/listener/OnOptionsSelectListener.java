// Stand-in for Android-PickerView: receives the row indexes confirmed in an OptionsPickerView
// (options2 and options3 are 0 for a one-column picker).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
