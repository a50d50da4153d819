/*
 * Plays the raw ring sound on a loop through one shared MediaPlayer. Each call releases any
 * earlier player first, so repeated calls do not stack sounds. Exceptions are printed and
 * swallowed.
 */
package com.example.myapplication.manager;

import android.content.Context;
import android.media.MediaPlayer;

import com.iberrygo.android.R;

public class RingManager {

    public static class SingletonHolder {
        public static RingManager INSTANCE = new RingManager();
    }

    public static RingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public RingManager() {
    }

    public MediaPlayer mediaPlayer;

    public void playRingtone(Context activity) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The application context keeps the player from holding the caller's activity. If
            // create returns null, the exception at setLooping is caught below and leaves
            // mediaPlayer null.
            mediaPlayer = MediaPlayer.create(activity.getApplicationContext(), R.raw.ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
