/*
 * Helpers that clear images and backgrounds from a view tree when a screen goes away.
 */
package com.example.myapplication.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View helpers.
 */
public class ViewUtils {

    /**
     * Walks the view tree below root and lets go of the drawables its views hold, so a destroyed
     * screen does not keep its bitmaps alive.
     */
    public static void releaseViews(ViewGroup root) {
        if (root == null) {
            return;
        }
        // Child groups are walked recursively, so nested ImageViews are reached at any depth.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                releaseViews((ViewGroup) child);
            } else if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(null);
            }
            // Every child loses its background, groups included, but root keeps its own.
            child.setBackground(null);
        }
    }
}
