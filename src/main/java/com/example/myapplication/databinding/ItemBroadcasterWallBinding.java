/*
 * Holds one broadcaster card whose root is a CardView, keeping references to its text fields,
 * portrait image, online-status group, status dot and video button. Both inflate overloads build
 * the tree from the item_broadcaster_wall layout and pass it to bind. bind looks up the eight
 * children by id in declaration order, with a labelled block as an early exit. The holder is built
 * only when every lookup succeeds. The first missing child produces a NullPointerException
 * carrying that child's resource name.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBroadcasterWallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final TextView region;

  /**
   * Same object as the private rootView, exposed under the layout's root id so callers can reach
   * the CardView as a named field as well as through getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final LinearLayoutCompat statusLayout;

  @NonNull
  public final CircleImageView statusPoint;

  @NonNull
  public final ImageButton video;

  private ItemBroadcasterWallBinding(@NonNull CardView rootView, @NonNull TextView age,
      @NonNull TextView nickname, @NonNull TextView onlineStatus, @NonNull ImageView portrait,
      @NonNull TextView region, @NonNull CardView root, @NonNull LinearLayoutCompat statusLayout,
      @NonNull CircleImageView statusPoint, @NonNull ImageButton video) {
    this.rootView = rootView;
    this.age = age;
    this.nickname = nickname;
    this.onlineStatus = onlineStatus;
    this.portrait = portrait;
    this.region = region;
    this.root = root;
    this.statusLayout = statusLayout;
    this.statusPoint = statusPoint;
    this.video = video;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcasterWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcasterWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false flag lets the inflater size the card from the parent's
    // layout parameters without adding it yet.
    View root = inflater.inflate(R.layout.item_broadcaster_wall, parent, false);
    // A true flag with a null parent fails at addView, so attaching callers must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcasterWallBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and fail.
    int id;
    // After a break, id names the failed lookup; if status_point is absent, age through
    // status_layout are found first and then discarded, and the message reports status_point.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      // The root is not searched for; it is the rootView itself cast to CardView. A different root
      // type throws ClassCastException before the later lookups run.
      CardView root = (CardView) rootView;

      id = R.id.status_layout;
      LinearLayoutCompat statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_point;
      CircleImageView statusPoint = ViewBindings.findChildViewById(rootView, id);
      if (statusPoint == null) {
        break missingId;
      }

      id = R.id.video;
      ImageButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new ItemBroadcasterWallBinding((CardView) rootView, age, nickname, onlineStatus,
          portrait, region, root, statusLayout, statusPoint, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
