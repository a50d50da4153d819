/*
 * Extends the base video-chat message with the fields of a hang-up: a command, two user ids, a
 * client session id and an integer reason, each reachable only through plain accessors.
 */
package com.example.myapplication.model;

public class OnHangUpMessage extends BaseVideoChatMessage {


    private String command;
    private String h5ToUserId;
    private String h5FromUserId;
    private String clientSessionId;
    /**
     * Stays 0 until setReason is called; the class gives no meaning to particular values.
     */
    private int reason;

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

    public int getReason() {
        return reason;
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

    public void setReason(int reason) {
        this.reason = reason;
    }
}
