package com.example.myapplication.manager;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import com.example.myapplication.model.Recharge;

import java.util.Vector;

/**
 * Holds the current recharge promotion and one shared countdown whose ticks fan out to all
 * listeners.
 */
public class PromotionManager {
    public PromotionManager() {
    }

    public static class SingletonHolder {
        public static PromotionManager INSTANCE = new PromotionManager();
    }

    public static PromotionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final Object lock = new Object();
    public final Vector<TimerListener> listeners = new Vector<>();

    @Nullable
    public Recharge recharge;
    public CountDownTimer countDownTimer;
    public boolean running = false;

    /**
     * Null and duplicate listeners are ignored.
     */
    public void addTimerListener(TimerListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (lock) {
            if (listeners.contains(listener)) {
                return;
            }
            listeners.addElement(listener);
        }
    }

    public void removeTimerListener(TimerListener listener) {
        synchronized (lock) {
            listeners.removeElement(listener);
        }
    }

    /**
     * A null recharge or a non-positive remaining time stops the countdown. With a timer still
     * running, onFinish is called by hand before cancel, so listeners still see the finish and
     * running becomes false; a timer that already finished is not finished again.
     */
    public void setRecharge(@Nullable Recharge recharge) {
        this.recharge = recharge;

        long remainTime = recharge == null ? 0 : recharge.getSurplusMillisecond();

        if (remainTime <= 0) {
            if (countDownTimer != null) {
                // 倒计时存在时，主动调用一次倒计时结束方法
                if (running) {
                    countDownTimer.onFinish();
                }
                countDownTimer.cancel();
                countDownTimer = null;
            } else {
                running = false;
            }
        } else {
            // A live running timer is kept as is, even if the new recharge has a different
            // remaining time; a new one starts only when none exists or the last one finished.
            if (countDownTimer == null || !running) {
                running = true;
                countDownTimer = new CountDownTimer(remainTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        running = true;
                        notifyListeners(millisUntilFinished, false);
                    }

                    @Override
                    public void onFinish() {
                        running = false;
                        notifyListeners(0, true);
                    }
                };
                countDownTimer.start();
            }
        }
    }

    /**
     * Iterates over a copy, so a listener may remove itself (a dialog that dismisses on finish).
     */
    public void notifyListeners(long millisUntilFinished, boolean finished) {
        for (TimerListener listener : listeners.toArray(new TimerListener[0])) {
            if (finished) {
                listener.onFinish();
            } else {
                listener.onTick(millisUntilFinished);
            }
        }
    }

    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
