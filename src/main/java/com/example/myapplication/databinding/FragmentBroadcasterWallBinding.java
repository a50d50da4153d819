/*
 * Binds the fragment_broadcaster_wall layout, whose root is a MySmartRefresh wrapping a
 * RecyclerView. bind has one id to find, recycler_view. The refresh layout is the root itself, so
 * it is taken by a cast and is returned both by getRoot and through refreshLayout.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.widgets.smartrefresh.MySmartRefresh;
import com.iberrygo.android.R;

public final class FragmentBroadcasterWallBinding implements ViewBinding {
  @NonNull
  private final MySmartRefresh rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; it is exposed publicly under this name, while getRoot returns it too.
   */
  @NonNull
  public final MySmartRefresh refreshLayout;

  private FragmentBroadcasterWallBinding(@NonNull MySmartRefresh rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefresh refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MySmartRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcasterWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcasterWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached, and the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_broadcaster_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcasterWallBinding bind(@NonNull View rootView) {
    // Jumps out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a MySmartRefresh fails this cast with ClassCastException, after
      // recycler_view was found.
      MySmartRefresh refreshLayout = (MySmartRefresh) rootView;

      return new FragmentBroadcasterWallBinding((MySmartRefresh) rootView, recyclerView,
          refreshLayout);
    }
    // Reached only when recycler_view is missing, so id here is always that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
