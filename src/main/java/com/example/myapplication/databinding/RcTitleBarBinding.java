/*
 * Exposes the rc_title_bar layout as a FrameLayout root with seven typed children: back and video
 * image buttons, a search image, and left, middle, middle-typing and right text views. The inflate
 * overloads build the view tree and delegate to bind. bind finds each child by id in declaration
 * order and constructs the binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

@SuppressWarnings("ALL")
public final class RcTitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcSearch;

  /**
   * rcVideo and toolBarBack are ImageButtons while rcSearch is an ImageView. Each id in the layout
   * must carry the matching widget type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton rcVideo;

  @NonNull
  public final ImageButton toolBarBack;

  @NonNull
  public final TextView toolBarLeft;

  @NonNull
  public final TextView toolBarMiddle;

  @NonNull
  public final TextView toolBarMiddleTyping;

  @NonNull
  public final TextView toolBarRight;

  private RcTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcSearch,
      @NonNull ImageButton rcVideo, @NonNull ImageButton toolBarBack,
      @NonNull TextView toolBarLeft, @NonNull TextView toolBarMiddle,
      @NonNull TextView toolBarMiddleTyping, @NonNull TextView toolBarRight) {
    this.rootView = rootView;
    this.rcSearch = rcSearch;
    this.rcVideo = rcVideo;
    this.toolBarBack = toolBarBack;
    this.toolBarLeft = toolBarLeft;
    this.toolBarMiddle = toolBarMiddle;
    this.toolBarMiddleTyping = toolBarMiddleTyping;
    this.toolBarRight = toolBarRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent, not the new view, when asked to attach. Attachment is
    // therefore done separately by addView, which keeps root pointing at the title bar's own
    // FrameLayout for bind.
    View root = inflater.inflate(R.layout.rc_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tool_bar_middle_typing is absent, five lookups succeed and id is left at
    // tool_bar_middle_typing. tool_bar_right is then never searched for.
    missingId: {
      id = R.id.rc_search;
      ImageView rcSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcSearch == null) {
        break missingId;
      }

      id = R.id.rc_video;
      ImageButton rcVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcVideo == null) {
        break missingId;
      }

      id = R.id.tool_bar_back;
      ImageButton toolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBack == null) {
        break missingId;
      }

      id = R.id.tool_bar_left;
      TextView toolBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLeft == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle;
      TextView toolBarMiddle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddle == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_typing;
      TextView toolBarMiddleTyping = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleTyping == null) {
        break missingId;
      }

      id = R.id.tool_bar_right;
      TextView toolBarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolBarRight == null) {
        break missingId;
      }

      return new RcTitleBarBinding((FrameLayout) rootView, rcSearch, rcVideo, toolBarBack,
          toolBarLeft, toolBarMiddle, toolBarMiddleTyping, toolBarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
