/*
 * Holds one recommended-comment tile whose root is a SquareByWidthFrameLayout wrapping a single
 * circular portrait. Both inflate overloads build the tree from the item_comment_recommend layout
 * and pass it to bind. bind finds the portrait by id and builds the holder from it. A missing
 * portrait throws a NullPointerException with the portrait's resource name.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.widgets.SquareByWidthFrameLayout;
import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentRecommendBinding implements ViewBinding {
  @NonNull
  private final SquareByWidthFrameLayout rootView;

  @NonNull
  public final CircleImageView portrait;

  private ItemCommentRecommendBinding(@NonNull SquareByWidthFrameLayout rootView,
      @NonNull CircleImageView portrait) {
    this.rootView = rootView;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public SquareByWidthFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the tile the parent's layout
    // parameters; the attach decision follows.
    View root = inflater.inflate(R.layout.item_comment_recommend, parent, false);
    // A true flag requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentRecommendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // With a single lookup the labelled block only routes the failure to the shared exception
    // path.
    missingId: {
      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // The root must be a SquareByWidthFrameLayout; other root types throw ClassCastException.
      return new ItemCommentRecommendBinding((SquareByWidthFrameLayout) rootView, portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
