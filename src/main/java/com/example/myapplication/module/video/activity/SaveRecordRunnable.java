package com.example.myapplication.module.video.activity;

import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.manager.AccountManager;

public final class SaveRecordRunnable implements Runnable {
    public SaveRecordRunnable(VideoChatActivity videoChatActivity, int callDuration) {
        this.activity = videoChatActivity;
        this.callDuration = callDuration;
    }

    @Override
    public final void run() {
        // Records callDuration against the current user's id and this call's channel name.
        // activity.chatMessage must already be set.
        AppDatabase.getInstance().videoRecordDao().updateCallDuration(AccountManager.getInstance().getUserId(), activity.chatMessage.getChannelName(), callDuration);
    }
    public final VideoChatActivity activity;
    public final int callDuration;
}
