/*
 * Binds the toolbar layout's back image, more and video buttons, and title text under a
 * ConstraintLayout root, and exposes them as final fields. Inflation runs through the
 * three-argument inflate, which defers attaching to the parent and hands the root to bind. bind
 * looks up each child by id and fails on the first one that is absent.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton more;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout titleRoot;

  @NonNull
  public final ImageButton video;

  private LayoutBaseToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton more, @NonNull TextView title, @NonNull ConstraintLayout titleRoot,
      @NonNull ImageButton video) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.title = title;
    this.titleRoot = titleRoot;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives root the parent's layout params;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.layout_base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more;
      ImageButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast happens before the video lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when video is missing.
      ConstraintLayout titleRoot = (ConstraintLayout) rootView;

      id = R.id.video;
      ImageButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new LayoutBaseToolbarBinding((ConstraintLayout) rootView, back, more, title, titleRoot,
          video);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, such as one
    // ending in id/video, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
