/*
 * Binds the home mine layout: a FrameLayout root with twelve required children. These are five
 * LinearLayout rows, four TextViews for age, coins, nickname and region, two ImageViews and a
 * CircleImageView portrait. inflate builds the tree and passes it to bind, which looks each child
 * up by ID in alphabetical order. bind throws NullPointerException naming the first missing ID,
 * and only when all twelve are found does it cast the root and build the binding. The constructor
 * just stores the views, and getRoot returns the FrameLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView age;

  @NonNull
  public final LinearLayout blockedListLayout;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final LinearLayout customerServiceLayout;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView myCoins;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final TextView region;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * Arguments follow the same order as the lookups in bind; with five LinearLayouts and four
   * TextViews, keep the call and parameter order aligned, since a swapped pair of same-typed views
   * would still compile.
   */
  private FragmentHomeMineBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aboutLayout, @NonNull TextView age,
      @NonNull LinearLayout blockedListLayout, @NonNull LinearLayout coinLayout,
      @NonNull LinearLayout customerServiceLayout, @NonNull ImageView edit,
      @NonNull ImageView gender, @NonNull TextView myCoins, @NonNull TextView nickname,
      @NonNull CircleImageView portrait, @NonNull TextView region,
      @NonNull LinearLayout settingLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.age = age;
    this.blockedListLayout = blockedListLayout;
    this.coinLayout = coinLayout;
    this.customerServiceLayout = customerServiceLayout;
    this.edit = edit;
    this.gender = gender;
    this.myCoins = myCoins;
    this.nickname = nickname;
    this.portrait = portrait;
    this.region = region;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // The generic lookup is cast on assignment, so a view with this ID but another type fails
      // with ClassCastException rather than the missing-ID error; the same holds for every lookup
      // below.
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, R.id.about_layout);
      if (aboutLayout == null) {
        id = R.id.about_layout;
        break missingId;
      }

      TextView age = ViewBindings.findChildViewById(rootView, R.id.age);
      if (age == null) {
        id = R.id.age;
        break missingId;
      }

      LinearLayout blockedListLayout = ViewBindings.findChildViewById(rootView, R.id.blocked_list_layout);
      if (blockedListLayout == null) {
        id = R.id.blocked_list_layout;
        break missingId;
      }

      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, R.id.coin_layout);
      if (coinLayout == null) {
        id = R.id.coin_layout;
        break missingId;
      }

      LinearLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, R.id.customer_service_layout);
      if (customerServiceLayout == null) {
        id = R.id.customer_service_layout;
        break missingId;
      }

      // If both edit and gender are absent, the error names edit, because the lookups stop at the
      // first null.
      ImageView edit = ViewBindings.findChildViewById(rootView, R.id.edit);
      if (edit == null) {
        id = R.id.edit;
        break missingId;
      }

      ImageView gender = ViewBindings.findChildViewById(rootView, R.id.gender);
      if (gender == null) {
        id = R.id.gender;
        break missingId;
      }

      TextView myCoins = ViewBindings.findChildViewById(rootView, R.id.my_coins);
      if (myCoins == null) {
        id = R.id.my_coins;
        break missingId;
      }

      TextView nickname = ViewBindings.findChildViewById(rootView, R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      CircleImageView portrait = ViewBindings.findChildViewById(rootView, R.id.portrait);
      if (portrait == null) {
        id = R.id.portrait;
        break missingId;
      }

      TextView region = ViewBindings.findChildViewById(rootView, R.id.region);
      if (region == null) {
        id = R.id.region;
        break missingId;
      }

      // Last check: a layout missing only setting_layout runs all eleven earlier lookups before
      // failing here.
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, R.id.setting_layout);
      if (settingLayout == null) {
        id = R.id.setting_layout;
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup passes, so a wrong root type shows up
      // as ClassCastException, not as a missing-ID error.
      return new FragmentHomeMineBinding((FrameLayout) rootView, aboutLayout, age, blockedListLayout,
          coinLayout, customerServiceLayout, edit, gender, myCoins, nickname, portrait, region,
          settingLayout);
    }
    // Turns the int ID into its package:type/entry name; this line runs only after a break has set
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
