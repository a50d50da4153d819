/*
 * Holds one instance of each call state plus currentState, which the states themselves reassign to
 * move between idle, outgoing, ringing and in-call. getInstance returns one lazily created shared
 * machine.
 */
package com.example.myapplication.module.video.state;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public class VideoChatStateMachine {
    // 静态内部类持有单例，首次调用getInstance时才加载并初始化
    public static class SingletonHolder{
        public final static VideoChatStateMachine instance=new VideoChatStateMachine();
    }
    public static VideoChatStateMachine getInstance() {
        return SingletonHolder.instance;
    }

    public final State idleState = new IdleState(this);

    public VideoChatStateMachine() {
        LogUtils.log(Log.INFO, "StateManager", "VideoChatStateMachine" + "构造方法执行, hashCode = " + hashCode());
    }

    public final State onCallState = new OnCallState(this);
    public final State callState = new CallState(this);
    public final State callingState = new CallingState(this);


    /**
     * Initialized in textual order after idleState, so the machine is already at idle when the
     * constructor's log runs.
     */
    public State currentState=idleState;
}
