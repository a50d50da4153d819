package com.example.myapplication.module.video.activity;

import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.manager.AccountManager;

public final class SaveRecordRunnable implements Runnable {
    public SaveRecordRunnable(VideoChatActivity videoChatActivity, int i) {
        this.activity = videoChatActivity;
        this.index = i;
    }

    @Override
    public final void run() {
        // Records index against the current user's id and this call's channel name.
        // activity.chatMessage must already be set.
        VideoChatActivity activity = this.activity;
        int i = index;
        int defaultIndex = VideoChatActivity.DEFAULT_POSITION;
        AppDatabase.getInstance().videoRecordDao().updateCallDuration(AccountManager.getInstance().getUserId2(), activity.chatMessage.getChannelName(), i);
    }
    public final VideoChatActivity activity;
    public final int index;
}
