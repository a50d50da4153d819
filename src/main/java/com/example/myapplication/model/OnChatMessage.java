package com.example.myapplication.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.myapplication.manager.AccountManager;

/**
 * One in-call text message. Item type 1 is a message the user sent, 2 one the user received
 * (addressed to the user's own id).
 */
public class OnChatMessage implements MultiItemEntity {
    private long timestamp;
    private String toUserId;
    private String content;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getItemType() {
        return TextUtils.equals(toUserId, AccountManager.getInstance().getUserInfo().getUserId()) ? 2 : 1;
    }
}
