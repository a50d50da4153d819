/*
 * Binds the dialog_fragment_recharge layout: its root FrameLayout, a LinearLayout content area, a
 * coin TextView and a RecyclerView. Both inflate overloads go through bind, which checks the three
 * child ids in order. It fails with an exception naming the first id that is absent; otherwise it
 * returns an instance whose fields are all non-null.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class DialogFragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView myCoins;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, taken by a cast in bind and not found by id.
   */
  @NonNull
  public final FrameLayout root;

  private DialogFragmentRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView myCoins, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.myCoins = myCoins;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and its XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRechargeBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_coins;
      TextView myCoins = ViewBindings.findChildViewById(rootView, id);
      if (myCoins == null) {
        break missingId;
      }

      // This is the last of the three ids checked, so if both content and recycler_view are absent
      // the error names content.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, and only after all three
      // lookups succeeded.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogFragmentRechargeBinding((FrameLayout) rootView, content, myCoins,
          recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
