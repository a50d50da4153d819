/*
 * Collects the views of the activity_video_chat layout into one immutable holder: header views
 * such as portrait, username and region, action icons, the local and remote video containers, a
 * message list, several project widgets and the gift total row, all under a FrameLayout root.
 * inflate builds the tree without attaching, adds it to a parent on request, and hands it to bind.
 * bind exposes the root twice, as rootView through getRoot and as the public field root, and looks
 * up the other twenty views in a fixed order, throwing a NullPointerException that names the first
 * missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.myapplication.extentions.BottomExtension;
import com.example.myapplication.widgets.AskGiftWidget;
import com.example.myapplication.widgets.EstimateHangUpTimeWidget;
import com.example.myapplication.widgets.ScaleGiftImageView;
import com.iberrygo.android.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_video_chat.xml.
 */
public final class ActivityVideoChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; public, so callers can reach the root FrameLayout as a field as well
   * as through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View statusBar;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView warn;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final FrameLayout floatingWindowContainer;

  @NonNull
  public final CardView cardViewLocalVideo;

  @NonNull
  public final FrameLayout localVideoContainer;

  @NonNull
  public final FrameLayout remoteVideoContainer;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final BottomExtension bottomExtension;

  @NonNull
  public final AskGiftWidget askGiftWidget;

  @NonNull
  public final EstimateHangUpTimeWidget estimateTimeWidget;

  @NonNull
  public final ScaleGiftImageView scaleGift;

  @NonNull
  public final LinearLayout giftTotalLayout;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftTotal;

  /**
   * Private, so every instance comes from bind with all twenty-two arguments already non-null; the
   * parameter order matches the order of the new call in bind.
   */
  private ActivityVideoChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull View statusBar, @NonNull CircleImageView portrait, @NonNull TextView username, @NonNull TextView region, @NonNull ImageView addFriend, @NonNull ImageView close, @NonNull ImageView warn, @NonNull ImageView sendGift, @NonNull FrameLayout floatingWindowContainer, @NonNull CardView cardViewLocalVideo, @NonNull FrameLayout localVideoContainer, @NonNull FrameLayout remoteVideoContainer, @NonNull RecyclerView messageList, @NonNull BottomExtension bottomExtension, @NonNull AskGiftWidget askGiftWidget, @NonNull EstimateHangUpTimeWidget estimateTimeWidget, @NonNull ScaleGiftImageView scaleGift, @NonNull LinearLayout giftTotalLayout, @NonNull ImageView gift, @NonNull TextView giftTotal) {
    this.rootView = rootView;
    this.root = root;
    this.statusBar = statusBar;
    this.portrait = portrait;
    this.username = username;
    this.region = region;
    this.addFriend = addFriend;
    this.close = close;
    this.warn = warn;
    this.sendGift = sendGift;
    this.floatingWindowContainer = floatingWindowContainer;
    this.cardViewLocalVideo = cardViewLocalVideo;
    this.localVideoContainer = localVideoContainer;
    this.remoteVideoContainer = remoteVideoContainer;
    this.messageList = messageList;
    this.bottomExtension = bottomExtension;
    this.askGiftWidget = askGiftWidget;
    this.estimateTimeWidget = estimateTimeWidget;
    this.scaleGift = scaleGift;
    this.giftTotalLayout = giftTotalLayout;
    this.gift = gift;
    this.giftTotal = giftTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's own FrameLayout root rather than
    // the parent, so bind searches and casts the right view.
    View root = inflater.inflate(R.layout.activity_video_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      // Taken by cast, not by lookup: findChildViewById searches only below rootView, so the root
      // is never checked for an id and is never the view named in a missing-id message. A root
      // that is not a FrameLayout throws ClassCastException here, before any child is looked up.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.status_bar;
      // statusBar is a plain View, so status_bar only has to be present; its class is not checked.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.portrait;
      // The assignment casts the found view, so an ImageView with id portrait that is not a
      // CircleImageView throws ClassCastException instead of breaking out.
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.add_friend;
      ImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.warn;
      ImageView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      id = R.id.send_gift;
      ImageView sendGift = ViewBindings.findChildViewById(rootView, id);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.floating_window_container;
      FrameLayout floatingWindowContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingWindowContainer == null) {
        break missingId;
      }

      id = R.id.card_view_local_video;
      // card_view_local_video and local_video_container are each searched from the root, so their
      // nesting relative to each other is not checked.
      CardView cardViewLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLocalVideo == null) {
        break missingId;
      }

      id = R.id.local_video_container;
      FrameLayout localVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (localVideoContainer == null) {
        break missingId;
      }

      id = R.id.remote_video_container;
      FrameLayout remoteVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.bottom_extension;
      // BottomExtension, AskGiftWidget, EstimateHangUpTimeWidget and ScaleGiftImageView are cast
      // to their declared field types by the assignment; a view with the right id but an
      // incompatible class throws ClassCastException.
      BottomExtension bottomExtension = ViewBindings.findChildViewById(rootView, id);
      if (bottomExtension == null) {
        break missingId;
      }

      id = R.id.ask_gift_widget;
      AskGiftWidget askGiftWidget = ViewBindings.findChildViewById(rootView, id);
      if (askGiftWidget == null) {
        break missingId;
      }

      id = R.id.estimate_time_widget;
      EstimateHangUpTimeWidget estimateTimeWidget = ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeWidget == null) {
        break missingId;
      }

      id = R.id.scale_gift;
      ScaleGiftImageView scaleGift = ViewBindings.findChildViewById(rootView, id);
      if (scaleGift == null) {
        break missingId;
      }

      id = R.id.gift_total_layout;
      // giftTotalLayout, gift and giftTotal are each searched from the root, not from
      // giftTotalLayout, so their nesting is not checked.
      LinearLayout giftTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftTotalLayout == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_total;
      // gift_total is the last lookup, so it is reported only when all nineteen earlier views were
      // found.
      TextView giftTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftTotal == null) {
        break missingId;
      }

      // rootView is cast a second time here; root already holds the same object, so both fields
      // refer to one view.
      return new ActivityVideoChatBinding((FrameLayout) rootView, root, statusBar, portrait, username, region, addFriend, close, warn, sendGift, floatingWindowContainer, cardViewLocalVideo, localVideoContainer, remoteVideoContainer, messageList, bottomExtension, askGiftWidget, estimateTimeWidget, scaleGift, giftTotalLayout, gift, giftTotal);
    }
    // Example: if add_friend and gift are both missing, the block breaks at add_friend with id
    // equal to R.id.add_friend, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
