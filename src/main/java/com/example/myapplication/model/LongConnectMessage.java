/*
 * Plain holder for one message received over a long-lived connection: a code, a command name, a
 * command id, a timestamp and a raw JSON payload, each set and read through plain accessors with
 * no checks.
 */
package com.example.myapplication.model;

import com.google.gson.JsonElement;

public class LongConnectMessage {
    private String code;
    private String command;
    private String commandId;
    /**
     * Kept as an untyped JsonElement so the payload can be decoded later into whatever shape its
     * command calls for.
     */
    private JsonElement data;
    private long timestamp;


    public String getCode() {
        return code;
    }

    public String getCommand() {
        return command;
    }

    public String getCommandId() {
        return commandId;
    }

    public JsonElement getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
