/*
 * Shared base for the socket command handlers: it gives each one a Gson instance and a bounded
 * memory of command ids, so handle() can drop a message whose id it has already seen.
 */
package com.example.myapplication.module.video.socket;

import com.google.gson.Gson;

import java.util.Vector;

public abstract class AbstractVideoMessageHandler implements VideoMessageHandler {

    public final Vector<String> recentKeyIds = new Vector<>();
    public final Gson gson = new Gson();

    /**
     * 根据commandId判重
     */
    public boolean isDuplicateKeyId(String commandId) {
        if (recentKeyIds.contains(commandId)) {
            return true;
        }
        recentKeyIds.add(commandId);
        // Cap: adding the 200th id makes size 200, so index 0 is removed and 199 ids remain; an id
        // dropped this way is accepted again if it reappears.
        if (recentKeyIds.size() >= 200) {
            // drop the oldest id so the newest one stays remembered
            recentKeyIds.remove(0);
        }
        return false;
    }
}
