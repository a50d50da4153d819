/*
 * Gives typed access to the blocked list screen: the included toolbar and a RecyclerView. inflate
 * makes the tree unattached, attaches it itself on request and then binds. bind finds the two
 * views in order and throws a NullPointerException naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for activity_blocked_list.xml.
 */
public final class ActivityBlockedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBlockedListBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding includeTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving the add to the
    // line below.
    View root = inflater.inflate(R.layout.activity_blocked_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The toolbar include is checked before the list, so if both are missing the error names
      // include_title.
      LayoutBaseToolbarBinding binding_includeTitle = LayoutBaseToolbarBinding.bind(includeTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityBlockedListBinding((LinearLayout) rootView, binding_includeTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
