/*
 * Carries one of two call-record database jobs for a background thread. The UserInfo/ChannelModel
 * constructor sets taskType 0, and run then inserts an outgoing record. The OnHangUpMessage/String
 * constructor sets taskType 1, and run then updates an existing record's status and time. The
 * payload sits in two untyped fields, so run casts them back according to taskType.
 */
package com.example.myapplication.module.video.state;

import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.db.VideoRecord;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.UserInfo;

/**
 * 0：保存一条呼出的通话记录；1：挂断后更新通话记录的状态
 */
public final class CallRecordTask implements Runnable {
    public final int taskType;
    public final Object first;
    public final Object second;

    public CallRecordTask(OnHangUpMessage hangUpMessage, String status) {
        taskType = 1;
        this.first = hangUpMessage;
        this.second = status;
    }

    public CallRecordTask(UserInfo userInfo, ChannelModel channelModel) {
        taskType = 0;
        this.first = userInfo;
        this.second = channelModel;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly; every other taskType, which the constructors limit to 1,
        // takes the update path.
        switch (taskType) {
            case 0: {
                UserInfo userInfo = (UserInfo) first;
                ChannelModel channelModel = (ChannelModel) second;
                VideoRecord record = new VideoRecord(userInfo.getNickname(), userInfo.getAvatarThumbUrl(), "call_outgoing", 0,
                    System.currentTimeMillis(), channelModel.getChannelName(), channelModel.getFromUserId(),
                    channelModel.getToUserId(), 0, AccountManager.getInstance()
                    .getUserId());
                AppDatabase.getInstance().videoRecordDao().insertRecord(record);
                return;
            }
            default: {
                OnHangUpMessage hangUpMessage = (OnHangUpMessage) first;
                String status = (String) second;
                // The row is looked up by the logged-in user id and the hang-up's channel name,
                // and the status string and current time are written to it.
                AppDatabase.getInstance().videoRecordDao()
                    .updateStateAndDate(AccountManager.getInstance().getUserId(), hangUpMessage.getChannelName(),
                        status, System.currentTimeMillis());
                return;
            }
        }
    }
}
