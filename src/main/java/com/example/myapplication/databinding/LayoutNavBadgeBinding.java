/*
 * Gives typed access to a layout with a FrameLayout root and one TextView child with ID badge_Num.
 * The inflate overloads feed the inflated root into bind, which looks up that child and fails at
 * once, naming the resource, if it is absent.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class LayoutNavBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeNum;

  private LayoutNavBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView badgeNum) {
    this.rootView = rootView;
    this.badgeNum = badgeNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given; the parent only shapes the root's
    // layout params, and addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nav_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavBadgeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.badge_Num;
      TextView badgeNum = ViewBindings.findChildViewById(rootView, id);
      if (badgeNum == null) {
        break missingId;
      }

      return new LayoutNavBadgeBinding((FrameLayout) rootView, badgeNum);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
