/*
 * A FrameLayout that holds public references to a chat view model and an input panel. The
 * constructor sets neither one, so getVideoChatViewModel returns whatever a caller has assigned to
 * viewModel, or null if nothing has been assigned.
 */
package com.example.myapplication.extentions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.myapplication.extentions.component.VideoChatInputPanel;

public class BottomExtension extends FrameLayout {
    public VideoChatViewModel viewModel;
    public VideoChatInputPanel inputPanel;

    public BottomExtension(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public VideoChatViewModel getVideoChatViewModel() {
        return viewModel;
    }

}
