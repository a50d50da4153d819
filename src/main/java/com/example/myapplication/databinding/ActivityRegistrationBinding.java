/*
 * Builds the typed view holder for the activity_registration layout, whose LinearLayout root
 * contains a status bar view, a ScrollView, male and female TextViews, an avatar RecyclerView, a
 * BasicInfoLayout, next and skip controls and a bottom Space. inflate creates the hierarchy
 * without attaching, optionally adds it to the parent, and passes it to bind. bind resolves nine
 * ids beneath the root in a fixed order and either returns a binding with every field non-null or
 * throws a NullPointerException naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.myapplication.widgets.BasicInfoLayout;
import com.iberrygo.android.R;

/**
 * Binding for activity_registration.xml.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView male;

  @NonNull
  public final TextView female;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final BasicInfoLayout widgetBasicInfo;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Space spaceBottom;

  private ActivityRegistrationBinding(@NonNull LinearLayout rootView, @NonNull View statusBar, @NonNull ScrollView scrollView, @NonNull TextView male, @NonNull TextView female, @NonNull RecyclerView avatarList, @NonNull BasicInfoLayout widgetBasicInfo, @NonNull Button next, @NonNull TextView skip, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.scrollView = scrollView;
    this.male = male;
    this.female = female;
    this.avatarList = avatarList;
    this.widgetBasicInfo = widgetBasicInfo;
    this.next = next;
    this.skip = skip;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is the view bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.status_bar;
      // statusBar is typed View, so a view of any class with this id is accepted; only its
      // presence is checked.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.widget_basic_info;
      // The assignment casts the found view to BasicInfoLayout, so a view of another class with
      // this id throws ClassCastException.
      BasicInfoLayout widgetBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetBasicInfo == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // space_bottom is checked last, so it is reported only when all eight earlier ids were
      // found.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // type throws ClassCastException at this point.
      return new ActivityRegistrationBinding((LinearLayout) rootView, statusBar, scrollView, male, female, avatarList, widgetBasicInfo, next, skip, spaceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
