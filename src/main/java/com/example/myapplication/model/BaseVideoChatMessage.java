/*
 * Carries a channel name, sender and receiver user IDs and a token for a video chat, and can cross
 * component boundaries as a Parcelable. writeToParcel writes the four strings in a fixed order and
 * the Parcel constructor reads them in that same order. A subclass extends the format by calling
 * these first and then appending its own fields. All fields are null until set.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseVideoChatMessage implements Parcelable {
    private String channelName;
    private String fromUserId;
    private String toUserId;
    private String rtcToken;

    public BaseVideoChatMessage() {

    }

    /**
     * The read order must mirror writeToParcel. A subclass constructor calls this before reading
     * its own fields.
     */
    public BaseVideoChatMessage(Parcel in) {
        channelName = in.readString();
        fromUserId = in.readString();
        toUserId = in.readString();
        rtcToken = in.readString();
    }

    public static final Creator<BaseVideoChatMessage> CREATOR = new Creator<BaseVideoChatMessage>() {
        @Override
        public BaseVideoChatMessage createFromParcel(Parcel in) {
            return new BaseVideoChatMessage(in);
        }

        @Override
        public BaseVideoChatMessage[] newArray(int size) {
            return new BaseVideoChatMessage[size];
        }
    };

    public String getChannelName() {
        return channelName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setRtcToken(String rtcToken) {
        this.rtcToken = rtcToken;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelName);
        dest.writeString(fromUserId);
        dest.writeString(toUserId);
        dest.writeString(rtcToken);
    }
}
