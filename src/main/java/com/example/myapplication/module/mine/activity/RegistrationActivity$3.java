package com.example.myapplication.module.mine.activity;

import android.graphics.Rect;

/**
 * Scrolls the form by the overlap measured in scrollToFocusedInput, e.g. 1500 − 1200 = 300 px,
 * lifting the field above the keyboard.
 */
class RegistrationActivity$3 implements Runnable {
  public final RegistrationActivity activity;

  public final Rect visibleRect;

  public final Rect windowRect;

  @Override
  public void run() {
    activity.binding.scrollView.scrollBy(RegistrationActivity.ZERO, visibleRect.bottom - windowRect.bottom);
  }

  public RegistrationActivity$3(RegistrationActivity activity, Rect rect, Rect rect1) {
    this.activity = activity;
    visibleRect = rect;
    windowRect = rect1;
  }
}
