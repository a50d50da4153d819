/*
 * Holds one personal gift entry rooted in a LinearLayout, keeping references to its gift image and
 * number text. Both inflate overloads build the tree from the item_gift_personal layout and pass
 * it to bind. bind resolves iv_gift then number. It builds the holder only if both are found, and
 * otherwise throws a NullPointerException with the first missing id's resource name.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class ItemGiftPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView number;

  private ItemGiftPersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView number) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the entry correct layout parameters;
    // the flag then decides attachment.
    View root = inflater.inflate(R.layout.item_gift_personal, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPersonalBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // A layout missing number but containing iv_gift ends with id on number; the found image is
    // discarded.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it is another type.
      return new ItemGiftPersonalBinding((LinearLayout) rootView, ivGift, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
