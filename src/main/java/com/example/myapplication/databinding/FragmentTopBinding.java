/*
 * Binds the fragment_top layout, rooted at a ConstraintLayout, into typed fields. It holds an
 * empty view, a FrameLayout, a month TextView, three nickname TextViews and three CircleImageView
 * portraits numbered 1 to 3, a LinearLayout header, a RecyclerView, and a nested ItemRankBinding
 * for the my_rank view. inflate feeds bind, which checks each id in order, raises on the first
 * missing one, and wraps the my_rank view in its own binding before continuing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myapplication.widgets.emptyview.CommonEmptyView;
import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final FrameLayout flMyRank;

  @NonNull
  public final TextView monthName;

  /**
   * Unlike the other fields, this holds a binding rather than a view. It is built by
   * ItemRankBinding.bind from the view with id my_rank, and the raw my_rank view is not kept as a
   * field.
   */
  @NonNull
  public final ItemRankBinding myRank;

  @NonNull
  public final TextView nicknameNo1;

  @NonNull
  public final TextView nicknameNo2;

  @NonNull
  public final TextView nicknameNo3;

  @NonNull
  public final CircleImageView portraitNo1;

  @NonNull
  public final CircleImageView portraitNo2;

  @NonNull
  public final CircleImageView portraitNo3;

  @NonNull
  public final LinearLayout rankHeader;

  @NonNull
  public final RecyclerView rankList;

  private FragmentTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull FrameLayout flMyRank,
      @NonNull TextView monthName, @NonNull ItemRankBinding myRank,
      @NonNull TextView nicknameNo1, @NonNull TextView nicknameNo2,
      @NonNull TextView nicknameNo3, @NonNull CircleImageView portraitNo1,
      @NonNull CircleImageView portraitNo2, @NonNull CircleImageView portraitNo3,
      @NonNull LinearLayout rankHeader, @NonNull RecyclerView rankList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flMyRank = flMyRank;
    this.monthName = monthName;
    this.myRank = myRank;
    this.nicknameNo1 = nicknameNo1;
    this.nicknameNo2 = nicknameNo2;
    this.nicknameNo3 = nicknameNo3;
    this.portraitNo1 = portraitNo1;
    this.portraitNo2 = portraitNo2;
    this.portraitNo3 = portraitNo3;
    this.rankHeader = rankHeader;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params here. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The lookup needs both the id and the type to match. A view of another type under
      // empty_view fails with ClassCastException at this assignment.
      CommonEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_my_rank;
      FrameLayout flMyRank = ViewBindings.findChildViewById(rootView, id);
      if (flMyRank == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.my_rank;
      // Fetched as a plain View, since it is wrapped by ItemRankBinding below rather than stored
      // directly.
      View myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }
      // Runs before the nickname and portrait lookups, so the nested binding already exists when
      // the constructor receives binding_myRank. If my_rank was missing, this line is never
      // reached.
      ItemRankBinding binding_myRank = ItemRankBinding.bind(myRank);

      id = R.id.nickname_no1;
      TextView nicknameNo1 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameNo1 == null) {
        break missingId;
      }

      id = R.id.nickname_no2;
      TextView nicknameNo2 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameNo2 == null) {
        break missingId;
      }

      id = R.id.nickname_no3;
      TextView nicknameNo3 = ViewBindings.findChildViewById(rootView, id);
      if (nicknameNo3 == null) {
        break missingId;
      }

      id = R.id.portrait_no1;
      CircleImageView portraitNo1 = ViewBindings.findChildViewById(rootView, id);
      if (portraitNo1 == null) {
        break missingId;
      }

      id = R.id.portrait_no2;
      CircleImageView portraitNo2 = ViewBindings.findChildViewById(rootView, id);
      if (portraitNo2 == null) {
        break missingId;
      }

      id = R.id.portrait_no3;
      CircleImageView portraitNo3 = ViewBindings.findChildViewById(rootView, id);
      if (portraitNo3 == null) {
        break missingId;
      }

      id = R.id.rank_header;
      LinearLayout rankHeader = ViewBindings.findChildViewById(rootView, id);
      if (rankHeader == null) {
        break missingId;
      }

      id = R.id.rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of any other type throws ClassCastException
      // after all the child lookups have passed.
      return new FragmentTopBinding((ConstraintLayout) rootView, emptyView, flMyRank, monthName,
          binding_myRank, nicknameNo1, nicknameNo2, nicknameNo3, portraitNo1, portraitNo2,
          portraitNo3, rankHeader, rankList);
    }
    // For example, a tree without rank_list reaches here with id equal to R.id.rank_list, and the
    // message ends in id/rank_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
