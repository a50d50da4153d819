/*
 * Binds the call screen layout: a portrait, four text fields, and the hang-up image, the pick-up
 * image and its background. inflate makes the tree unattached, attaches it itself on request, then
 * binds. bind finds the eight views in field order and throws a NullPointerException naming the
 * first missing one.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_call.xml.
 */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof library; it is looked up like any other view and
   * must exist.
   */
  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView region;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final ImageView hangUp;

  @NonNull
  public final ImageView pickUpBg;

  /**
   * pickUp and pickUpBg are separate views, and both must be present.
   */
  @NonNull
  public final ImageView pickUp;

  private ActivityCallBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView portrait, @NonNull TextView nickname, @NonNull TextView age, @NonNull TextView region, @NonNull TextView unitPrice, @NonNull ImageView hangUp, @NonNull ImageView pickUpBg, @NonNull ImageView pickUp) {
    this.rootView = rootView;
    this.portrait = portrait;
    this.nickname = nickname;
    this.age = age;
    this.region = region;
    this.unitPrice = unitPrice;
    this.hangUp = hangUp;
    this.pickUpBg = pickUpBg;
    this.pickUp = pickUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; a requested add is done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.portrait;
      // The generic lookup casts to CircleImageView; another view type with this id throws
      // ClassCastException.
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      // Checked after the text fields, so a layout missing both unit_price and hang_up reports
      // unit_price.
      id = R.id.hang_up;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.pick_up_bg;
      ImageView pickUpBg = ViewBindings.findChildViewById(rootView, id);
      if (pickUpBg == null) {
        break missingId;
      }

      id = R.id.pick_up;
      ImageView pickUp = ViewBindings.findChildViewById(rootView, id);
      if (pickUp == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout for this cast.
      return new ActivityCallBinding((LinearLayout) rootView, portrait, nickname, age, region, unitPrice, hangUp, pickUpBg, pickUp);
    }
    // Reached only by a break, with id left at the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
