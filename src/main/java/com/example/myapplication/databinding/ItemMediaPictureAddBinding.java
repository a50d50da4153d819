/*
 * Binds item_media_picture_add, whose root is a single ImageView exposed both as the root and as
 * add. bind does no child lookups: it only checks for null and casts.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iberrygo.android.R;

public final class ItemMediaPictureAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView add;

  private ItemMediaPictureAddBinding(@NonNull ImageView rootView, @NonNull ImageView add) {
    this.rootView = rootView;
    this.add = add;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only sizes the root. When attachToParent is true
    // the view is added below, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_media_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPictureAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the add button.
    ImageView add = (ImageView) rootView;

    // Both fields receive the same ImageView, and a root of another type throws
    // ClassCastException.
    return new ItemMediaPictureAddBinding((ImageView) rootView, add);
  }
}
