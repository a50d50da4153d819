/*
 * Holds one call-history row rooted in a FrameLayout, keeping references to its call-state icon,
 * content container and date text. Both inflate overloads build the tree from the item_call layout
 * and delegate to bind. bind finds the three children in order. The first one missing ends binding
 * with a NullPointerException naming its resource.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class ItemCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callState;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  private ItemCallBinding(@NonNull FrameLayout rootView, @NonNull ImageView callState,
      @NonNull ConstraintLayout content, @NonNull TextView date) {
    this.rootView = rootView;
    this.callState = callState;
    this.content = content;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters here; adding to it happens in the next step so
    // it occurs once.
    View root = inflater.inflate(R.layout.item_call, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // The order is call_state, content, date; id always holds the last id tried, so a row missing
    // both content and date reports content.
    missingId: {
      id = R.id.call_state;
      ImageView callState = ViewBindings.findChildViewById(rootView, id);
      if (callState == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Casting expects a FrameLayout root and throws ClassCastException otherwise.
      return new ItemCallBinding((FrameLayout) rootView, callState, content, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
