/*
 * Builds a SoundPool that plays the given raw sound once, as soon as loading completes, and
 * returns the pool, which stays open until released.
 */
package com.example.myapplication.utils;

import android.content.Context;
import android.media.SoundPool;

import androidx.annotation.RawRes;

public class MediaUtils {

    public static SoundPool loadSoundPool(Context context, @RawRes int rawRes) {
        SoundPool soundPool = new SoundPool.Builder().setMaxStreams(100).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Plays at full left and right volume with priority 1, no loop and normal rate.
                soundPool.play(sampleId, 1, 1, 1, 0, 1f);
            }
        });
        soundPool.load(context, rawRes, 1);
        return soundPool;
    }
}
