/*
 * Handles events once audio or video is running. A hang-up posts the message on EventBus and
 * returns the shared machine to idleState. Outgoing, incoming and video-chat events are only
 * logged, so no second call starts through this machine during the current one.
 */
package com.example.myapplication.module.video.state;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.VideoChatMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 音视频通话已经开始
 */
public class CallingState implements State {
    public final VideoChatStateMachine stateMachine;

    public CallingState(VideoChatStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    /**
     * 挂断，当前通话结束
     *
     * @param onHangUpMessage 挂断的信息
     */
    @Override
    public void onHangUp(OnHangUpMessage onHangUpMessage) {
        // Unlike CallState and OnCallState, no record task is queued here, so this path writes
        // nothing to the database.
        EventBus.getDefault().post(onHangUpMessage);
        stateMachine.currentState = stateMachine.idleState;
    }

    @Override
    public void onOutgoingCall(ChannelModel channelModel,UserInfo userInfo) {
        // The hashCode in the log identifies which machine instance handled the ignored event.
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public void onIncomingCall(OnCallMessage onCallMessage) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public void onVideoChat(VideoChatMessage videoChatMessage) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public String toString() {
        return "CallingState";
    }
}
