/*
 * Plays a media path through an IjkMediaPlayer drawn onto a SurfaceView, which this layout creates
 * on the first setPath call. The surface callback starts playback once the surface reports a size.
 * Later setPath calls rebuild the player with the new path straight away. Each rebuild releases
 * the previous player, and the optional VideoPlayerListener receives the prepared, completion and
 * error events.
 */
package com.example.myapplication.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {
    public SurfaceView surfaceView;
    public IMediaPlayer mediaPlayer = null;
    public Context context;
    /**
     * Empty until the first setPath call; setPath checks it to decide whether to create the
     * surface.
     */
    public String path = "";
    public VideoPlayerListener listener;

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setFocusable(true);
    }

    public void setPath(String path) {
        //path 为空，说明是第一次创建
        boolean isFirst = TextUtils.equals("", this.path);
        this.path = path;
        if (isFirst) {
            surfaceView = new SurfaceView(context);
            // surfaceChanged follows creation and each later size or format change, and each call
            // rebuilds the player from the start of the path.
            surfaceView.getHolder().addCallback(new SurfaceCallback());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            surfaceView.setLayoutParams(params);
            addView(surfaceView);
        } else {
            startPlayer();
        }
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            startPlayer();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    }

    public final void startPlayer() {
        // Stops and releases the old player before replacing it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = new IjkMediaPlayer();
        if (null != listener) {
            mediaPlayer.setOnPreparedListener(listener);
            mediaPlayer.setOnCompletionListener(listener);
            mediaPlayer.setOnErrorListener(listener);
        }
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            // Without a source the player can't be prepared; the error listener is told instead.
            if (null != listener) {
                listener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
            }
            return;
        }
        mediaPlayer.setDisplay(surfaceView.getHolder());
        // Returns at once and reports readiness to the prepared listener; nothing here calls
        // start().
        mediaPlayer.prepareAsync();
    }

    public void setListener(VideoPlayerListener listener) {
        this.listener = listener;
        // Only the prepared listener reaches an existing player; the completion and error
        // listeners apply from the next startPlayer call.
        if (null != mediaPlayer) {
            mediaPlayer.setOnPreparedListener(this.listener);
        }
    }

    public abstract static class VideoPlayerListener implements IMediaPlayer.OnPreparedListener,
            IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    }
}
