/*
 * Binds the dialog_promotion layout: a ConstraintLayout root with two ImageViews, six TextViews
 * and a FrameLayout. Both inflate overloads end in bind, which looks up the nine ids in the order
 * the constructor takes them. It builds the instance only once all are found, so every public
 * field is non-null. The first absent id stops the search and is named in the exception; the root
 * needs no lookup and is only cast.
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

public final class DialogPromotionBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to it, so callers reach the root only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView exchangeCoin;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout priceLayout;

  @NonNull
  public final ImageView promotionCoin;

  @NonNull
  public final TextView tags;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so it does no checks of its
   * own.
   */
  private DialogPromotionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView countDown, @NonNull TextView discount, @NonNull TextView exchangeCoin,
      @NonNull TextView originalPrice, @NonNull TextView price, @NonNull FrameLayout priceLayout,
      @NonNull ImageView promotionCoin, @NonNull TextView tags) {
    this.rootView = rootView;
    this.close = close;
    this.countDown = countDown;
    this.discount = discount;
    this.exchangeCoin = exchangeCoin;
    this.originalPrice = originalPrice;
    this.price = price;
    this.priceLayout = priceLayout;
    this.promotionCoin = promotionCoin;
    this.tags = tags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // addView then attaches it if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.exchange_coin;
      TextView exchangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCoin == null) {
        break missingId;
      }

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // price_layout is found by searching the tree below the root, so it does not have to be a
      // direct child of the root.
      id = R.id.price_layout;
      FrameLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.promotion_coin;
      ImageView promotionCoin = ViewBindings.findChildViewById(rootView, id);
      if (promotionCoin == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // nine children were found.
      return new DialogPromotionBinding((ConstraintLayout) rootView, close, countDown, discount,
          exchangeCoin, originalPrice, price, priceLayout, promotionCoin, tags);
    }
    // id still holds the value set just before the failed lookup; for example, with tags absent
    // and the rest present, the message names tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
