/*
 * Wraps a view tree from include_layout_user_intro so that its title, content text and portrait
 * can be reached as typed fields. The tree can come from inflate, which parses the layout, or be
 * passed straight to bind when it already exists. Either way, bind checks the three ids in the
 * order content, portrait, title and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of include_layout_user_intro, rooted at a ConstraintLayout.
 */
public final class IncludeLayoutUserIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final TextView rcConversationTitle;

  private IncludeLayoutUserIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rcConversationContent, @NonNull CircleImageView rcConversationPortrait,
      @NonNull TextView rcConversationTitle) {
    this.rootView = rootView;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params. Attaching happens after inflation
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_layout_user_intro, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutUserIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      // Declared as CircleImageView, so a view of another type under this id fails the cast rather
      // than being accepted.
      CircleImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new IncludeLayoutUserIntroBinding((ConstraintLayout) rootView, rcConversationContent,
          rcConversationPortrait, rcConversationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
