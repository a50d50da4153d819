/*
 * Holds direct references to the about screen's views, found once by id. inflate builds the tree
 * without attaching it, adds it to the parent itself when asked, and passes the root to bind. bind
 * looks up each required view in a fixed order and fails on the first one absent with a
 * NullPointerException naming its resource. The included toolbar gets its own
 * LayoutBaseToolbarBinding.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for activity_about.xml.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding includeTitle;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView termsConditions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUse;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding includeTitle, @NonNull TextView versionName, @NonNull TextView termsConditions, @NonNull TextView privacyPolicy, @NonNull TextView rateUse) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.versionName = versionName;
    this.termsConditions = termsConditions;
    this.privacyPolicy = privacyPolicy;
    this.rateUse = rateUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      // findChildViewById searches the views below the root, not the root itself.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped by LayoutBaseToolbarBinding.bind rather than kept as a plain
      // View.
      LayoutBaseToolbarBinding binding_includeTitle = LayoutBaseToolbarBinding.bind(includeTitle);

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.terms_conditions;
      TextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rate_use;
      TextView rateUse = ViewBindings.findChildViewById(rootView, id);
      if (rateUse == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, binding_includeTitle, versionName, termsConditions, privacyPolicy, rateUse);
    }
    // Reached only through a break, with id set to the view that was not found, for example
    // R.id.rate_use when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
