/*
 * Handles an incoming call that is ringing but not yet connected. onVideoChat opens the chat
 * screen, posts the message and moves the machine to callingState. A hang-up posts the message,
 * returns to idleState and queues a HangUpRecordTask. Further outgoing or incoming events are only
 * logged, so a second call is ignored.
 */
package com.example.myapplication.module.video.state;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.video.activity.VideoChatActivity;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 来电状态，还没有触发音视频回调
 */
public class OnCallState implements State {
    public final VideoChatStateMachine stateMachine;

    public OnCallState(VideoChatStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onHangUp(OnHangUpMessage onHangUpMessage) {
        EventBus.getDefault().post(onHangUpMessage);
        stateMachine.currentState = stateMachine.idleState;
        // An empty or null command gives "call_rejected"; any non-empty command gives
        // "call_missed".
        String status = TextUtils.isEmpty(onHangUpMessage.getCommand()) ? "call_rejected" :
            "call_missed";
        // Only a missed call sets the unread flag, which also makes the task post the badge
        // refresh event.
        boolean showUnReadMissedRecordIcon = TextUtils.equals(status, "call_missed");
        // 保存当前通话信息
        Schedulers.io().scheduleDirect(new HangUpRecordTask(onHangUpMessage, status, showUnReadMissedRecordIcon));
    }

    @Override
    public void onOutgoingCall(ChannelModel channelModel,UserInfo userInfo) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is  " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public void onIncomingCall(OnCallMessage onCallMessage) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is  " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public void onVideoChat(VideoChatMessage videoChatMessage) {
        // Unlike CallState, the message is passed on unchanged, since this state keeps no
        // UserInfo.
        VideoChatActivity.start(BaseApplication.appContext.getApplicationContext(), videoChatMessage);
        EventBus.getDefault().post(videoChatMessage);
        stateMachine.currentState = stateMachine.callingState;
    }

    @Override
    public String toString() {
        return "OnCallState";
    }
}
