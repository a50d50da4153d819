/*
 * Wraps a call message, a pick-up message or both, plus an optional UserInfo, so one Parcelable
 * object can describe a video call. The getters read from whichever wrapped message is set, fall
 * back to the UserInfo for profile fields, and return an empty string or false when nothing
 * applies. writeToParcel and the Parcel constructor move the three fields in one fixed order.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.myapplication.utils.ChatUtils;

public class VideoChatMessage implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so the read order there must match
     * writeToParcel.
     */
    public static final Creator<VideoChatMessage> CREATOR = new Creator<VideoChatMessage>() {
        @Override
        public VideoChatMessage createFromParcel(Parcel in) {
            return new VideoChatMessage(in);
        }

        @Override
        public VideoChatMessage[] newArray(int size) {
            return new VideoChatMessage[size];
        }
    };
    private OnPickUpMessage onPickUpMessage;
    private OnCallMessage onCallMessage;
    /**
     * Set only by setUserInfo or by parcel reading; supplies nickname, avatar, country and friend
     * status when no call message is present.
     */
    private UserInfo userInfo;

    public VideoChatMessage(OnPickUpMessage onPickUpMessage, OnCallMessage onCallMessage) {
        this.onPickUpMessage = onPickUpMessage;
        this.onCallMessage = onCallMessage;
    }

    public VideoChatMessage(OnCallMessage onCallMessage) {
        this.onCallMessage = onCallMessage;
    }

    /**
     * Reads pick-up, then call, then user info, the order writeToParcel writes them; changing one
     * side alone would put values in the wrong fields.
     */
    public VideoChatMessage(Parcel in) {
        onPickUpMessage = in.readParcelable(OnPickUpMessage.class.getClassLoader());
        onCallMessage = in.readParcelable(OnCallMessage.class.getClassLoader());
        userInfo = in.readParcelable(UserBasicInfo.class.getClassLoader());
    }

    public VideoChatMessage(OnPickUpMessage onPickUpMessage) {
        this.onPickUpMessage = onPickUpMessage;
    }

    /**
     * Unlike the other getters, the pick-up message wins here, so when both messages are set the
     * channel comes from the pick-up message.
     */
    public String getChannelName() {
        if (onPickUpMessage != null) {
            return onPickUpMessage.getChannelName();
        } else if (onCallMessage != null) {
            return onCallMessage.getChannelName();
        } else {
            return "";
        }
    }

    /**
     * Here and in getFromUserId and getRtcToken the call message takes precedence; with neither
     * message set the result is an empty string, not null.
     */
    public String getToUserId() {
        if (onCallMessage != null) {
            return onCallMessage.getToUserId();
        } else if (onPickUpMessage != null) {
            return onPickUpMessage.getToUserId();
        } else {
            return "";
        }
    }

    public String getFromUserId() {
        if (onCallMessage != null) {
            return onCallMessage.getFromUserId();
        } else if (onPickUpMessage != null) {
            return onPickUpMessage.getFromUserId();
        } else {
            return "";
        }
    }

    public String getRtcToken() {
        if (onCallMessage != null) {
            return onCallMessage.getRtcToken();
        } else if (onPickUpMessage != null) {
            return onPickUpMessage.getRtcToken();
        } else {
            return "";
        }
    }

    public OnPickUpMessage getOnPickUpMessage() {
        return onPickUpMessage;
    }

    public OnCallMessage getOnCallMessage() {
        return onCallMessage;
    }

    /**
     * Profile getters check the call message first, then userInfo; the pick-up message is never
     * consulted, so a pick-up-only object without userInfo yields "".
     */
    public String getNickname() {
        if (onCallMessage != null) {
            return onCallMessage.getNickname();
        } else if (userInfo != null) {
            return userInfo.getNickname();
        }
        return "";
    }

    public String getAvatarThumbUrl() {
        if (onCallMessage != null) {
            return onCallMessage.getAvatarThumbUrl();
        } else if (userInfo != null) {
            return userInfo.getAvatarThumbUrl();
        }
        return "";
    }

    public String getCountry() {
        if (onCallMessage != null) {
            return onCallMessage.getCountry();
        } else if (userInfo != null) {
            return userInfo.getCountry();
        }
        return "";
    }

    /**
     * Both ids go through the call-first fallback above before ChatUtils.chooseDisplayName chooses
     * between them.
     */
    public String getOppositeId() {
        return ChatUtils.chooseDisplayName(getFromUserId(), getToUserId());
    }

    public boolean isFriend() {
        if (onCallMessage != null) {
            return onCallMessage.isFriend();
        } else if (userInfo != null) {
            return userInfo.isFriend();
        }
        return false;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setOnCallMessage(OnCallMessage onCallMessage) {
        this.onCallMessage = onCallMessage;
    }

    public void setOnPickUpMessage(OnPickUpMessage onPickUpMessage) {
        this.onPickUpMessage = onPickUpMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written too; the Parcel constructor reads them back in this same order.
        dest.writeParcelable(onPickUpMessage, flags);
        dest.writeParcelable(onCallMessage, flags);
        dest.writeParcelable(userInfo, flags);
    }
}
