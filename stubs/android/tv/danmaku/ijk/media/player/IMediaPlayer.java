// Stand-in for ijkplayer: the player interface and listener types the app uses; IjkMediaPlayer is
// the stand-in that implements it.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Only a small part of ijkplayer's interface: seeking, position and duration getters, and most of
 * the listeners and error codes the library declares are absent.
 */
public interface IMediaPlayer {

    int MEDIA_ERROR_UNKNOWN = 1;

    int MEDIA_ERROR_IO = -1004;

    void setDisplay(SurfaceHolder sh);

    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    boolean isPlaying();

    void release();

    void reset();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
