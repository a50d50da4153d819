/*
 * Wraps a layout whose root is itself a single TextView, so the binding's root and badgeNum are
 * the same view. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that was already inflated.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iberrygo.android.R;

public final class LayoutMsgBadgeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView badgeNum;

  private LayoutMsgBadgeBinding(@NonNull TextView rootView, @NonNull TextView badgeNum) {
    this.rootView = rootView;
    this.badgeNum = badgeNum;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_msg_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView badgeNum = (TextView) rootView;

    return new LayoutMsgBadgeBinding((TextView) rootView, badgeNum);
  }
}
