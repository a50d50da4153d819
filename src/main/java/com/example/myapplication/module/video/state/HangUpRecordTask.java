/*
 * Writes a hang-up result into the call record for the current user and channel, including an
 * unread flag, and posts an unread-count refresh event when that flag is set.
 */
package com.example.myapplication.module.video.state;

import com.example.myapplication.db.AppDatabase;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.OnHangUpMessage;
import com.example.myapplication.model.event.UpdateCallsUnreadCountEvent;

import org.greenrobot.eventbus.EventBus;

public final class HangUpRecordTask implements Runnable {

    public final OnHangUpMessage hangUpMessage;
    public final String status;
    public final boolean showUnReadMissedRecordIcon;

    public HangUpRecordTask(OnHangUpMessage hangUpMessage, String status, boolean showUnReadMissedRecordIcon) {
        this.hangUpMessage = hangUpMessage;
        this.status = status;
        this.showUnReadMissedRecordIcon = showUnReadMissedRecordIcon;
    }

    @Override
    public final void run() {
        // The boolean is stored as 1 or 0; OnCallState passes true only for "call_missed", so only
        // missed calls are marked unread.
        AppDatabase.getInstance().videoRecordDao()
            .updateStateUnread(AccountManager.getInstance().getUserId(), hangUpMessage.getChannelName(),
                status, System.currentTimeMillis(), showUnReadMissedRecordIcon ? 1 : 0);
        // The messages tab recounts its unread calls badge.
        if (showUnReadMissedRecordIcon) {
            EventBus.getDefault().post(new UpdateCallsUnreadCountEvent());
        }
    }

}
