/*
 * Gives typed, non-null access to the views of the dialog_fragment_gift layout, including a
 * ViewPager2 and the custom ScaleGiftImageView. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds each required view under that root and only then builds an
 * instance. A missing view ends bind with an exception naming its id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myapplication.widgets.ScaleGiftImageView;
import com.iberrygo.android.R;

public final class DialogFragmentGiftBinding implements ViewBinding {
  /**
   * Same object as the root field; it is kept separately so getRoot can return it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView getCoins;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FrameLayout root;

  /**
   * The lookup's assignment casts the found view to this custom type, so a view with the
   * scale_gift id but of another class fails with ClassCastException.
   */
  @NonNull
  public final ScaleGiftImageView scaleGift;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogFragmentGiftBinding(@NonNull FrameLayout rootView, @NonNull TextView coins,
      @NonNull ConstraintLayout content, @NonNull TextView getCoins,
      @NonNull LinearLayout indicator, @NonNull LinearLayout ll, @NonNull FrameLayout root,
      @NonNull ScaleGiftImageView scaleGift, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coins = coins;
    this.content = content;
    this.getCoins = getCoins;
    this.indicator = indicator;
    this.ll = ll;
    this.root = root;
    this.scaleGift = scaleGift;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked, is done afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGiftBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.get_coins;
      TextView getCoins = ViewBindings.findChildViewById(rootView, id);
      if (getCoins == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root is cast between the ll and scale_gift lookups, so a root of the wrong class fails
      // here before scale_gift and view_pager are checked at all.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.scale_gift;
      ScaleGiftImageView scaleGift = ViewBindings.findChildViewById(rootView, id);
      if (scaleGift == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogFragmentGiftBinding((FrameLayout) rootView, coins, content, getCoins,
          indicator, ll, root, scaleGift, viewPager);
    }
    // Only reached by a break, with id still holding the last value assigned, which is the id
    // whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
