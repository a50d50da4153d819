/*
 * Holds a single-view impression item whose whole layout is one TextView, so the root and the
 * impression field are the same view. Both inflate overloads build it from the item_impression
 * layout and pass it to bind. bind does no child lookup; it checks the root for null and casts it.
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

import java.util.Objects;

public final class ItemImpressionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView impression;

  private ItemImpressionBinding(@NonNull TextView rootView, @NonNull TextView impression) {
    this.rootView = rootView;
    this.impression = impression;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachment follows from the flag.
    View root = inflater.inflate(R.layout.item_impression, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImpressionBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    // The root is itself the impression view, so a layout whose root is not a TextView fails here
    // with ClassCastException.
    TextView impression = (TextView) rootView;
    return new ItemImpressionBinding((TextView) rootView, impression);
  }
}
