/*
 * Handles the estimated hang-up time command: after the duplicate check, the payload becomes an
 * EstimatedHangUpMessage and is posted on the default EventBus, so any subscriber for that type
 * receives it.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.model.EstimatedHangUpMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class EstimatedHangUpTimeHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("EstimatedHangUpTimeHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        EstimatedHangUpMessage estimatedHangUpMessage =
                gson.fromJson(json.toString(), EstimatedHangUpMessage.class);
        // EventBus delivers by event type, on the thread mode each subscriber declares; with no
        // subscriber registered the message goes nowhere.
        EventBus.getDefault().post(estimatedHangUpMessage);
    }
}
