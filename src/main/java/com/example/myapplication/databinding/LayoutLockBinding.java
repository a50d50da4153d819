/*
 * Binds the lock layout under a RelativeLayout root: a coins text, lock and shade images, and the
 * root itself exposed as lockLayout. inflate builds the view detached, adds it to the parent if
 * asked, and calls bind. bind resolves the three children by id and throws an exception naming the
 * first absent one.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class LayoutLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView lock;

  /**
   * Same object as rootView; bind casts the root rather than finding a child.
   */
  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final ImageView shade;

  private LayoutLockBinding(@NonNull RelativeLayout rootView, @NonNull TextView coins,
      @NonNull ImageView lock, @NonNull RelativeLayout lockLayout, @NonNull ImageView shade) {
    this.rootView = rootView;
    this.coins = coins;
    this.lock = lock;
    this.lockLayout = lockLayout;
    this.shade = shade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLockBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      // Cast before the shade lookup, so a wrong root type throws ClassCastException even if shade
      // is missing.
      RelativeLayout lockLayout = (RelativeLayout) rootView;

      id = R.id.shade;
      ImageView shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      return new LayoutLockBinding((RelativeLayout) rootView, coins, lock, lockLayout, shade);
    }
    // With coins and shade both absent, id is coins, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
