/*
 * Holds typed references to the views of the dialog_fragment_comment layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind, which looks up each required view by id under the root. It wraps the two included user
 * info subtrees in LayoutCommentUserInfoBinding objects and only then calls the private
 * constructor, so every public field is set and non-null once an instance exists. If any lookup
 * fails, bind throws and no instance is made.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class DialogFragmentCommentBinding implements ViewBinding {
  /**
   * The top view of the inflated tree; getRoot returns it, and the root field below refers to the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton bad;

  @NonNull
  public final FrameLayout flLevel1CommentInfo;

  @NonNull
  public final ImageButton good;

  @NonNull
  public final LinearLayout impressionLayout;

  @NonNull
  public final RecyclerView impressionList;

  @NonNull
  public final ConstraintLayout level1Comment;

  /**
   * Binding for the included subtree with id level_1_comment_info; level2CommentInfo has the same
   * type but wraps a separate subtree found by another id.
   */
  @NonNull
  public final LayoutCommentUserInfoBinding level1CommentInfo;

  @NonNull
  public final LinearLayout level2Comment;

  @NonNull
  public final LayoutCommentUserInfoBinding level2CommentInfo;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final FrameLayout root;

  private DialogFragmentCommentBinding(@NonNull FrameLayout rootView, @NonNull ImageButton bad,
      @NonNull FrameLayout flLevel1CommentInfo, @NonNull ImageButton good,
      @NonNull LinearLayout impressionLayout, @NonNull RecyclerView impressionList,
      @NonNull ConstraintLayout level1Comment,
      @NonNull LayoutCommentUserInfoBinding level1CommentInfo, @NonNull LinearLayout level2Comment,
      @NonNull LayoutCommentUserInfoBinding level2CommentInfo, @NonNull Button next,
      @NonNull LinearLayout recommendLayout, @NonNull RecyclerView recommendList,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.bad = bad;
    this.flLevel1CommentInfo = flLevel1CommentInfo;
    this.good = good;
    this.impressionLayout = impressionLayout;
    this.impressionList = impressionList;
    this.level1Comment = level1Comment;
    this.level1CommentInfo = level1CommentInfo;
    this.level2Comment = level2Comment;
    this.level2CommentInfo = level2CommentInfo;
    this.next = next;
    this.recommendLayout = recommendLayout;
    this.recommendList = recommendList;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, which lets the inflater build layout
    // params for the root from it. When attachToParent is true the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommentBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view.
      // Views are checked in the order written here and the first null wins, so if both bad and
      // next are absent the error names bad.
      id = R.id.bad;
      ImageButton bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.fl_level_1_comment_info;
      FrameLayout flLevel1CommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (flLevel1CommentInfo == null) {
        break missingId;
      }

      id = R.id.good;
      ImageButton good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.impression_layout;
      LinearLayout impressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (impressionLayout == null) {
        break missingId;
      }

      id = R.id.impression_list;
      RecyclerView impressionList = ViewBindings.findChildViewById(rootView, id);
      if (impressionList == null) {
        break missingId;
      }

      id = R.id.level_1_comment;
      ConstraintLayout level1Comment = ViewBindings.findChildViewById(rootView, id);
      if (level1Comment == null) {
        break missingId;
      }

      id = R.id.level_1_comment_info;
      View level1CommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (level1CommentInfo == null) {
        break missingId;
      }
      // The found view goes to LayoutCommentUserInfoBinding.bind before the level_2_comment
      // lookup, so anything that call throws comes ahead of the later ids here.
      LayoutCommentUserInfoBinding binding_level1CommentInfo = LayoutCommentUserInfoBinding.bind(level1CommentInfo);

      id = R.id.level_2_comment;
      LinearLayout level2Comment = ViewBindings.findChildViewById(rootView, id);
      if (level2Comment == null) {
        break missingId;
      }

      id = R.id.level_2_comment_info;
      View level2CommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (level2CommentInfo == null) {
        break missingId;
      }
      LayoutCommentUserInfoBinding binding_level2CommentInfo = LayoutCommentUserInfoBinding.bind(level2CommentInfo);

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      // The root view itself fills the root field by a cast rather than a lookup, so it can never
      // be reported missing; a root that is not a FrameLayout throws ClassCastException here
      // instead.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogFragmentCommentBinding((FrameLayout) rootView, bad, flLevel1CommentInfo,
          good, impressionLayout, impressionList, level1Comment, binding_level1CommentInfo,
          level2Comment, binding_level2CommentInfo, next, recommendLayout, recommendList, root);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
