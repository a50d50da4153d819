/*
 * Binds the estimate-hang-up-time layout under a ConstraintLayout root: a not-enough-coins text,
 * duration and remaining-duration texts, an icon, and a recharge button. inflate creates the view
 * with or without a parent and passes it to bind. bind resolves the five children by id in field
 * order, reports the first absent one by resource name, and casts the root to ConstraintLayout.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class LayoutEstimateHangUpTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsNotEnough;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationRemaining;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button recharge;

  private LayoutEstimateHangUpTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinsNotEnough, @NonNull TextView duration,
      @NonNull TextView durationRemaining, @NonNull ImageView icon, @NonNull Button recharge) {
    this.rootView = rootView;
    this.coinsNotEnough = coinsNotEnough;
    this.duration = duration;
    this.durationRemaining = durationRemaining;
    this.icon = icon;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateHangUpTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateHangUpTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_estimate_hang_up_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimateHangUpTimeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.coins_not_enough;
      TextView coinsNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (coinsNotEnough == null) {
        break missingId;
      }

      // duration and duration_remaining are separate ids; both must be present, and duration is
      // checked first.
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_remaining;
      TextView durationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (durationRemaining == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed; the root cast can still throw ClassCastException
      // for another layout class.
      return new LayoutEstimateHangUpTimeBinding((ConstraintLayout) rootView, coinsNotEnough,
          duration, durationRemaining, icon, recharge);
    }
    // For example, a layout that lacks only the recharge button breaks out with id set to
    // recharge, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
