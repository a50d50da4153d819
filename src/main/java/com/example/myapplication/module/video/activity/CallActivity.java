package com.example.myapplication.module.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseOnClickListener;
import com.example.myapplication.databinding.ActivityCallBinding;
import com.example.myapplication.manager.RingManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.video.contract.CallContract;
import com.example.myapplication.module.video.contract.CallPresenterImpl;
import com.example.myapplication.module.video.contract.HangUpContract;
import com.example.myapplication.module.video.contract.HangUpPresenterImpl;
import com.example.myapplication.module.video.state.VideoChatStateMachine;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拨打电话的页面
 */
public class CallActivity extends BaseActivity<ActivityCallBinding> implements HangUpContract.View, CallContract.View {

    public CallPresenterImpl callPresenter;
    public HangUpPresenterImpl hangUpPresenter;
    public String userId;
    public UserInfo userInfo;
    public ChannelModel channel;
    public MyCountDownTimer countDownTimer;

    /**
     * The state machine is told a call is starting before the screen opens. The channel and user
     * reach it later, in showChannel. The user_id extra is always blank here, so the call is
     * driven by userInfo.
     */
    public static void launch(Context context, UserInfo userInfo) {
        VideoChatStateMachine.getInstance().currentState.onOutgoingCall(null, null);
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("user_id", "");
        intent.putExtra("user_info", userInfo);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        userId = intent.getStringExtra("user_id");
        userInfo = intent.getParcelableExtra("user_info");
    }

    @Override
    public void afterViews() {
        // Unanswered calls time out after 60000 ms (60 s), with 1000 ms ticks that do nothing.
        // MyCountDownTimer.onFinish then ends the call through hangUp. The timer is cancelled in
        // onDestroy.
        countDownTimer = new MyCountDownTimer(60000, 1000, this);
        countDownTimer.start();
        // Both branches end in createChannel. Without userInfo, the profile is fetched first and
        // the call continues from showUserInfo.
        if (userInfo != null) {
            bindUserInfo(userInfo);
            String userId = userInfo.getUserId();
            callPresenter.createChannel(userId, 1, false);
        } else {
            callPresenter.getUserInfo(userId);
        }

    }

    /**
     * Any hang-up message closes this screen, whoever sent it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(OnHangUpMessage event) {
        finish();
    }

    /**
     * A pick-up message also closes it, because the call moves on to another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickEvent(VideoChatMessage event) {
        finish();
    }

    @Override
    public void onCallStarted() {

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        //显示用户信息
        bindUserInfo(userInfo);
        String userId = userInfo.getUserId();
        //发起呼叫
        callPresenter.createChannel(userId, 1, false);
    }

    @Override
    public void onCallEnded() {
        binding.hangUp.setEnabled(true);
    }

    /**
     * Back is swallowed. The screen only closes through hang-up, timeout or an event.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    /**
     * Stops the shared ringtone only while it is playing. The player is released and cleared so
     * RingManager does not keep a dead instance.
     */
    @Override
    public void finish() {
        super.finish();
        //取消提示音
        RingManager manager = RingManager.getInstance();
        MediaPlayer mediaPlayer = manager.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            manager.mediaPlayer.release();
            manager.mediaPlayer = null;
        }
    }

    @Override
    public void initData() {
        callPresenter = createPresenter(CallPresenterImpl.class);
        hangUpPresenter = createPresenter(HangUpPresenterImpl.class);
    }

    @Override
    public void initListener() {
        binding.hangUp.setOnClickListener(new BaseOnClickListener() {
            @Override
            public void onSafeClick(View view) {
                hangUp();
            }
        });
    }

    /**
     * Before showChannel there is no channel, so no server hang-up is possible. The state machine
     * is reset to idle directly and the screen closes.
     */
    public final void hangUp() {
        if (channel != null) {
            hangUpPresenter.hangUp(channel.getChannelName(), 1, false);
        } else {
            VideoChatStateMachine.getInstance().currentState = VideoChatStateMachine.getInstance().idleState;
            finish();
        }
    }

    @Override
    public void initView() {
        // Stays disabled until showChannel supplies a channel that hangUp can send to the server.
        binding.hangUp.setEnabled(false);
        //播放呼叫音效
        RingManager.getInstance().playRingtone(this);
    }

    @Override
    public void showHangUpError() {

    }

    @Override
    public void showHangUpResult(Boolean isSuccess) {
        // Only reached after hangUp found a non-null channel. Failure leaves the screen and state
        // as they are.
        if (Boolean.TRUE == isSuccess) {
            OnHangUpMessage onHangUpMessage = new OnHangUpMessage();
            onHangUpMessage.setChannelName(channel.getChannelName());
            onHangUpMessage.setFromUserId(channel.getFromUserId());
            onHangUpMessage.setToUserId(channel.getToUserId());
            onHangUpMessage.setReason(1);
            VideoChatStateMachine.getInstance().currentState.onHangUp(onHangUpMessage);
        }
    }

    @Override
    public void showChannel(ChannelModel channel) {
        // The channel's unit price replaces the one shown from user info. The channel is stored
        // before the state machine gets it.
        binding.hangUp.setEnabled(true);
        bindUnitPrice(channel.getUnitPrice());
        this.channel = channel;
        VideoChatStateMachine.getInstance().currentState.onOutgoingCall(this.channel, userInfo);
    }

    public final void bindUserInfo(UserInfo userInfo) {
        ImageLoaderUtils.loadWithPlaceholderId(this, binding.portrait, userInfo.getAvatarThumbUrl(), R.color.background_color);
        binding.nickname.setText(userInfo.getNickname());
        binding.age.setText(String.valueOf(userInfo.getAge()));
        binding.region.setText(userInfo.getCountry());
        bindUnitPrice(userInfo.getUnitPrice());
    }

    public final void bindUnitPrice(int unitPrice) {
        boolean isReviewPackage = StrategyManager.getInstance().isReviewPackage();
        // For the review package the price stays at its layout default visibility.
        if (!isReviewPackage) {
            binding.unitPrice.setVisibility(View.VISIBLE);
            binding.unitPrice.setText(CallActivity.buildUnitPriceText(this, unitPrice));
        }
    }

    /**
     * Static so OnCallActivity can reuse it. Example: start "Rate", price 30 and end "/min" give
     * "Rate 30 /min", with only "30" coloured.
     */
    public static SpannableStringBuilder buildUnitPriceText(Context context, int unitPrice) {
        String start = context.getResources().getString(R.string.broadcaster_unit_price_hint_start);
        String price = String.valueOf(unitPrice);
        String end = context.getResources().getString(R.string.broadcaster_unit_price_hint_end);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spanPrice = new SpannableString(price);
        spanPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFB856")), 0, spanPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(start);
        builder.append(" ");
        builder.append(spanPrice);
        builder.append(" ");
        builder.append(end);
        return builder;
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so onFinish cannot fire on a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public static class MyCountDownTimer extends CountDownTimer {

        /**
         * A SoftReference, so the running timer does not hold the activity strongly.
         */
        public final SoftReference<CallActivity> activityRef;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, CallActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // A timeout ends the call the same way as tapping hang-up.
            activityRef.get().hangUp();
        }
    }
}
