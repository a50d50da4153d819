/*
 * Holds one blocked-user row whose root is a LinearLayout, keeping direct references to its age,
 * nickname, portrait, region and unblock views so callers skip repeated lookups. Both inflate
 * overloads build the tree from the item_blocked layout and pass it to bind. bind resolves each
 * child by id in a fixed order and builds the holder only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView region;

  @NonNull
  public final Button unblock;

  private ItemBlockedBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView nickname, @NonNull CircleImageView portrait, @NonNull TextView region,
      @NonNull Button unblock) {
    this.rootView = rootView;
    this.age = age;
    this.nickname = nickname;
    this.portrait = portrait;
    this.region = region;
    this.unblock = unblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to the flag
    // below, so addView runs at most once.
    View root = inflater.inflate(R.layout.item_blocked, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockedBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // Each step sets id before searching, so a break leaves id on the failing lookup; a layout
    // lacking region ends here with the region id, and the three views already found are dropped.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.unblock;
      Button unblock = ViewBindings.findChildViewById(rootView, id);
      if (unblock == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // not the NullPointerException below.
      return new ItemBlockedBinding((LinearLayout) rootView, age, nickname, portrait, region,
          unblock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
