/*
 * Handles the available-coins command: a command id already seen by this handler is logged and
 * ignored; otherwise the payload is parsed with Gson into a CoinsResultModel and its coin value is
 * handed to CoinManager. The id history belongs to this handler instance, so an id is compared
 * only with earlier available-coins messages.
 */
package com.example.myapplication.module.video.socket;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.myapplication.manager.CoinManager;
import com.example.myapplication.model.CoinsResultModel;

import org.json.JSONObject;

public class AvailableCoinsHandler extends AbstractVideoMessageHandler {
    @Override
    public void handle(String command, String commandId, JSONObject json) {
        if (isDuplicateKeyId(commandId)) {
            if (TextUtils.equals("publish", "check")) {
                ToastUtils.showShort("AvailableCoinsHandler,长链接keyId相同,keyId=" + commandId + "\n" + json);
            }
            LogUtils.d("长链接keyId相同");
            return;
        }

        CoinsResultModel coinsResultModel = gson.fromJson(json.toString(), CoinsResultModel.class);
        CoinManager.getInstance().updateCoins(coinsResultModel.getCoins());
    }
}
