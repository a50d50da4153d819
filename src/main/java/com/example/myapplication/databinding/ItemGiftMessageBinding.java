/*
 * Holds one gift-message row rooted in a LinearLayout, keeping a reference to its single message
 * text view. Both inflate overloads build the tree from the item_gift_message layout and delegate
 * to bind. bind finds that one child by id and wraps it. If it is missing, a NullPointerException
 * reports its resource name.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class ItemGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftMessage;

  private ItemGiftMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView giftMessage) {
    this.rootView = rootView;
    this.giftMessage = giftMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout parameters; the next step attaches if asked.
    View root = inflater.inflate(R.layout.item_gift_message, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMessageBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is raised inline rather than through a labelled
    // block.
    int id = R.id.gift_message;
    TextView giftMessage = ViewBindings.findChildViewById(rootView, id);
    if (giftMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a LinearLayout root.
    return new ItemGiftMessageBinding((LinearLayout) rootView, giftMessage);
  }
}
