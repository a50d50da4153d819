/*
 * Handles the incoming-call command: after the duplicate check, the payload becomes an
 * OnCallMessage and goes to the state object that the video chat state machine holds at that
 * moment.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.OnCallMessage;
import com.example.myapplication.module.video.state.VideoChatStateMachine;

import org.json.JSONObject;

public class OnCallHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("OnCallHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        // The state object is read at delivery time, not cached here, so a state change between
        // two messages takes effect for the next call.
        OnCallMessage onCallMessage = gson.fromJson(json.toString(), OnCallMessage.class);
        //分状态处理
        VideoChatStateMachine.getInstance().currentState.onIncomingCall(onCallMessage);
    }
}
