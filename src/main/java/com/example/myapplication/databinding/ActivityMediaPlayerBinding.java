/*
 * Binds the activity_media_player layout, a FrameLayout root carrying an IjkVideoView, back and
 * play ImageViews and a ProgressBar. The inflate overloads create the views without attaching and
 * delegate to bind, which fetches the four children in the order video_view, back, play,
 * progress_bar. The first one not found ends the labelled block and is reported by resource name
 * in a NullPointerException; the views are only stored, never configured.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.myapplication.widgets.IjkVideoView;
import com.iberrygo.android.R;

/**
 * Binding for activity_media_player.xml.
 */
public final class ActivityMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IjkVideoView videoView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMediaPlayerBinding(@NonNull FrameLayout rootView, @NonNull IjkVideoView videoView, @NonNull ImageView back, @NonNull ImageView play, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.back = back;
    this.play = play;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the returned view is always the
    // layout's own root that bind expects; attaching, if asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      id = R.id.video_view;
      // IjkVideoView is matched by id and cast by the assignment, so a view with id video_view of
      // a different class throws ClassCastException here.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityMediaPlayerBinding((FrameLayout) rootView, videoView, back, play, progressBar);
    }
    // Reached only by a break; id is whichever lookup last failed, never an id that was already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
