/*
 * Binds one row layout: a FrameLayout root that contains a ConstraintLayout content area, a date
 * TextView, two ImageViews, and an unread group made of a RelativeLayout, a background ImageView
 * and a count TextView. bind locates the seven children in a fixed order and stops at the first
 * absent one, reporting its resource name. Only a complete set produces a binding. The
 * one-argument inflate creates a detached row, while the three-argument one lets a parent supply
 * layout params and optionally receive the row.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class RcConversationlistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rcContentRoot;

  @NonNull
  public final TextView rcConversationDate;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final ImageView rcConversationReadReceipt;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  /**
   * The constructor is private, so every instance comes from bind after all seven lookups have
   * succeeded.
   */
  private RcConversationlistItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout rcContentRoot, @NonNull TextView rcConversationDate,
      @NonNull ImageView rcConversationNoDisturb, @NonNull ImageView rcConversationReadReceipt,
      @NonNull RelativeLayout rcConversationUnread, @NonNull ImageView rcConversationUnreadBg,
      @NonNull TextView rcConversationUnreadCount) {
    this.rootView = rootView;
    this.rcContentRoot = rcContentRoot;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationNoDisturb = rcConversationNoDisturb;
    this.rcConversationReadReceipt = rcConversationReadReceipt;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument to inflate is always false, so the parent only supplies layout params.
    // Attachment is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block on a null result leaves the
    // failing ID in place for the exception message.
    missingId: {
      id = R.id.rc_content_root;
      ConstraintLayout rcContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rcContentRoot == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      id = R.id.rc_conversation_no_disturb;
      ImageView rcConversationNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationNoDisturb == null) {
        break missingId;
      }

      id = R.id.rc_conversation_read_receipt;
      ImageView rcConversationReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationReadReceipt == null) {
        break missingId;
      }

      // If this RelativeLayout is missing, id is rc_conversation_unread when the break fires. The
      // two lookups after it are skipped, and this name is the one reported.
      id = R.id.rc_conversation_unread;
      RelativeLayout rcConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView rcConversationUnreadBg = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadBg == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView rcConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a FrameLayout.
      return new RcConversationlistItemBinding((FrameLayout) rootView, rcContentRoot,
          rcConversationDate, rcConversationNoDisturb, rcConversationReadReceipt,
          rcConversationUnread, rcConversationUnreadBg, rcConversationUnreadCount);
    }
    // getResourceName turns the ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
