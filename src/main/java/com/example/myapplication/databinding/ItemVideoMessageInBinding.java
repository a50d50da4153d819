/*
 * Binds item_video_message_in, a LinearLayout message row with a CircleImageView portrait, a
 * message TextView, a translatedMessage TextView and a translationLayout LinearLayout. bind treats
 * the root itself as itemRoot, then looks up message, portrait, translated_message and
 * translation_layout in that order. A missing child stops the lookups and produces an exception
 * naming its resource. Success yields a binding in which rootView and itemRoot are the same
 * LinearLayout.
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

public final class ItemVideoMessageInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView translatedMessage;

  @NonNull
  public final LinearLayout translationLayout;

  /**
   * When called from bind, rootView and itemRoot receive the same object.
   */
  private ItemVideoMessageInBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull TextView message, @NonNull CircleImageView portrait,
      @NonNull TextView translatedMessage, @NonNull LinearLayout translationLayout) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.message = message;
    this.portrait = portrait;
    this.translatedMessage = translatedMessage;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMessageInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMessageInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The add below attaches the row when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.item_video_message_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMessageInBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // itemRoot needs no lookup because it is the root cast to LinearLayout, so a root of another
      // type throws ClassCastException before any ID is searched.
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

      id = R.id.translated_message;
      TextView translatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (translatedMessage == null) {
        break missingId;
      }

      // translation_layout is the last lookup, so when the error names it, all the other children
      // were already found.
      id = R.id.translation_layout;
      LinearLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      return new ItemVideoMessageInBinding((LinearLayout) rootView, itemRoot, message, portrait,
          translatedMessage, translationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
