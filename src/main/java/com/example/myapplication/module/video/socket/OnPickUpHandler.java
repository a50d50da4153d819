/*
 * Handles the pick-up command: after the duplicate check, the payload is parsed into an
 * OnPickUpMessage, wrapped in a VideoChatMessage and handed to the current state's onVideoChat.
 * Pick-up is therefore routed as the start of a video chat rather than through a state method of
 * its own.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.OnPickUpMessage;
import com.example.myapplication.model.VideoChatMessage;
import com.example.myapplication.module.video.state.VideoChatStateMachine;

import org.json.JSONObject;

public class OnPickUpHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("OnPickUpHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        OnPickUpMessage onPickUpMessage = gson.fromJson(json.toString(), OnPickUpMessage.class);
        // The state machine only receives this wrapper, not the raw OnPickUpMessage.
        VideoChatMessage videoChatMessage = new VideoChatMessage(onPickUpMessage);
        //分状态处理
        VideoChatStateMachine.getInstance().currentState.onVideoChat(videoChatMessage);
    }
}
