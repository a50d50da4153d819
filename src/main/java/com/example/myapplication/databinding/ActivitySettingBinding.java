/*
 * Binds the activity_setting layout: a LinearLayout root with an included toolbar, a Switch named
 * sw and a logout Button. bind locates include_title, sw and logout in that order below the root,
 * wraps the include in LayoutBaseToolbarBinding, and throws a NullPointerException naming the
 * first absent id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for activity_setting.xml.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding includeTitle;

  @NonNull
  public final Switch sw;

  @NonNull
  public final Button logout;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding includeTitle, @NonNull Switch sw, @NonNull Button logout) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.sw = sw;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own LinearLayout; attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      // Kept as a plain View because only its presence is checked here; its children are reached
      // through the included binding built next.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      LayoutBaseToolbarBinding binding_includeTitle = LayoutBaseToolbarBinding.bind(includeTitle);

      id = R.id.sw;
      // The Switch type is fixed by this assignment; a view with id sw of another class throws
      // ClassCastException instead of being reported as missing.
      Switch sw = ViewBindings.findChildViewById(rootView, id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, binding_includeTitle, sw, logout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
