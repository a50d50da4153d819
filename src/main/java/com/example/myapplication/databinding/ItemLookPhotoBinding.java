/*
 * Wraps the item_look_photo layout: a FrameLayout root holding a zoomable PhotoView and a
 * ProgressBar. Both inflate overloads route to bind, which looks up each child by ID in a fixed
 * order. It either returns a binding holding all of them or throws with the name of the first ID
 * not found. Fields are final, so a binding keeps the views it found at bind time.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.iberrygo.android.R;

public final class ItemLookPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photo;

  @NonNull
  public final ProgressBar progressBar;

  private ItemLookPhotoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photo,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.photo = photo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params. The root is
    // added by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookPhotoBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.photo;
      PhotoView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the cast requires the layout's root to be a
      // FrameLayout.
      return new ItemLookPhotoBinding((FrameLayout) rootView, photo, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
