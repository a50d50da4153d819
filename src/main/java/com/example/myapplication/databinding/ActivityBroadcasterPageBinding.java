/*
 * Gives typed access to the 21 views of the broadcaster page layout: the toolbar, a banner with
 * its indicator, profile text, the label, gift and video lists with their layouts, an empty view
 * and the action buttons. inflate builds the tree unattached, attaches it only on request, then
 * calls bind. bind looks up every view in field order and, at the first one absent, leaves the
 * labeled block and throws a NullPointerException naming that resource. There is no included
 * layout here, so every field is a plain view found below the root.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.iberrygo.android.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_broadcaster_page.xml.
 */
public final class ActivityBroadcasterPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearToolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  /**
   * The type comes from the com.youth.banner library; bind only checks that a view with this id
   * exists and has this type.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final LinearLayout onlineStatusLayout;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final TextView about;

  @NonNull
  public final LinearLayout labelsLayout;

  /**
   * Each list has a separate layout field as well (labelsLayout, giftsLayout, videosLayout), and
   * both are required.
   */
  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final LinearLayout giftsLayout;

  @NonNull
  public final RecyclerView gifts;

  @NonNull
  public final LinearLayout videosLayout;

  @NonNull
  public final RecyclerView videos;

  /**
   * CommonEmptyView is required like every other view here, so a layout without it cannot be
   * bound.
   */
  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final ImageView addFriend;

  @NonNull
  public final Button sendMessage;

  @NonNull
  public final Button call;

  private ActivityBroadcasterPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearToolbar, @NonNull ImageView back, @NonNull ImageView more, @NonNull Banner banner, @NonNull LinearLayout indicator, @NonNull TextView nickname, @NonNull TextView intro, @NonNull TextView unitPrice, @NonNull LinearLayout onlineStatusLayout, @NonNull TextView onlineStatus, @NonNull TextView about, @NonNull LinearLayout labelsLayout, @NonNull RecyclerView labels, @NonNull LinearLayout giftsLayout, @NonNull RecyclerView gifts, @NonNull LinearLayout videosLayout, @NonNull RecyclerView videos, @NonNull CommonEmptyView emptyView, @NonNull ImageView addFriend, @NonNull Button sendMessage, @NonNull Button call) {
    this.rootView = rootView;
    this.linearToolbar = linearToolbar;
    this.back = back;
    this.more = more;
    this.banner = banner;
    this.indicator = indicator;
    this.nickname = nickname;
    this.intro = intro;
    this.unitPrice = unitPrice;
    this.onlineStatusLayout = onlineStatusLayout;
    this.onlineStatus = onlineStatus;
    this.about = about;
    this.labelsLayout = labelsLayout;
    this.labels = labels;
    this.giftsLayout = giftsLayout;
    this.gifts = gifts;
    this.videosLayout = videosLayout;
    this.videos = videos;
    this.emptyView = emptyView;
    this.addFriend = addFriend;
    this.sendMessage = sendMessage;
    this.call = call;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcasterPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcasterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the add happens on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_broadcaster_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcasterPageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.linear_toolbar;
      // Lookups follow field order: if both more and call are missing, the message names more.
      LinearLayout linearToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearToolbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.banner;
      // The generic lookup casts to Banner; a view of another type under this id throws
      // ClassCastException here.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.unit_price;
      TextView unitPrice = ViewBindings.findChildViewById(rootView, id);
      if (unitPrice == null) {
        break missingId;
      }

      id = R.id.online_status_layout;
      LinearLayout onlineStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusLayout == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.about;
      TextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      LinearLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      // labels is found from the root, not from inside labelsLayout, so its position in the tree
      // is not checked.
      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.gifts_layout;
      LinearLayout giftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftsLayout == null) {
        break missingId;
      }

      id = R.id.gifts;
      RecyclerView gifts = ViewBindings.findChildViewById(rootView, id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.videos_layout;
      LinearLayout videosLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosLayout == null) {
        break missingId;
      }

      id = R.id.videos;
      RecyclerView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // emptyView is required too, so a layout without it fails to bind even if all the lists
      // exist.
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.add_friend;
      ImageView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.send_message;
      Button sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.call;
      Button call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // Reached only when all 21 views were found; the cast needs a LinearLayout root.
      return new ActivityBroadcasterPageBinding((LinearLayout) rootView, linearToolbar, back, more, banner, indicator, nickname, intro, unitPrice, onlineStatusLayout, onlineStatus, about, labelsLayout, labels, giftsLayout, gifts, videosLayout, videos, emptyView, addFriend, sendMessage, call);
    }
    // Only reached by a break, with id holding the missing view's resource id, for example
    // R.id.call when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
