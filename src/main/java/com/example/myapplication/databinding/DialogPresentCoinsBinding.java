/*
 * Binds the dialog_present_coins layout, whose root is a ConstraintLayout holding two ImageViews
 * and a title TextView. bind looks up the three ids in order and builds the instance only when all
 * of them are found. Unlike the FrameLayout-rooted bindings, it keeps no separate field for the
 * root, which callers reach only through getRoot.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class DialogPresentCoinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView coinHeap;

  @NonNull
  public final TextView title;

  private DialogPresentCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView coinHeap, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.coinHeap = coinHeap;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent still shapes the root's layout params. With true it must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogPresentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_present_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentCoinsBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coin_heap;
      ImageView coinHeap = ViewBindings.findChildViewById(rootView, id);
      if (coinHeap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root type is checked by this cast only after every child was found, so a wrong root
      // class shows up as ClassCastException rather than as a missing id.
      return new DialogPresentCoinsBinding((ConstraintLayout) rootView, close, coinHeap, title);
    }
    // Reached only by a break, so id holds the close, coin_heap or title id, whichever was absent
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
