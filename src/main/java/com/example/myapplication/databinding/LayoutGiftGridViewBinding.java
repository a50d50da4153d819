/*
 * Wraps a layout whose root is itself a GridView and exposes it both as getRoot() and as
 * giftGridView; there are no children to look up.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iberrygo.android.R;

public final class LayoutGiftGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView giftGridView;

  private LayoutGiftGridViewBinding(@NonNull GridView rootView, @NonNull GridView giftGridView) {
    this.rootView = rootView;
    this.giftGridView = giftGridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_gift_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftGridViewBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through, which would otherwise produce a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a GridView throws ClassCastException here.
    GridView giftGridView = (GridView) rootView;

    return new LayoutGiftGridViewBinding((GridView) rootView, giftGridView);
  }
}
