/*
 * Callback with one click method, called by OnLimitClickWrapper after its time check.
 */
package com.example.myapplication.base;

import android.view.View;

public interface  OnLimitClickListener {
    void onClick(View v);
}
