/*
 * Extends the base video-chat message with the fields of a picked-up call: session and user ids,
 * free-call and notice texts, a green-mode flag and a free-seconds count. Its only constructor
 * reads from a Parcel, so every instance starts from parcel data and can then be changed through
 * the setters. writeToParcel writes the base part and then the eleven fields declared here in the
 * order that constructor reads them.
 */
package com.example.myapplication.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OnPickUpMessage extends BaseVideoChatMessage {

    private String clientSessionId;

    private int chooseVideoSdk;
    private String h5FromUserId;
    private String h5ToUserId;
    private boolean isFree;
    private String broadcasterCallNotice;
    private String broadcasterCallDesc;
    private String broadcasterCallDescColourCode;
    private boolean isGreenMode;
    private int callFreeSeconds;
    private String command;

    /**
     * super(in) consumes the base fields first, matching super.writeToParcel; the eleven reads
     * after it follow writeToParcel one for one.
     */
    public OnPickUpMessage(Parcel in) {
        super(in);
        clientSessionId = in.readString();
        chooseVideoSdk = in.readInt();
        h5FromUserId = in.readString();
        h5ToUserId = in.readString();
        // Booleans travel as a single byte; any nonzero value reads as true.
        isFree = in.readByte() != 0;
        broadcasterCallNotice = in.readString();
        broadcasterCallDesc = in.readString();
        broadcasterCallDescColourCode = in.readString();
        isGreenMode = in.readByte() != 0;
        // Read as a plain int; the class neither checks for negatives nor converts it to other
        // units.
        callFreeSeconds = in.readInt();
        command = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCallFreeSeconds() {
        return callFreeSeconds;
    }

    public String getBroadcasterCallDesc() {
        return broadcasterCallDesc;
    }

    public String getBroadcasterCallDescColourCode() {
        return broadcasterCallDescColourCode;
    }

    public String getBroadcasterCallNotice() {
        return broadcasterCallNotice;
    }



    public int getChooseVideoSdk() {
        return chooseVideoSdk;
    }

    public String getClientSessionId() {
        return clientSessionId;
    }

    public String getCommand() {
        return command;
    }

    public String getH5FromUserId() {
        return h5FromUserId;
    }

    public String getH5ToUserId() {
        return h5ToUserId;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isGreenMode() {
        return isGreenMode;
    }

    public void setBroadcasterCallDesc(String broadcasterCallDesc) {
        this.broadcasterCallDesc = broadcasterCallDesc;
    }

    public void setBroadcasterCallDescColourCode(String broadcasterCallDescColourCode) {
        this.broadcasterCallDescColourCode = broadcasterCallDescColourCode;
    }

    public void setBroadcasterCallNotice(String broadcasterCallNotice) {
        this.broadcasterCallNotice = broadcasterCallNotice;
    }

    public void setCallFreeSeconds(int callFreeSeconds) {
        this.callFreeSeconds = callFreeSeconds;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setGreenMode(boolean greenMode) {
        isGreenMode = greenMode;
    }



    public void setChooseVideoSdk(int chooseVideoSdk) {
        this.chooseVideoSdk = chooseVideoSdk;
    }

    public void setClientSessionId(String clientSessionId) {
        this.clientSessionId = clientSessionId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setH5FromUserId(String h5FromUserId) {
        this.h5FromUserId = h5FromUserId;
    }

    public void setH5ToUserId(String h5ToUserId) {
        this.h5ToUserId = h5ToUserId;
    }

    /**
     * Order here and in the Parcel constructor must stay identical, including the byte positions
     * of isFree and isGreenMode, or every later field reads shifted data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(clientSessionId);
        dest.writeInt(chooseVideoSdk);
        dest.writeString(h5FromUserId);
        dest.writeString(h5ToUserId);
        dest.writeByte((byte) (isFree ? 1 : 0));
        dest.writeString(broadcasterCallNotice);
        dest.writeString(broadcasterCallDesc);
        dest.writeString(broadcasterCallDescColourCode);
        dest.writeByte((byte) (isGreenMode ? 1 : 0));
        dest.writeInt(callFreeSeconds);
        dest.writeString(command);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<OnPickUpMessage> CREATOR = new Parcelable.Creator<OnPickUpMessage>() {
        @Override
        public OnPickUpMessage createFromParcel(Parcel in) {
            return new OnPickUpMessage(in);
        }

        @Override
        public OnPickUpMessage[] newArray(int size) {
            return new OnPickUpMessage[size];
        }
    };
}
