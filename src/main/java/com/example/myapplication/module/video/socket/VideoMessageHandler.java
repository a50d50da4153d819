/*
 * Contract for socket command handlers: SocketIOObject calls handle with the command name, its id
 * and the message's data object.
 */
package com.example.myapplication.module.video.socket;

import org.json.JSONObject;

public interface VideoMessageHandler {
    void handle(String command,String commandId, JSONObject json);
}
