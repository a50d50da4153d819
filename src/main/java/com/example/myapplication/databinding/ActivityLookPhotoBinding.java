/*
 * Binds the activity_look_photo layout: a FrameLayout root holding a ViewPager2 and a TextView
 * named currentPosition. Both inflate forms inflate without attaching and then call bind, which
 * looks up view_pager, then current_position, and throws a NullPointerException naming the first
 * id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;
import com.iberrygo.android.R;

/**
 * Binding for activity_look_photo.xml.
 */
public final class ActivityLookPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView currentPosition;

  private ActivityLookPhotoBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TextView currentPosition) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.currentPosition = currentPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflated root take layout params suited to that
    // parent; a null parent is allowed here and only fails when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_look_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.current_position;
      TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentPosition == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a FrameLayout throws ClassCastException
      // even after both children were found.
      return new ActivityLookPhotoBinding((FrameLayout) rootView, viewPager, currentPosition);
    }
    // getResourceName gives the full resource name in the form package:id/entry, so a missing
    // pager produces a message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
