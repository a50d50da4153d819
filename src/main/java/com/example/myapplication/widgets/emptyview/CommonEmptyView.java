/*
 * A placeholder scroll view that shows one of three panels: a progress bar while loading, an error
 * panel with a reload button, or an empty panel whose image and title can be set or replaced by a
 * custom view. The current State drives everything. setState stores it and either fades the whole
 * view out for HIDE or calls updateVisibility, which sets the visibility of the view and its three
 * panels for that state. init must run first, because it inflates the layout and fills the public
 * view fields that every other method uses. Pressing reload switches to LOADING before the
 * OnReloadListener is notified.
 */
package com.example.myapplication.widgets.emptyview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.example.myapplication.base.BaseOnClickListener;
import com.iberrygo.android.R;

public class CommonEmptyView extends NestedScrollView {
    /**
     * The codes are compared with the integer read from the emptyViewState attribute. A value that
     * matches no code leaves the current state unchanged.
     */
    public enum State {
        LOADING(0),
        HIDE(1),
        NET_ERROR(2),
        EMPTY(3);

        public int code;

        State(int code) {
            this.code = code;
        }
    }


    public RelativeLayout rootLayout;
    public FrameLayout errorLayout;
    public RelativeLayout emptyLayout;
    public LinearLayout emptyContainer;
    public ImageView emptyImage;
    public TextView emptyTitle;
    public TextView reloadButton;
    public ProgressBar progressBar;

    /**
     * A replacement for the default image-and-title container. It is added inside emptyLayout, so
     * it shows only in the EMPTY state.
     */
    public View customEmptyView;
    /**
     * Starts as LOADING, so a view built in code without attributes shows the progress bar after
     * init.
     */
    private State state = State.LOADING;
    public OnReloadListener reloadListener;
    /**
     * Created on the first HIDE while the view is visible, reused afterwards, and released in
     * onDetachedFromWindow.
     */
    public ObjectAnimator hideAnimator;

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    /**
     * Null attributes mean init reads no styled values and the view starts in LOADING.
     */
    public CommonEmptyView(@NonNull Context context) {
        super(context, null);

        init(context, null);
    }

    public View getCustomEmptyView() {
        return customEmptyView;
    }

    public State getState() {
        return state;
    }

    /**
     * Adds the view to emptyLayout and hides the default container. It does not call
     * updateVisibility, so the view is seen only once the state is EMPTY. Each call adds another
     * child without removing earlier ones.
     */
    public void setCustomEmptyView(View view) {
        this.customEmptyView = view;
        emptyLayout.addView(view);
        emptyContainer.setVisibility(GONE);
        view.setVisibility(VISIBLE);
    }

    /**
     * Each of these setters reapplies the current state through updateVisibility, which also
     * cancels a running hide fade.
     */
    public void setEmptyLayoutImage(int resId) {
        emptyImage.setImageResource(resId);
        updateVisibility();
    }

    public void setEmptyLayoutImage(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
        updateVisibility();
    }

    public void setEmptyLayoutTitle(String title) {
        emptyTitle.setText(title);
        updateVisibility();
    }

    /**
     * Replaces the whole layout params with new full-width FrameLayout params, so any margins set
     * earlier are dropped.
     */
    public void setHeight(int height) {
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layoutParams);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Also sets the left, top and right padding of the root layout to zero.
     */
    public void setPaddingBottom(int paddingBottom) {
        rootLayout.setPadding(0, 0, 0, paddingBottom);
    }

    /**
     * The state is stored first, so getState reports it even when the early return below skips the
     * fade. Example: HIDE while visible fades alpha from 1 to 0 over 300 ms, then restores alpha
     * to 1, shows the progress bar again and sets the view GONE, ready for the next LOADING.
     */
    public void setState(CommonEmptyView.State state) {
        this.state = state;
        if (state == CommonEmptyView.State.HIDE) {
            // The view is already GONE or INVISIBLE, so there is nothing to fade and its
            // visibility is left as it is.
            if (getVisibility() != View.VISIBLE) {
                return;
            }
            if (hideAnimator == null) {
                // Hides the spinner so it does not show while the view fades out.
                progressBar.setVisibility(View.INVISIBLE);
                hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
                hideAnimator.setDuration(300);
                hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setAlpha((float) animation.getAnimatedValue());
                    }
                });
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Restoring alpha and the spinner here leaves the view opaque and showing
                        // progress when a later state makes it visible again. This listener also
                        // runs when the animator is cancelled, because cancel ends the animation.
                        setAlpha(1f);
                        progressBar.setVisibility(View.VISIBLE);
                        setVisibility(GONE);
                    }
                });
            }


            hideAnimator.start();
        } else {
            updateVisibility();
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // fillViewport stretches the inflated content to the scroll view's height. Nested
        // scrolling is off, so this view takes no part in a parent's nested scroll.
        setFillViewport(true);
        setNestedScrollingEnabled(false);
        // With a null parent, the root's own layout_ attributes are not applied, and addView gives
        // it default params.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, null);
        addView(emptyView);
        rootLayout = emptyView.findViewById(R.id.root);
        emptyLayout = findViewById(R.id.root_empty_layout);
        errorLayout = emptyView.findViewById(R.id.root_error_layout);
        reloadButton = emptyView.findViewById(R.id.reload);
        progressBar = emptyView.findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.linear_empty);
        emptyImage = findViewById(R.id.img_empty);
        emptyTitle = findViewById(R.id.empty);

        reloadButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onSafeClick(View v) {
                // LOADING is set and shown before the listener runs, so the spinner appears at
                // once and the listener can then move to any other state.
                state = State.LOADING;
                updateVisibility();
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });

        // The field is still null during construction, so only a subclass that overrides
        // getCustomEmptyView can supply a view here.
        customEmptyView = getCustomEmptyView();
        if (customEmptyView != null) {
            emptyLayout.addView(customEmptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            customEmptyView.setVisibility(VISIBLE);
            emptyContainer.setVisibility(GONE);
        }

        if (attrs != null) {
            // A missing state reads as 0, which is LOADING; a missing background colour is white.
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyView);
            int stateCode = attributes.getInteger(R.styleable.CommonEmptyView_emptyViewState, 0);
            for (State s : State.values()) {
                if (s.code == stateCode) {
                    state = s;
                    break;
                }
            }

            // Image and title go through the public setters. Each setter calls updateVisibility
            // with the state already read above.
            Drawable drawable = attributes.getDrawable(R.styleable.CommonEmptyView_emptyImage);
            if (drawable != null) {
                setEmptyLayoutImage(drawable);
            }
            String emptyStr = attributes.getString(R.styleable.CommonEmptyView_emptyTitle);
            if (!TextUtils.isEmpty(emptyStr)) {
                setEmptyLayoutTitle(emptyStr);
            }

            int color = attributes.getColor(R.styleable.CommonEmptyView_emptyBackgroundColor, getResources().getColor(R.color.white));
            setBackgroundColor(color);

            // Recycling returns the TypedArray to its pool, so it must come after the last read.
            attributes.recycle();
        }

        // An initial HIDE goes straight to GONE without the fade, since nothing is on screen yet
        // to animate.
        if (state == State.HIDE) {
            setVisibility(View.GONE);
        } else {
            updateVisibility();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Alpha is reset in case the view is detached in the middle of a fade.
        setAlpha(1);
        super.onDetachedFromWindow();
        if (hideAnimator != null) {
            // Listeners are removed before cancel so the end listener does not fire and set the
            // view GONE during detach. The next HIDE then builds a fresh animator.
            hideAnimator.removeAllUpdateListeners();
            hideAnimator.removeAllListeners();
            hideAnimator.cancel();
            hideAnimator = null;
        }
    }

    /**
     * Cancelling a running fade triggers its end listener, which sets the view GONE and restores
     * alpha. The branches below run after that and overwrite the visibility for the current state.
     * INVISIBLE, not GONE, keeps the hidden panels' space in the layout. HIDE reaches the last
     * branch and goes GONE without the fade.
     */
    public final void updateVisibility() {
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        if (state == State.LOADING) {
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        } else if (state == State.NET_ERROR) {
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.INVISIBLE);
        } else if (state == State.EMPTY) {
            setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Called by the reload button after the state has switched to LOADING.
     */
    public static interface OnReloadListener {
        void onReload();
    }
}
