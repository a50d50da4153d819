/*
 * Chat helpers. One turns a duration in seconds into compact text; the other returns the other
 * party's name when login matches the current user's id, and login otherwise.
 */
package com.example.myapplication.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.myapplication.manager.AccountManager;

public class ChatUtils {

    @NonNull
    public static String formatDuration(int duration) {
        StringBuilder result = new StringBuilder();
        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;
        if (hours > 0) {
            result.append(hours);
            result.append("h ");
        }
        if (minutes > 0) {
            result.append(minutes);
            result.append("m ");
        }
        if (seconds > 0) {
            result.append(seconds);
            result.append("s");
        }

        // The separator prefix is added only when at least one part was appended.
        if (result.length() > 0) {
            result.insert(0, "：");
        }
        return result.toString();
    }

    public static String chooseDisplayName(String login, String other) {
        // TextUtils.equals treats two nulls as equal, so a null login matched against a null user
        // id returns other.
        return TextUtils.equals(AccountManager.getInstance().getUserInfo().getUserId(), login) ? other : login;
    }

}
