/*
 * Runs a one-to-one video call screen. The call is described by the VideoChatMessage read from the
 * intent; handleIntent must supply it before initView, which reads it right away. initView creates
 * the Agora engine, renders the local preview, joins the channel and sets up the message list and
 * input panel. initListener wires the buttons, the draggable card, the IM command listener and
 * keyboard tracking. Engine callbacks move presenter work and remote-view setup onto the UI
 * thread. A hang-up event detaches both canvases, then either asks for the call duration, whose
 * result saves a record and finishes, or opens the comment screen.
 */
package com.example.myapplication.module.video.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.base.BaseActivity;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.databinding.ActivityVideoChatBinding;
import com.example.myapplication.extentions.BottomExtension;
import com.example.myapplication.extentions.VideoChatViewModel;
import com.example.myapplication.extentions.component.VideoChatInputPanel;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.manager.StrategyManager;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.EstimatedHangUpMessage;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.model.OnChatMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.common.fragment.BlockAndReportDialogFragment;
import com.example.myapplication.module.common.gift.GiftContract;
import com.example.myapplication.module.common.gift.GiftDialogFragment;
import com.example.myapplication.module.common.gift.GiftPresenterImpl;
import com.example.myapplication.module.home.HomeCallbacks;
import com.example.myapplication.module.video.adapter.VideoMessageAdapter;
import com.example.myapplication.module.video.contract.AddFriendContract;
import com.example.myapplication.module.video.contract.AddFriendPresenterImpl;
import com.example.myapplication.module.video.contract.CallDurationContract;
import com.example.myapplication.module.video.contract.CallDurationPresenterImpl;
import com.example.myapplication.module.video.contract.HangUpContract;
import com.example.myapplication.module.video.contract.HangUpPresenterImpl;
import com.example.myapplication.module.video.contract.VideoChatContract;
import com.example.myapplication.module.video.contract.VideoChatPresenterImpl;
import com.example.myapplication.module.video.fragment.RechargeDialogFragment;
import com.example.myapplication.module.video.state.VideoChatStateMachine;
import com.example.myapplication.utils.ClickUtils;
import com.example.myapplication.utils.ScreenUtil;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.example.myapplication.widgets.dialog.ConfirmDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.iberrygo.android.R;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatActivity extends BaseActivity<ActivityVideoChatBinding>
        implements AddFriendContract.View, HangUpContract.View,
        GiftContract.View, CallDurationContract.View, VideoChatContract.View, View.OnClickListener {

    /**
     * The last measured value, starting at 0. KeyboardHeightListener only moves the panel when a
     * new measurement differs from it.
     */
    public int keyboardHeight;    // 键盘高度
    public int floatingHorizontalMargin;    // CardView距离屏幕左右边距
    public int floatingVerticalMargin; // CardView距离屏幕上下边距
    /**
     * Created with the thread's looper when the activity is built, and used to post the delayed
     * hide tasks for the message list and gift counter.
     */
    public final Handler handler = new Handler();
    /**
     * The same object is mutated by LocalVideoTouchListener and applied again to the card. It is
     * assigned in initListener.
     */
    public FrameLayout.LayoutParams cardLayoutParams;
    public VideoMessageAdapter messageAdapter;
    public VideoChatPresenterImpl videoChatPresenter;
    public CallDurationPresenterImpl callDurationPresenter;
    public AddFriendPresenterImpl addFriendPresenter;
    public HangUpPresenterImpl hangUpPresenter;
    public GiftPresenterImpl giftPresenter;
    public RtcEngine rtcEngine;    // Agora Rtc对象
    public VideoCanvas localCanvas; // 本地预览画布
    public VideoCanvas remoteCanvas;   // 远端画布
    public VideoChatMessage chatMessage;
    public int savedTopMargin;

    @Override
    public void handleIntent(Intent intent) {
        // The key matches the one written by start(). A missing extra leaves chatMessage null, and
        // initView then fails on its first use.
        chatMessage = intent.getParcelableExtra("message");
    }

    @Override
    public void initData() {
        videoChatPresenter = createPresenter(VideoChatPresenterImpl.class);
        addFriendPresenter = createPresenter(AddFriendPresenterImpl.class);
        hangUpPresenter = createPresenter(HangUpPresenterImpl.class);
        giftPresenter = createPresenter(GiftPresenterImpl.class);
        callDurationPresenter = createPresenter(CallDurationPresenterImpl.class);
    }

    @Override
    public void initView() {
        floatingHorizontalMargin = getResources().getDimensionPixelSize(R.dimen.floating_window_horizontal_margin);
        floatingVerticalMargin = getResources().getDimensionPixelSize(R.dimen.floating_window_vertical_margin);
        //设置状态栏高度
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        ConstraintLayout.LayoutParams statusBarLayoutParams = (ConstraintLayout.LayoutParams) binding.statusBar.getLayoutParams();
        statusBarLayoutParams.height = statusBarHeight;

        ImageLoaderUtils.loadWithPlaceholder(this, binding.portrait, chatMessage.getAvatarThumbUrl());
        binding.username.setText(chatMessage.getNickname());
        binding.region.setText(chatMessage.getCountry());
        // INVISIBLE keeps the button's space in the layout, so the header does not shift for
        // friends.
        binding.addFriend.setVisibility(chatMessage.isFriend() ? View.INVISIBLE : View.VISIBLE);

        try {
            // rtcEventHandler is a field initializer, so it is already set when this runs. Any
            // creation failure is rethrown unchecked with its stack trace, ending the screen.
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("need to check the agora SDK  \n" + Log.getStackTraceString(e));
        }
        // 开启视频
        rtcEngine.enableVideo();
        // Encodes 640x360 at 15 fps, locked to portrait, whatever the device orientation.
        rtcEngine.setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        // 初始化本地Video
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // Draws the local SurfaceView over the remote one. Without this, the two overlapping
        // surfaces have no defined stacking order.
        surfaceView.setZOrderMediaOverlay(true);
        binding.localVideoContainer.addView(surfaceView);
        // Uid 0 denotes the local user; hidden mode crops the frame to fill the view.
        localCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0);
        rtcEngine.setupLocalVideo(localCanvas);

        // Posting defers the card positioning until after the card has been laid out and has a
        // size.
        binding.cardViewLocalVideo.post(new LocalVideoLayoutRunnable(this));
        // Join channel
        rtcEngine.joinChannelWithUserAccount(chatMessage.getRtcToken(),
                chatMessage.getChannelName(),
                AccountManager.getInstance().getUserInfo().getUserId());

        // The reversed layout puts position 0 at the bottom, so inserting at 0 shows the newest
        // message at the bottom, and scrolling to 0 reveals it.
        binding.messageList.setLayoutManager(
                new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, true));
        // Guards against stacking a second divider if this setup runs again on the same
        // RecyclerView.
        if (binding.messageList.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getDrawable(R.drawable.divider_height_9));
            binding.messageList.addItemDecoration(itemDecoration);
        }
        messageAdapter = new VideoMessageAdapter(chatMessage.getAvatarThumbUrl(),
                AccountManager.getInstance().getUserInfo().getAvatarThumbUrl());
        binding.messageList.setAdapter(messageAdapter);

        // Attach the chat input panel to the bottom extension
        BottomExtension bottomExtension = binding.bottomExtension;
        String oppositeId = chatMessage.getOppositeId();
        bottomExtension.viewModel = new ViewModelProvider(this).get(VideoChatViewModel.class);
        bottomExtension.inputPanel = new VideoChatInputPanel(this);
        // Adds the panel's view only when the extension is empty, so it is never added twice.
        if (bottomExtension.getChildCount() <= 0) {
            bottomExtension.addView(bottomExtension.inputPanel.view);
        }
        VideoChatViewModel viewModel = bottomExtension.viewModel;
        EditText editText = bottomExtension.inputPanel.editText;
        // Gives the view model the call partner as recipient and the panel's text field to read
        // input from.
        viewModel.toUserId = oppositeId;
        viewModel.inputEditText = editText;
    }

    @Override
    public void initListener() {
        binding.close.setOnClickListener(this);
        binding.warn.setOnClickListener(this);
        binding.sendGift.setOnClickListener(this);
        binding.addFriend.setOnClickListener(this);
        // Must run before any touch on the card, since the touch listener dereferences this field.
        cardLayoutParams = (FrameLayout.LayoutParams) binding.cardViewLocalVideo.getLayoutParams();
        binding.cardViewLocalVideo.setOnTouchListener(new LocalVideoTouchListener(this));

        VideoChatViewModel chatViewModel = binding.bottomExtension.getVideoChatViewModel();
        // The observer is tied to this activity's lifecycle, so it needs no manual removal, unlike
        // the IM and layout listeners.
        if (null != chatViewModel) {
            chatViewModel.messageLiveData.observe(this, (Observer<OnChatMessage>) this::addChatMessage);
        }
        binding.askGiftWidget.setOnSendClickListener(gift -> {
            // With too few coins, the recharge dialog opens and the ask-gift widget stays visible.
            if (CoinManager.getInstance().getAvailableCoins2() >= gift.getCoinPrice()) {
                binding.askGiftWidget.setVisibility(View.GONE);
                giftPresenter.giveUserGifts(gift, chatMessage.getChannelName(), gift.getCode(), null, "1", chatMessage.getOppositeId());
            } else {
                new RechargeDialogFragment().show(getSupportFragmentManager(), "RechargeDialogFragment");
            }
        });
        // Paired with the removal in onDestroy. The layout listener on the next line is paired the
        // same way; dropping either removal would keep this activity referenced after it is
        // destroyed.
        IMCenter.getInstance().addOnReceiveMessageListener(messageReceiveListener);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        binding.estimateTimeWidget.setListener(() -> new RechargeDialogFragment().show(getSupportFragmentManager(), "RechargeDialogFragment"));
    }

    public RongIMClient.OnReceiveMessageWrapperListener messageReceiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Only CommandMessage content from the other side of the call is acted on, and its
            // data is passed to the ask-gift widget. All other incoming messages are ignored here.
            if (message.getContent() instanceof CommandMessage
                    && TextUtils.equals(chatMessage.getOppositeId(), message.getTargetId())) {
                binding.askGiftWidget.showGiftAsk(((CommandMessage) message.getContent()).getData());
            }
            return false;
        }
    };

    /**
     * Kept in a field so onDestroy can remove the same instance it registered.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new KeyboardHeightListener();

    /**
     * Tracks the keyboard height from the window's visible frame and lifts the bottom extension
     * above it. BottomExtensionLayoutRunnable reads activity to move the local video card after.
     */
    public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final VideoChatActivity activity = VideoChatActivity.this;

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            // The visible frame shrinks when the soft keyboard opens.
            int visibleHeight = r.bottom - r.top;
            // The keyboard height is the root height minus the visible height minus the status
            // bar. With a root of 2200, a visible frame of 1400 and a status bar of 80, the result
            // is 720.
            int keyboard = binding.root.getHeight() - visibleHeight - ImmersionBar.getStatusBarHeight(VideoChatActivity.this);
            if (keyboard != keyboardHeight) {
                keyboardHeight = keyboard;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomExtension.getLayoutParams();
                // Values up to 200 px are treated as no keyboard and give a 10 dp margin; anything
                // larger lifts the panel by the full keyboard height.
                params.bottomMargin = keyboardHeight <= 200 ? ScreenUtil.dp2px(10.0F) : keyboardHeight;
                binding.bottomExtension.setLayoutParams(params);
                // Posted so the runnable sees the extension after its new margin has been laid
                // out.
                binding.bottomExtension.post(new BottomExtensionLayoutRunnable(this));
            }
        }
    }

    public final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            LogUtils.log(Log.INFO, "TRC", "err=" + err);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.log(Log.INFO, "TRC", "channel=" + channel + ", uid=" + uid);

            // Engine callbacks arrive off the UI thread, so presenter calls are moved onto it.
            runOnUiThread(() -> {
                videoChatPresenter.join(channel, String.valueOf(uid), AccountManager.getInstance().getUserId());
                videoChatPresenter.updateAgoraUid(uid);
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.log(Log.INFO, "TRC", "uid=" + uid + ", elapsed=" + elapsed);

            runOnUiThread(() -> {
                // Only the first remote user gets a view; later joins are ignored until a hang-up
                // clears remoteCanvas.
                if (VideoChatActivity.this.remoteCanvas == null) {
                    SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
                    binding.remoteVideoContainer.addView(surfaceView);
                    remoteCanvas = new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid);
                    rtcEngine.setupRemoteVideo(remoteCanvas);
                }
            });
        }


        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            LogUtils.log(Log.INFO, "TRC", "Offline");
            // The partner leaving is handled exactly like a successful hang-up with reason 1.
            showHangUpResult(true);
        }
    };

    @Override
    public void showHangUpResult(Boolean success) {
        // A null or false result falls through to the failure toast.
        if (Boolean.TRUE == success) {
            OnHangUpMessage hangUpMessage = new OnHangUpMessage();
            hangUpMessage.setChannelName(chatMessage.getChannelName());
            hangUpMessage.setFromUserId(chatMessage.getFromUserId());
            hangUpMessage.setToUserId(chatMessage.getToUserId());
            hangUpMessage.setReason(1);
            // Hands the built message to whichever state the call state machine currently holds.
            VideoChatStateMachine.getInstance().currentState.onHangUp(hangUpMessage);
        } else {
            ToastUtils.showShort(getString(R.string.hangup_fail));
        }
    }

    @Override
    public void showAddFriendResult(Boolean success) {
        if (Boolean.TRUE == success) {
            ToastUtils.showShort(getString(R.string.success));
            binding.addFriend.setVisibility(View.GONE);
        } else {
            ToastUtils.showLong(getString(R.string.fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEstimatedHangUp(EstimatedHangUpMessage estimatedHangUpMessage) {
        binding.estimateTimeWidget.setCountDown(estimatedHangUpMessage.getEstimateTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatEvent(OnChatMessage message) {
        addChatMessage(message);
    }

    public final void addChatMessage(OnChatMessage message) {
        // Inserts at position 0, which the reversed layout shows at the bottom.
        messageAdapter.addData(0, message);
        binding.messageList.smoothScrollToPosition(0);
        // The hide timer is restarted, so the list stays visible until 8 s after the latest
        // message.
        handler.removeCallbacks(hideMessageListTask);
        if (binding.messageList.getVisibility() != View.VISIBLE) {
            binding.messageList.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(hideMessageListTask, 8000);

    }

    @Override
    public void showGiveGiftError() {

    }

    @Override
    public void showGiveGiftSuccess(GiftInfo gift, CoinsResultModel coinsResultModel) {
        binding.scaleGift.showGift(gift);
    }

    @Override
    public void showCallDuration(int duration) {
        // The record is saved on an IO thread. The recharge screen is started from the application
        // context, which requires FLAG_ACTIVITY_NEW_TASK.
        Schedulers.io().scheduleDirect(new SaveRecordRunnable(this, duration));
        if (!StrategyManager.getInstance().isReviewPackage()) {
            Context context = BaseApplication.appContext.getApplicationContext();
            context.startActivity(new Intent(context, RechargeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }

    @Override
    public void showGiftList(List<GiftInfo> gifts) {

    }

    @Override
    public void showGiftListError() {

    }

    @Override
    public void showAddFriendError() {

    }

    @Override
    public void showHangUpError() {

    }

    @Override
    public void showError() {
        // A failure is treated as a zero-length call, which still saves a record and closes the
        // screen.
        showCallDuration(0);
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view are dropped before any dialog or request starts.
        if (ClickUtils.isFastClickView(v)) return;
        if (v.getId() == binding.close.getId()) {
            // The builder's title and listener are copied into the dialog by hand; the dialog has
            // no message text and can be dismissed by tapping outside.
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(VideoChatActivity.this);
            builder.title = getResources().getString(R.string.hang_up_message);
            builder.resultListener = new HomeCallbacks(this);
            ConfirmDialog confirmDialog = new ConfirmDialog(builder.context);
            confirmDialog.messageText = null;
            confirmDialog.titleText = builder.title;
            confirmDialog.resultListener = builder.resultListener;
            confirmDialog.setCancelable(true);
            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
        } else if (v.getId() == binding.warn.getId()) {
            BlockAndReportDialogFragment dialogFragment = BlockAndReportDialogFragment.newInstance(
                    chatMessage.getOppositeId(), true, false, false);
            dialogFragment.show(getSupportFragmentManager(), "BlockAndReportDialogFragment");
        } else if (v.getId() == binding.sendGift.getId()) {
            GiftDialogFragment dialogFragment = GiftDialogFragment.newInstance(chatMessage.getChannelName(),
                    chatMessage.getOppositeId());
            dialogFragment.show(getSupportFragmentManager(), "GiftDialogFragment");
            dialogFragment.callback = new GiftDialogFragment.OnCallBack() {
                @Override
                public void onGiftSent(@NonNull GiftInfo gift) {
                    // The counter combines repeats of the gift currently shown. For example, "3"
                    // for the same code becomes "4", a different code restarts at "1", and a
                    // hidden counter slides in at "1".
                    if (binding.giftTotalLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.equals((String) binding.gift.getTag(), gift.getCode())) {
                            int number = 0;
                            try {
                                // Text that is not a number leaves number at 0, so the counter
                                // shows 1 after the increment.
                                number = Integer.parseInt(binding.giftTotal.getText().toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            number++;
                            binding.giftTotal.setText(String.valueOf(number));
                        } else {
                            binding.gift.setImageResource(gift.getResId());
                            // The tag holds the code of the displayed gift so the next send can
                            // compare against it.
                            binding.gift.setTag(gift.getCode());
                            binding.giftTotal.setText("1");
                        }
                        handler.removeCallbacks(hideGiftTotalTask);
                    } else {
                        binding.gift.setImageResource(gift.getResId());
                        binding.gift.setTag(gift.getCode());
                        binding.giftTotal.setText("1");
                        binding.giftTotalLayout.setVisibility(View.VISIBLE);
                        binding.giftTotalLayout.startAnimation(AnimationUtils.loadAnimation(VideoChatActivity.this, R.anim.right_enter));
                    }
                    // Each gift restarts the 5 s timer that hides the counter.
                    handler.postDelayed(hideGiftTotalTask, 5000);
                }
            };
        } else if (v.getId() == binding.addFriend.getId()) {
            addFriendPresenter.addFriend(chatMessage.getOppositeId());
        }
    }

    public final Runnable hideMessageListTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.messageList.setVisibility(View.INVISIBLE);
            }
        }
    };

    public final Runnable hideGiftTotalTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.giftTotalLayout.setVisibility(View.GONE);
                binding.giftTotalLayout.startAnimation(AnimationUtils.loadAnimation(VideoChatActivity.this, R.anim.right_exit));
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On a press outside the focused text field while the keyboard is up, the keyboard is
            // hidden unless the press lands inside the send button's screen rectangle.
            if (inputMethodManager.isActive()) {
                View view = getCurrentFocus();
                View sendButton = binding.bottomExtension.findViewById(R.id.send_message);
                if (isTouchOutsideEditText(view, event)) {
                    int[] leftTop = {0, 0};
                    sendButton.getLocationOnScreen(leftTop);
                    LogUtils.d("l=" + leftTop[0] + " , r=" + leftTop[1]);
                    int left = leftTop[0],
                            top = leftTop[1],
                            right = left + sendButton.getWidth(),
                            bottom = top + sendButton.getHeight();
                    boolean isInSendButton = event.getX() > left && event.getX() < right
                            && event.getY() > top && event.getY() < bottom;
                    if (!isInSendButton) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }

        // Repeats Activity's default dispatch: user-interaction callback, then the window's views,
        // then onTouchEvent if nothing consumed the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();

        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local stream is muted while the screen is paused and restored on resume.
        muteLocalStreams(false);
    }

    @Override
    public void onPause() {
        muteLocalStreams(true);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Listeners and pending hide tasks are removed first, so none of them runs against the
        // destroyed screen. The engine then leaves the channel and is destroyed.
        IMCenter.getInstance().removeOnReceiveMessageListener(messageReceiveListener);
        handler.removeCallbacks(hideMessageListTask);
        handler.removeCallbacks(hideGiftTotalTask);
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDestroy();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
        }
    }

    public final void muteLocalStreams(boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(mute);
            rtcEngine.muteLocalVideoStream(mute);
            // A playback volume of 0 also silences the partner's audio; 100 restores it.
            rtcEngine.adjustPlaybackSignalVolume(mute ? 0 : 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHangUpEvent(OnHangUpMessage messageInfo) {
        // Both render views are removed from their containers and the canvases cleared. A later
        // onUserJoined would therefore build a fresh remote view.
        detachCanvas(localCanvas);
        localCanvas = null;
        detachCanvas(remoteCanvas);
        remoteCanvas = null;
        // Review builds and users without a recharge go to the call-duration request, whose result
        // finishes the screen. Other users go straight to the comment screen.
        if (StrategyManager.getInstance().isReviewPackage() || !AccountManager.getInstance().getUserInfo().isRecharge()) {
            callDurationPresenter.getCallDuration(messageInfo.getChannelName());
        } else {
            Context context = BaseApplication.appContext.getApplicationContext();
            CommentActivity.start(context, messageInfo.getChannelName(), chatMessage.getNickname(), chatMessage.getAvatarThumbUrl());
            finish();
        }
    }

    /**
     * Returns the container the view was removed from, or null when there is no canvas or the view
     * has no parent.
     */
    public final ViewGroup detachCanvas(VideoCanvas videoCanvas) {
        if (videoCanvas == null) return null;
        View view = videoCanvas.view;
        ViewParent parent = view.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(view);
            return viewGroup;
        }
        return null;
    }

    /**
     * Back presses are swallowed, so the call ends through the close dialog or the hang-up flow.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. The "message" extra is what
     * handleIntent reads.
     */
    public static void start(Context context, VideoChatMessage videoChatMessage) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", videoChatMessage);
        context.startActivity(intent);
    }
}
