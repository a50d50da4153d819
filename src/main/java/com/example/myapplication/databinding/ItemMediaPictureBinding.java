/*
 * Binds item_media_picture, a FrameLayout holding a cancel ImageView and two RoundedImageViews,
 * loading and rivPicture. inflate builds the view tree and defers to bind, which resolves the
 * three children by ID in the order cancel, loading, riv_picture. If any is absent, bind stops at
 * the first gap and throws a NullPointerException carrying that view's resource name. Otherwise
 * all three, plus the root, go into one binding with final fields.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMediaPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RoundedImageView loading;

  @NonNull
  public final RoundedImageView rivPicture;

  private ItemMediaPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull RoundedImageView loading, @NonNull RoundedImageView rivPicture) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.loading = loading;
    this.rivPicture = rivPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the add below lets one code path serve both
    // attach choices.
    View root = inflater.inflate(R.layout.item_media_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPictureBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // Example: if cancel and loading exist but riv_picture does not, id is R.id.riv_picture at the
    // break, and the message names that resource.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.loading;
      RoundedImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.riv_picture;
      RoundedImageView rivPicture = ViewBindings.findChildViewById(rootView, id);
      if (rivPicture == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ItemMediaPictureBinding((FrameLayout) rootView, cancel, loading, rivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
