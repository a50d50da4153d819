package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.iberrygo.android.R;

/**
 * Binding for dialog_fragment_block_and_report.xml.
 */
public final class DialogFragmentBlockAndReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout blockAndReportLayout;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView unfriend;

  @NonNull
  public final TextView cancel1;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView cancel2;

  private DialogFragmentBlockAndReportBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root, @NonNull LinearLayout blockAndReportLayout, @NonNull TextView block, @NonNull TextView report, @NonNull TextView unfriend, @NonNull TextView cancel1, @NonNull LinearLayout reportLayout, @NonNull TextView cancel2) {
    this.rootView = rootView;
    this.root = root;
    this.blockAndReportLayout = blockAndReportLayout;
    this.block = block;
    this.report = report;
    this.unfriend = unfriend;
    this.cancel1 = cancel1;
    this.reportLayout = reportLayout;
    this.cancel2 = cancel2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBlockAndReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBlockAndReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_block_and_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBlockAndReportBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the exception names the view that was missing.
    int id;
    missingId: {
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.block_and_report_layout;
      LinearLayout blockAndReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockAndReportLayout == null) {
        break missingId;
      }

      id = R.id.block;
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.unfriend;
      TextView unfriend = ViewBindings.findChildViewById(rootView, id);
      if (unfriend == null) {
        break missingId;
      }

      id = R.id.cancel1;
      TextView cancel1 = ViewBindings.findChildViewById(rootView, id);
      if (cancel1 == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.cancel2;
      TextView cancel2 = ViewBindings.findChildViewById(rootView, id);
      if (cancel2 == null) {
        break missingId;
      }

      return new DialogFragmentBlockAndReportBinding((FrameLayout) rootView, root, blockAndReportLayout, block, report, unfriend, cancel1, reportLayout, cancel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
