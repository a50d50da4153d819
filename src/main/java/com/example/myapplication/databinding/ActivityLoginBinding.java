/*
 * Inflates or binds the activity_login layout, whose LinearLayout root holds a Button btnFastLogin
 * and a TextView tvPolicy. bind looks both up beneath the root, btn_fast_login first, and builds
 * the binding only when both exist; otherwise it throws, naming the first id not found.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for activity_login.xml.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFastLogin;

  @NonNull
  public final TextView tvPolicy;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnFastLogin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnFastLogin = btnFastLogin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; with attachToParent true the view is added here
    // after inflation, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_fast_login;
      // findChildViewById is generic, so the Button type comes from this assignment; a view with
      // this id but of another type fails here with ClassCastException instead of being treated as
      // missing.
      Button btnFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnFastLogin, tvPolicy);
    }
    // If both views are missing, id still holds R.id.btn_fast_login, because the first break skips
    // the second assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
