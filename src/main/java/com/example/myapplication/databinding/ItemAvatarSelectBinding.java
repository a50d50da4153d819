/*
 * Binds item_avatar_select, whose root is itself the only view. The root CircleImageView serves as
 * both getRoot() and the avatar field, so no child lookup is done.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarSelectBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  @NonNull
  public final CircleImageView avatar;

  private ItemAvatarSelectBinding(@NonNull CircleImageView rootView, @NonNull CircleImageView avatar
      ) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSelectBinding bind(@NonNull View rootView) {
    // Checked explicitly because there is no lookup that would fail first. A null root raises
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself, so a root that is not a CircleImageView throws ClassCastException.
    // avatar and rootView end up referring to the same object.
    CircleImageView avatar = (CircleImageView) rootView;

    return new ItemAvatarSelectBinding((CircleImageView) rootView, avatar);
  }
}
