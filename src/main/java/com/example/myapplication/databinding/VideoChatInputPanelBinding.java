/*
 * Binds the video_chat_input_panel layout, a LinearLayout root holding a text field and a send
 * button. inflate builds the tree and hands its root to bind. bind looks up edit and then
 * send_message, and constructs the binding only when both exist; otherwise it throws a
 * NullPointerException with the first missing resource name.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

@SuppressWarnings("ALL")
public final class VideoChatInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final Button sendMessage;

  private VideoChatInputPanelBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull Button sendMessage) {
    this.rootView = rootView;
    this.edit = edit;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatInputPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.send_message;
      Button sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both children are found, so a
      // wrongly typed root fails here with ClassCastException rather than with the missing-view
      // error.
      return new VideoChatInputPanelBinding((LinearLayout) rootView, edit, sendMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
