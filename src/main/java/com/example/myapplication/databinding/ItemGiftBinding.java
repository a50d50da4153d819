/*
 * Holds one gift-grid cell rooted in a LinearLayout, keeping references to its coin price text and
 * gift image. Both inflate overloads build the tree from the item_gift layout and pass it to bind.
 * bind looks up coin_price first, then iv_gift. The holder is created only when both exist, and a
 * missing one throws a NullPointerException naming its resource.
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

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final ImageView ivGift;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView coinPrice,
      @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.coinPrice = coinPrice;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters here; attachment is decided by the flag next.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    // A true flag needs a non-null parent, since addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // id is set before each search, so a cell lacking iv_gift reports iv_gift even though
    // coin_price was already found.
    missingId: {
      id = R.id.coin_price;
      TextView coinPrice = ViewBindings.findChildViewById(rootView, id);
      if (coinPrice == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for any other.
      return new ItemGiftBinding((LinearLayout) rootView, coinPrice, ivGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
