/*
 * Binds item_video_message_out, a LinearLayout row with a message TextView and a CircleImageView
 * portrait. bind reuses the root as itemRoot without a lookup, then finds message and portrait by
 * ID in that order. It returns a binding only when both are present, and otherwise throws with the
 * name of the first missing ID. Unlike ItemVideoMessageInBinding, it looks up no translation
 * views.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVideoMessageOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircleImageView portrait;

  private ItemVideoMessageOutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemRoot, @NonNull TextView message,
      @NonNull CircleImageView portrait) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.message = message;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMessageOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMessageOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root only takes layout params from parent. Attaching is done
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_message_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMessageOutBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      return new ItemVideoMessageOutBinding((LinearLayout) rootView, itemRoot, message, portrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
