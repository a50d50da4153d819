/*
 * Waits for a call to begin. An outgoing call moves the shared machine to callState. An incoming
 * call moves it to onCallState, opens OnCallActivity and queues background work for the message.
 * Hang-up and video-chat events are only logged, since no call is active.
 */
package com.example.myapplication.module.video.state;

import app.callbacks.BackgroundTaskRunnable;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.video.activity.OnCallActivity;

import io.reactivex.schedulers.Schedulers;

/**
 * 首页状态，如果呼叫，则切换呼叫状态，如果来电，则切换来电状态
 */
public class IdleState implements State {
    public final VideoChatStateMachine stateMachine;

    public IdleState(VideoChatStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public void onHangUp(OnHangUpMessage onHangUpMessage) {
        // A hang-up with no call in progress changes no state.
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is  " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    /**
     * 主叫
     *
     * @param channelModel 本地通话数据
     * @param userInfo     用户数据
     */
    @Override
    public void onOutgoingCall(ChannelModel channelModel, UserInfo userInfo) {
        // Only the state changes and the channel and user are ignored. The outgoing record is
        // written by CallState.onOutgoingCall only if the event is delivered again after this
        // switch.
        stateMachine.currentState = stateMachine.callState;
    }

    /**
     * 被叫
     *
     * @param onCallMessage 来电信息
     */
    @Override
    public void onIncomingCall(OnCallMessage onCallMessage) {
        // The state is switched before the activity starts, so events that arrive while the screen
        // opens already reach OnCallState.
        stateMachine.currentState = stateMachine.onCallState;
        Context context = BaseApplication.appContext.getApplicationContext();
        // 从非Activity的Context启动Activity需要FLAG_ACTIVITY_NEW_TASK
        context.startActivity(new Intent(context, OnCallActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("onCallMessage",onCallMessage)
        );

        //采用提交任务到线程池，立刻返回
        Schedulers.io().scheduleDirect(new BackgroundTaskRunnable(onCallMessage));
    }

    @Override
    public void onVideoChat(VideoChatMessage videoChatMessage) {
        LogUtils.log(Log.VERBOSE, "StateManager", "current state is  " + stateMachine.currentState.getClass()
            .getSimpleName() + ", stateMachine.hashCode=" + stateMachine.hashCode());
    }

    @Override
    public String toString() {
        return "IdleState";
    }
}
