/*
 * Changes the AppBarLayout behavior so that flings stop cleanly. When the app bar's offset is back
 * at zero during a non-touch (fling) nested pre-scroll, the target's fling is stopped. On a touch
 * down, the OverScroller held in a field named "scroller", three superclasses up, is found by
 * reflection and its animation is aborted. Both methods then defer to the superclass.
 */
package com.example.myapplication.widgets.appbarlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int dxConsumed, int dyConsumed, int[] consumed, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (getTopAndBottomOffset() == 0) {
                // Stop the target's non-touch (fling) nested scroll once the offset is back at zero
                if (target instanceof NestedScrollingChild2) {
                    ((NestedScrollingChild2) target).stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
                } else if (type == ViewCompat.TYPE_TOUCH) {
                    target.stopNestedScroll();
                }
            }
        }
        super.onNestedPreScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent event) {
        // Only ACTION_DOWN is handled, so a new touch halts a running app-bar fling before the
        // superclass decides whether to intercept.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Abort the superclass's running fling on touch down
            Object scroller = null;
            try {
                // Reads the field by name from the class three levels above this one. If the
                // lookup throws, the trace is printed, scroller stays null and nothing is aborted.
                Field s = this.getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
                s.setAccessible(true);
                scroller = s.get(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (scroller != null && scroller instanceof OverScroller) {
                OverScroller overScroller = (OverScroller) scroller;
                overScroller.abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
