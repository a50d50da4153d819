/*
 * Shows a gift image that pops in, holds and shrinks away, and loads a gift sound each time a gift
 * is shown. The one animator is built in the constructor. Its start and end callbacks make the
 * view visible and then GONE, so the view is only on screen while a gift animation runs. showGift
 * rejects a new gift while one is still animating. Detaching cancels the animation and releases
 * the sound pool.
 */
package com.example.myapplication.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.SoundPool;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.utils.MediaUtils;
import com.iberrygo.android.R;

/**
 * Description: 礼物
 */
public class ScaleGiftImageView extends AppCompatImageView {
    public ValueAnimator scaleAnimator;
    public SoundPool soundPool;

    public ScaleGiftImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Seven evenly spaced keyframes over 1600 ms, about 267 ms apart. The scale grows from 0
        // to 1 in the first step, holds for four steps (about 1067 ms), then shrinks back to 0 in
        // the last step.
        scaleAnimator = ValueAnimator.ofFloat(0, 1, 1, 1, 1, 1, 0);
        scaleAnimator.setDuration(1600);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                setScaleX(value);
                setScaleY(value);
            }
        });

        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * A call made while the animation runs only shows a toast, so gifts never overlap. The image
     * comes from the info's resource id when it is positive. Otherwise a drawable whose name
     * equals the gift code is looked up in this package.
     */
    public void showGift(GiftInfo info) {
        if (scaleAnimator == null) {
            return;
        }

        if (scaleAnimator.isRunning()) {
            ToastUtils.showShort(R.string.give_gift_quickly_hint);
            return;
        }

        setImageResource(info.getResId() > 0 ? info.getResId() : this.getContext().getResources().getIdentifier(info.getCode(), "drawable", this.getContext().getPackageName()));

        scaleAnimator.start();
        // Each call loads a new pool and releases the one it replaces.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = MediaUtils.loadSoundPool(getContext(), R.raw.gift);
    }

    @Override
    public void onDetachedFromWindow() {
        // A running animation is cancelled, which hides the view; the animator is kept, so a gift
        // shown after the view is attached again still plays.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        super.onDetachedFromWindow();
    }
}
