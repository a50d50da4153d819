/*
 * Handles the hang-up command: after the duplicate check, the payload becomes an OnHangUpMessage
 * and is passed to the state machine's current state, which decides what hanging up means in that
 * state.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.module.video.state.VideoChatStateMachine;

import org.json.JSONObject;

public class OnHangUpHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("OnHangUpHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        OnHangUpMessage onHangUpMessage = gson.fromJson(json.toString(), OnHangUpMessage.class);
        // A repeated hang-up with the same commandId never reaches the state; a new commandId
        // does, even for the same call.
        VideoChatStateMachine.getInstance().currentState.onHangUp(onHangUpMessage);
    }
}
