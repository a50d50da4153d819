/*
 * Handles events while an outgoing call rings, before audio or video starts. onOutgoingCall keeps
 * the callee's UserInfo and queues an insert of the outgoing record. onHangUp posts the message,
 * returns the shared machine to idle and queues a status update. onVideoChat opens the chat screen
 * and moves the machine to callingState, and incoming calls are only logged.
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
 * 单呼叫，还没有触发音视频回调
 */
public class CallState implements State {
    /**
     * Set by onOutgoingCall and later attached to the VideoChatMessage in onVideoChat. It is never
     * cleared, so the single shared instance keeps the last non-null user between calls.
     */
    public UserInfo userInfo;
    public final VideoChatStateMachine stateMachine;

    public CallState(VideoChatStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onHangUp(OnHangUpMessage onHangUpMessage) {
        EventBus.getDefault().post(onHangUpMessage);
        stateMachine.currentState = stateMachine.idleState;
        // An empty or null command gives "call_cancel"; any non-empty command gives
        // "call_unanswered".
        String status = TextUtils.isEmpty(onHangUpMessage.getCommand()) ? "call_cancel" : "call_unanswered";
        // 保存当前通话信息
        Schedulers.io().scheduleDirect(new CallRecordTask(onHangUpMessage, status));
    }

    @Override
    public void onOutgoingCall(ChannelModel channelModel, UserInfo userInfo) {
        // Without a user nothing is stored and no row is inserted.
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        // 保存当前通话信息
        Schedulers.io().scheduleDirect(new CallRecordTask(userInfo, channelModel));
    }

    @Override
    public void onIncomingCall(OnCallMessage onCallMessage) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is  " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public void onVideoChat(VideoChatMessage videoChatMessage) {
        // When the message has no OnCallMessage, the userInfo saved by onOutgoingCall is set on it
        // before it reaches the screen and subscribers.
        if (videoChatMessage.getOnCallMessage() == null) {
            videoChatMessage.setUserInfo(userInfo);
        }
        VideoChatActivity.start(BaseApplication.appContext.getApplicationContext(), videoChatMessage);
        EventBus.getDefault().post(videoChatMessage);
        stateMachine.currentState = stateMachine.callingState;
    }

    @Override
    public String toString() {
        return "CallState";
    }
}
