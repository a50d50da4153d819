package com.example.myapplication.module.video.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.databinding.ActivityCallBinding;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.RingManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.video.contract.HangUpContract;
import com.example.myapplication.module.video.contract.HangUpPresenterImpl;
import com.example.myapplication.module.video.contract.OnCallContract;
import com.example.myapplication.module.video.contract.OnCallPresenterImpl;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;
import com.example.myapplication.module.video.state.VideoChatStateMachine;
import com.example.myapplication.utils.ClickUtils;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Incoming-call screen. It reuses the outgoing-call layout, with the pick-up button and its
 * animated background shown.
 */
public class OnCallActivity extends BaseActivity<ActivityCallBinding> implements OnCallContract.View, HangUpContract.View, View.OnClickListener {

    public OnCallPresenterImpl callPresenter;
    public HangUpPresenterImpl hangUpPresenter;
    public OnCallMessage callMessage;
    public static final int VIBRATE_REPEAT_INDEX = 0;
    public MyCountDownTimer countDownTimer;

    @Override
    public void handleIntent(Intent intent) {
        callMessage = intent.getParcelableExtra("onCallMessage");
    }

    @Override
    public void afterViews() {
        // Unanswered incoming calls are hung up through the presenter after 60 s. The timer is
        // cancelled in onDestroy.
        countDownTimer = new MyCountDownTimer(60000, 1000, this);
        countDownTimer.start();
    }

    @Override
    public void finish() {
        // Closing always stops the vibration loop started in initView and releases the ringtone
        // while it is playing.
        super.finish();
        // 震动
        VibrateUtils.cancel();
        RingManager manager = RingManager.getInstance();
        MediaPlayer mediaPlayer = manager.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            manager.mediaPlayer.release();
            manager.mediaPlayer = null;
        }
    }

    /**
     * Any hang-up or pick-up message closes this screen. Presenter results do not close it
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(OnHangUpMessage event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickUpEvent(VideoChatMessage event) {
        finish();
    }

    @Override
    public void initView() {
        binding.pickUp.setVisibility(View.VISIBLE);
        binding.pickUpBg.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.pick_up_btn);
        binding.pickUpBg.startAnimation(shake);
        // callMessage from the "onCallMessage" extra is read without a null check.
        ImageLoaderUtils.loadWithPlaceholderId(this, binding.portrait, callMessage.getAvatarThumbUrl(), R.color.background_color);
        binding.nickname.setText(callMessage.getNickname());
        binding.age.setText(String.valueOf(callMessage.getAge()));
        binding.region.setText(callMessage.getCountry());
        boolean isReviewPackage = StrategyManager.getInstance().isReviewPackage();
        if (!isReviewPackage) {
            // A free call with a non-empty tip shows the tip. Otherwise it uses the shared price
            // text.
            if (callMessage.isFree() && !TextUtils.isEmpty(callMessage.getUiTips())) {
                binding.unitPrice.setText(callMessage.getUiTips());
            } else {
                binding.unitPrice.setText(CallActivity.buildUnitPriceText(this, callMessage.getUnitPrice()));
            }
            binding.unitPrice.setVisibility(View.VISIBLE);
        }
        // Read as off/on pairs in ms: wait 200, vibrate 400, wait 600, vibrate 800. Repeat index
        // 0 loops from the start until finish cancels it.
        long[] pattern = {200, 400, 600, 800};
        VibrateUtils.vibrate(pattern, VIBRATE_REPEAT_INDEX);
        RingManager.getInstance().playRingtone(this);
    }

    @Override
    public void initData() {
        callPresenter = createPresenter(OnCallPresenterImpl.class);
        hangUpPresenter = createPresenter(HangUpPresenterImpl.class);
    }

    @Override
    public void initListener() {
        binding.hangUp.setOnClickListener(this);
        binding.pickUp.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        // The animation and the timeout are stopped before super so neither outlives the screen.
        if (binding.pickUpBg.getAnimation() != null) {
            binding.pickUpBg.getAnimation().cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps are dropped so hang-up or pick-up is not sent twice.
        if (ClickUtils.isFastClickView(v)) {
            return;
        }
        if (v.getId() == binding.hangUp.getId()) {
            hangUpPresenter.hangUp(callMessage.getChannelName(), 1, false);
        } else if (v.getId() == binding.pickUp.getId()) {
            boolean isReviewPackage = StrategyManager.getInstance().isReviewPackage();
            //是否免费
            if (isReviewPackage || CoinManager.getInstance().getAvailableCoins2() >= callMessage.getUnitPrice() || callMessage.isFree()) {
                callPresenter.pickUp(callMessage.getChannelName());
            } else {
                RechargeDialogFragment dialogFragment = new RechargeDialogFragment();
                dialogFragment.show(getSupportFragmentManager(), "RechargeDialogFragment");
            }
        }
    }

    @Override
    public void showHangUpError() {

    }

    @Override
    public void showHangUpResult(Boolean isSuccess) {
        // On success the state machine gets a hang-up with reason 1 built from this call's channel
        // and users.
        if (Boolean.TRUE == isSuccess) {
            OnHangUpMessage onHangUpMessage = new OnHangUpMessage();
            onHangUpMessage.setChannelName(callMessage.getChannelName());
            onHangUpMessage.setFromUserId(callMessage.getFromUserId());
            onHangUpMessage.setToUserId(callMessage.getToUserId());
            onHangUpMessage.setReason(1);
            VideoChatStateMachine.getInstance().currentState.onHangUp(onHangUpMessage);
        } else {
            ToastUtils.showShort(getString(R.string.hangup_fail));
        }
    }

    @Override
    public void showPickUpError() {

    }

    @Override
    public void showPickUpResult(Boolean isSuccess) {
        if (Boolean.TRUE == isSuccess) {
            // The state machine takes over with the call data. This screen closes only when the
            // matching event arrives.
            VideoChatMessage chatMessage = new VideoChatMessage(callMessage);
            VideoChatStateMachine.getInstance().currentState.onVideoChat(chatMessage);
        } else {
            ToastUtils.showLong(getString(R.string.fail));
        }
    }

    public static class MyCountDownTimer extends CountDownTimer {

        public final SoftReference<OnCallActivity> activityRef;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, OnCallActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The timeout sends the same hang-up request as the button.
            OnCallActivity activity = activityRef.get();
            activity.hangUpPresenter.hangUp(activity.callMessage.getChannelName(), 1, false);
        }
    }
}
