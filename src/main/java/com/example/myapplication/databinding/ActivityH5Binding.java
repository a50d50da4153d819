/*
 * Inflates or attaches the activity_h5 layout and holds typed references to its included toolbar
 * and its container FrameLayout. inflate always passes through bind, which finds each child under
 * the root in a fixed order and stops at the first one absent, naming it in a
 * NullPointerException. The toolbar include is wrapped in its own LayoutBaseToolbarBinding, so its
 * views are reached through includeTitle.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for activity_h5.xml.
 */
public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding includeTitle;

  @NonNull
  public final FrameLayout container;

  private ActivityH5Binding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding includeTitle, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params; attaching is
    // done by addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the container lookup, so anything this bind throws comes before a missing
      // container would be reported.
      LayoutBaseToolbarBinding binding_includeTitle = LayoutBaseToolbarBinding.bind(includeTitle);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityH5Binding((LinearLayout) rootView, binding_includeTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
