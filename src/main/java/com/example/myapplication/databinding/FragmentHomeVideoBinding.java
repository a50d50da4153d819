/*
 * Binds the home video layout: a LinearLayout root with a MagicIndicator, an ImageButton with the
 * rank ID, a Space used as status bar and a ViewPager2. inflate builds the tree and passes it to
 * bind, which looks up the four children in order. bind throws NullPointerException naming the
 * first missing ID, and otherwise returns them together with the root. The root is exposed twice,
 * through getRoot and through the public root field.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.iberrygo.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageButton rank;

  /**
   * Same LinearLayout as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Must be a Space; another view type under status_bar fails the generic lookup's cast.
   */
  @NonNull
  public final Space statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageButton rank,
      @NonNull LinearLayout root, @NonNull Space statusBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.rank = rank;
    this.root = root;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
      if (magicIndicator == null) {
        id = R.id.magic_indicator;
        break missingId;
      }

      ImageButton rank = ViewBindings.findChildViewById(rootView, R.id.rank);
      if (rank == null) {
        id = R.id.rank;
        break missingId;
      }

      // This cast runs before the status_bar and view_pager lookups, so a root that is not a
      // LinearLayout throws ClassCastException even when those children are also missing.
      LinearLayout root = (LinearLayout) rootView;

      Space statusBar = ViewBindings.findChildViewById(rootView, R.id.status_bar);
      if (statusBar == null) {
        id = R.id.status_bar;
        break missingId;
      }

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      return new FragmentHomeVideoBinding((LinearLayout) rootView, magicIndicator, rank, root,
          statusBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
