/*
 * Binds a placeholder layout under a RelativeLayout root: an empty-state image and text, a reload
 * text, a progress bar, and separate empty and error containers. Callers get the views as final
 * fields and decide what to show; nothing here changes visibility. inflate hands its view to bind,
 * which resolves the seven children by id, uses the root itself as the root field, and fails on
 * the first absent id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout linearEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reload;

  /**
   * Same object as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootEmptyLayout;

  @NonNull
  public final FrameLayout rootErrorLayout;

  private LayoutCommonEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout linearEmpty,
      @NonNull ProgressBar progressBar, @NonNull TextView reload, @NonNull RelativeLayout root,
      @NonNull RelativeLayout rootEmptyLayout, @NonNull FrameLayout rootErrorLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.imgEmpty = imgEmpty;
    this.linearEmpty = linearEmpty;
    this.progressBar = progressBar;
    this.reload = reload;
    this.root = root;
    this.rootEmptyLayout = rootEmptyLayout;
    this.rootErrorLayout = rootErrorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching is done separately, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.linear_empty;
      LinearLayout linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reload;
      TextView reload = ViewBindings.findChildViewById(rootView, id);
      if (reload == null) {
        break missingId;
      }

      // Taken from rootView itself; the cast comes before the last two lookups, so a root of the
      // wrong type throws ClassCastException before they run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.root_empty_layout;
      // A view with this id but a different class throws ClassCastException on assignment, not the
      // missing-view error.
      RelativeLayout rootEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootEmptyLayout == null) {
        break missingId;
      }

      // Looked up last; if every view is absent, the message still names empty, the first id
      // checked.
      id = R.id.root_error_layout;
      FrameLayout rootErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootErrorLayout == null) {
        break missingId;
      }

      return new LayoutCommonEmptyBinding((RelativeLayout) rootView, empty, imgEmpty, linearEmpty,
          progressBar, reload, root, rootEmptyLayout, rootErrorLayout);
    }
    // id holds whichever lookup broke out, for example root_empty_layout when only that container
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
