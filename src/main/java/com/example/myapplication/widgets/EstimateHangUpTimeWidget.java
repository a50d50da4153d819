/*
 * Shows a seconds countdown once the remaining time is at most one minute, with a recharge button
 * whose click goes to an optional listener. setCountDown replaces any running CountDownTimer,
 * updates the text each second and hides the widget when the count ends. Detaching the view
 * cancels the timer.
 */
package com.example.myapplication.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.myapplication.base.BaseOnClickListener;
import com.iberrygo.android.R;

import java.util.Locale;

public class EstimateHangUpTimeWidget extends FrameLayout {
    public TextView durationView;
    public CountDownTimer countDownTimer;

    public EstimateHangUpTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_estimate_hang_up_time, this, true);
        setBackgroundResource(R.drawable.solid_white_all_10);

        durationView = findViewById(R.id.duration);
        Button rechargeButton = findViewById(R.id.recharge);

        rechargeButton.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (null != rechargeListener) {
                    rechargeListener.onRechargeClick();
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops onTick and onFinish from touching a detached view.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCountDown(long second) {
        // Above 60 seconds the widget is hidden and no new countdown starts; 60 itself still
        // counts down.
        if (second > 60L) {
            setVisibility(GONE);
        } else {
            // Cancels the previous timer so only one timer updates the text.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Converts seconds to milliseconds with one-second ticks: 45 gives a 45000 ms timer
            // that ticks about every 1000 ms.
            countDownTimer = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, so 44987 ms shows as 44s.
                    durationView.setText(String.format(Locale.getDefault(), "%ds", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    setVisibility(GONE);
                }
            };
            countDownTimer.start();
            setVisibility(VISIBLE);
        }
    }

    public interface OnRechargeClickListener {
        void onRechargeClick();
    }

    public OnRechargeClickListener rechargeListener;

    public void setListener(OnRechargeClickListener listener) {
        this.rechargeListener = listener;
    }
}
