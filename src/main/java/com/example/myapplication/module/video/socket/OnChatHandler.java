/*
 * Handles the chat command: a repeated id is dropped; otherwise the payload is parsed into an
 * OnChatMessage and broadcast on the default EventBus, with no further processing here.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.OnChatMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OnChatHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("OnChatHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        OnChatMessage onChatMessage = gson.fromJson(json.toString(), OnChatMessage.class);
        // Whether anything reacts to the message depends only on which subscribers are registered
        // when the post happens.
        EventBus.getDefault().post(onChatMessage);
    }
}
