/*
 * Gives typed access to eleven child views of a layout rooted in a ConstraintLayout, among them a
 * RecyclerView, its refresh wrapper, three count TextViews, a notification LinearLayout and a
 * Guideline. Callers get a binding either from an inflate overload or by passing an existing root
 * to bind. bind resolves each child by ID in a fixed order and returns only when all eleven are
 * found. The fields are final and set once in the private constructor, so a binding always refers
 * to the views found at bind time.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.widgets.AskGiftWidget;
import com.example.myapplication.widgets.ScaleGiftImageView;
import com.iberrygo.android.R;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AskGiftWidget askGiftWidget;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final TextView rcMentionMessageCount;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final ScaleGiftImageView scaleGift;

  @NonNull
  public final ImageView sendGift;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * each argument was found.
   */
  private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AskGiftWidget askGiftWidget, @NonNull Guideline guideline,
      @NonNull RongExtension rcExtension, @NonNull TextView rcMentionMessageCount,
      @NonNull RecyclerView rcMessageList, @NonNull TextView rcNewMessageNumber,
      @NonNull LinearLayout rcNotificationContainer, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull TextView rcUnreadMessageCount, @NonNull ScaleGiftImageView scaleGift,
      @NonNull ImageView sendGift) {
    this.rootView = rootView;
    this.askGiftWidget = askGiftWidget;
    this.guideline = guideline;
    this.rcExtension = rcExtension;
    this.rcMentionMessageCount = rcMentionMessageCount;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.scaleGift = scaleGift;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with the parent used only for layout params. It is
    // added by addView when attachToParent is true, and in that case a null parent throws.
    View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this block to the
    // shared throw below. When the throw is reached, id is therefore always the first ID that
    // failed.
    missingId: {
      id = R.id.ask_gift_widget;
      AskGiftWidget askGiftWidget = ViewBindings.findChildViewById(rootView, id);
      if (askGiftWidget == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // For example, if rc_extension and send_gift are both absent, the search stops here at the
      // third lookup. Only rc_extension appears in the exception, and send_gift is never checked.
      id = R.id.rc_extension;
      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      TextView rcMentionMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.scale_gift;
      ScaleGiftImageView scaleGift = ViewBindings.findChildViewById(rootView, id);
      if (scaleGift == null) {
        break missingId;
      }

      id = R.id.send_gift;
      ImageView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      // After all eleven lookups succeed, this cast still throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RcConversationFragmentBinding((ConstraintLayout) rootView, askGiftWidget,
          guideline, rcExtension, rcMentionMessageCount, rcMessageList, rcNewMessageNumber,
          rcNotificationContainer, rcRefresh, rcUnreadMessageCount, scaleGift, sendGift);
    }
    // Resources.getResourceName gives the ID's package:type/name string, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
