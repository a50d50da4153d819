/*
 * Binds item_recharge, a CardView root with a ConstraintLayout content area, a Button for the
 * price and five TextViews: discount, exchangeCoin, originalPrice, specialOffer and tag. inflate
 * builds the tree and calls bind, which searches for the seven children one by one in declaration
 * order. The first child not found stops the search and produces a NullPointerException whose
 * message gives that child's resource name. When all seven are present, they are stored with the
 * root in one binding whose fields never change.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView exchangeCoin;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final Button price;

  @NonNull
  public final TextView specialOffer;

  @NonNull
  public final TextView tag;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private ItemRechargeBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
      @NonNull TextView discount, @NonNull TextView exchangeCoin, @NonNull TextView originalPrice,
      @NonNull Button price, @NonNull TextView specialOffer, @NonNull TextView tag) {
    this.rootView = rootView;
    this.content = content;
    this.discount = discount;
    this.exchangeCoin = exchangeCoin;
    this.originalPrice = originalPrice;
    this.price = price;
    this.specialOffer = specialOffer;
    this.tag = tag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the card root while attachToRoot stays false. The
    // explicit add below attaches it only on request, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing ID. For example,
    // with content and discount found but exchange_coin missing, the error names exchange_coin and
    // the later views are never searched.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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
      Button price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.special_offer;
      TextView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemRechargeBinding((CardView) rootView, content, discount, exchangeCoin,
          originalPrice, price, specialOffer, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
