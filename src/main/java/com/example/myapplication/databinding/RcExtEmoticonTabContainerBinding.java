/*
 * Binds a layout with a RelativeLayout root to five children: two ImageViews, two LinearLayouts
 * and a ViewPager. bind resolves them one at a time and throws on the first missing ID, so any
 * binding it returns holds all five. The inflate overloads differ only in whether a parent
 * supplies layout params and, if asked, receives the root through addView.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.iberrygo.android.R;

public final class RcExtEmoticonTabContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcEmoticonTabAdd;

  @NonNull
  public final ImageView rcEmoticonTabSetting;

  @NonNull
  public final LinearLayout rcEmotionScrollTab;

  @NonNull
  public final LinearLayout rcEmotionTabBar;

  @NonNull
  public final ViewPager rcViewPager;

  private RcExtEmoticonTabContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcEmoticonTabAdd, @NonNull ImageView rcEmoticonTabSetting,
      @NonNull LinearLayout rcEmotionScrollTab, @NonNull LinearLayout rcEmotionTabBar,
      @NonNull ViewPager rcViewPager) {
    this.rootView = rootView;
    this.rcEmoticonTabAdd = rcEmoticonTabAdd;
    this.rcEmoticonTabSetting = rcEmoticonTabSetting;
    this.rcEmotionScrollTab = rcEmotionScrollTab;
    this.rcEmotionTabBar = rcEmotionTabBar;
    this.rcViewPager = rcViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The root is added by addView when attachToParent is
    // true, and in that case a null parent throws.
    View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmoticonTabContainerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup below breaks out of this block, and id then holds the ID that was not
    // found.
    missingId: {
      id = R.id.rc_emoticon_tab_add;
      ImageView rcEmoticonTabAdd = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonTabAdd == null) {
        break missingId;
      }

      id = R.id.rc_emoticon_tab_setting;
      ImageView rcEmoticonTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonTabSetting == null) {
        break missingId;
      }

      id = R.id.rc_emotion_scroll_tab;
      LinearLayout rcEmotionScrollTab = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionScrollTab == null) {
        break missingId;
      }

      id = R.id.rc_emotion_tab_bar;
      LinearLayout rcEmotionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (rcEmotionTabBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every earlier ID found its view.
      id = R.id.rc_view_pager;
      ViewPager rcViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rcViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RcExtEmoticonTabContainerBinding((RelativeLayout) rootView, rcEmoticonTabAdd,
          rcEmoticonTabSetting, rcEmotionScrollTab, rcEmotionTabBar, rcViewPager);
    }
    // The exception message names the first missing view by its resource name, such as
    // rc_emotion_tab_bar if that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
