/*
 * Binds the edit profile layout: the included toolbar, a scroll view, the portrait, a
 * BasicInfoLayout, an editable about field with its word count, a media list, a next button and a
 * bottom Space. inflate builds the tree unattached, attaches it only on request, then binds. bind
 * finds the views in field order, binds the toolbar include into its own LayoutBaseToolbarBinding,
 * and throws a NullPointerException naming the first missing id.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_edit_profile.xml.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBaseToolbarBinding includeTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CircleImageView portrait;

  @NonNull
  public final BasicInfoLayout widgetBasicInfo;

  /**
   * In this layout the about id must be an EditText, since bind casts it to that type.
   */
  @NonNull
  public final EditText about;

  @NonNull
  public final TextView wordLength;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Button next;

  /**
   * A Space draws nothing, but bind still requires it.
   */
  @NonNull
  public final Space spaceBottom;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull LayoutBaseToolbarBinding includeTitle, @NonNull ScrollView scrollView, @NonNull CircleImageView portrait, @NonNull BasicInfoLayout widgetBasicInfo, @NonNull EditText about, @NonNull TextView wordLength, @NonNull RecyclerView mediaList, @NonNull Button next, @NonNull Space spaceBottom) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.scrollView = scrollView;
    this.portrait = portrait;
    this.widgetBasicInfo = widgetBasicInfo;
    this.about = about;
    this.wordLength = wordLength;
    this.mediaList = mediaList;
    this.next = next;
    this.spaceBottom = spaceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the add, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding instead of being stored as a plain View.
      LayoutBaseToolbarBinding binding_includeTitle = LayoutBaseToolbarBinding.bind(includeTitle);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.portrait;
      CircleImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.widget_basic_info;
      // The view under this id must be a BasicInfoLayout, or the generic cast throws
      // ClassCastException.
      BasicInfoLayout widgetBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (widgetBasicInfo == null) {
        break missingId;
      }

      id = R.id.about;
      // Cast to EditText; a plain TextView under this id would fail here.
      EditText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.word_length;
      TextView wordLength = ViewBindings.findChildViewById(rootView, id);
      if (wordLength == null) {
        break missingId;
      }

      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      // This is the last lookup, so a layout missing only space_bottom still fails after every
      // other view was found.
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityEditProfileBinding((LinearLayout) rootView, binding_includeTitle, scrollView, portrait, widgetBasicInfo, about, wordLength, mediaList, next, spaceBottom);
    }
    // Reached only through a break, with id holding the missing view's resource id, for example
    // R.id.next when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
