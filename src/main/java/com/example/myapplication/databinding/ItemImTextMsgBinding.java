/*
 * Holds one chat text-message row rooted in a LinearLayout, keeping references to the message
 * text, its container, a divider view, and the translation area with its open control and result
 * text. Both inflate overloads build the tree from the item_im_text_msg layout and delegate to
 * bind. bind resolves six children in a fixed order. It builds the holder only when all are
 * present. The first absent child ends binding with a NullPointerException naming its resource.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class ItemImTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ConstraintLayout translationLayout;

  @NonNull
  public final LinearLayout translationOpenLayout;

  @NonNull
  public final TextView translationResult;

  private ItemImTextMsgBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView text, @NonNull LinearLayout textLayout,
      @NonNull ConstraintLayout translationLayout,
      @NonNull LinearLayout translationOpenLayout, @NonNull TextView translationResult) {
    this.rootView = rootView;
    this.line = line;
    this.text = text;
    this.textLayout = textLayout;
    this.translationLayout = translationLayout;
    this.translationOpenLayout = translationOpenLayout;
    this.translationResult = translationResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the row is left to the flag so it is
    // attached once at most.
    View root = inflater.inflate(R.layout.item_im_text_msg, parent, false);
    // A true flag needs a non-null parent because addView is called unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImTextMsgBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // Lookups run line, text, text_layout, translation_layout, translation_open_layout,
    // translation_result; id tracks the current one, so a row lacking only translation_result
    // reports it after the first five are found and discarded.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.translation_layout;
      ConstraintLayout translationLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      id = R.id.translation_open_layout;
      LinearLayout translationOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (translationOpenLayout == null) {
        break missingId;
      }

      id = R.id.translation_result;
      TextView translationResult = ViewBindings.findChildViewById(rootView, id);
      if (translationResult == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root throws ClassCastException after all
      // six lookups have succeeded.
      return new ItemImTextMsgBinding((LinearLayout) rootView, line, text, textLayout,
          translationLayout, translationOpenLayout, translationResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
