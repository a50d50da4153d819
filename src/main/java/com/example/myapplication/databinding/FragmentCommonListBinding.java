/*
 * Binds the common list layout, whose root is a MySmartRefresh holding a RecyclerView with the
 * recycler_view ID. inflate builds the tree and passes it to bind, which looks up the list and, if
 * it is absent, fails with the missing ID's resource name. Otherwise bind stores the root twice,
 * as rootView and as smartRefresh.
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

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  private final MySmartRefresh rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root view; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final MySmartRefresh smartRefresh;

  private FragmentCommonListBinding(@NonNull MySmartRefresh rootView,
      @NonNull RecyclerView recyclerView, @NonNull MySmartRefresh smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public MySmartRefresh getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      MySmartRefresh smartRefresh = (MySmartRefresh) rootView;

      return new FragmentCommonListBinding((MySmartRefresh) rootView, recyclerView, smartRefresh);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies which ID
    // the inflated tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
