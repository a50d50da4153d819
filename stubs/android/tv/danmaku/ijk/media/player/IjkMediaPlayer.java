// Stand-in for ijkplayer: the native player can't run here, so this player decodes and shows
// nothing. It keeps the player's states and a play position against a duration (0 unless a test
// set one with setSourceDuration) and calls the app's listeners when a real player would:
// onPrepared after prepareAsync, onCompletion when the position reaches the duration, onError
// (then onCompletion unless the listener handled it) for a missing local file. Callbacks run on the
// looper of the thread that created the player, else the main looper.
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public final class IjkMediaPlayer implements IMediaPlayer {

    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, END }

    private static volatile boolean librariesLoaded;
    private static volatile long sourceDurationMs;

    private final Handler handler;
    private final Object callbackToken = new Object();

    private State state = State.IDLE;
    private String dataSource;
    private SurfaceHolder surfaceHolder;
    private long durationMs;
    private long positionMs;
    private long startedAtMs;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** No native libraries to load; only remembers that the app asked. */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
        librariesLoaded = true;
    }

    /** The native profiler has nothing to profile here. */
    public static void native_profileBegin(String libName) {
    }

    /**
     * Test hook: the duration in milliseconds that media prepared from now on has (0 by default,
     * so playback completes as soon as it starts).
     */
    public static void setSourceDuration(long durationMs) {
        sourceDurationMs = Math.max(0, durationMs);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        surfaceHolder = sh;
    }

    @Override
    public void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        if (state != State.IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = State.PREPARING;
        final boolean readable = isReadable(dataSource);
        postCallback(() -> {
            if (state != State.PREPARING) {
                return;
            }
            if (!readable) {
                state = State.IDLE;
                notifyError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                return;
            }
            durationMs = sourceDurationMs;
            positionMs = 0;
            state = State.PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(this);
            }
        }, 0);
    }

    @Override
    public void start() throws IllegalStateException {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        if (state == State.COMPLETED) {
            positionMs = 0;
        }
        state = State.STARTED;
        startedAtMs = SystemClock.uptimeMillis();
        postCallback(this::complete, durationMs - positionMs);
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state != State.STARTED) {
            return;
        }
        positionMs = currentPosition();
        state = State.PAUSED;
        handler.removeCallbacksAndMessages(callbackToken);
    }

    @Override
    public void stop() throws IllegalStateException {
        if (state == State.IDLE || state == State.END) {
            return;
        }
        positionMs = currentPosition();
        handler.removeCallbacksAndMessages(callbackToken);
        state = State.STOPPED;
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(callbackToken);
        state = State.END;
        surfaceHolder = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(callbackToken);
        state = State.IDLE;
        dataSource = null;
        durationMs = 0;
        positionMs = 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    private long currentPosition() {
        if (state != State.STARTED) {
            return positionMs;
        }
        return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAtMs);
    }

    private void complete() {
        if (state != State.STARTED) {
            return;
        }
        positionMs = durationMs;
        state = State.COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    private void notifyError(int what, int extra) {
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    private void postCallback(Runnable runnable, long delayMs) {
        handler.postAtTime(runnable, callbackToken, SystemClock.uptimeMillis() + Math.max(0, delayMs));
    }

    /** A local file must exist; a network or content source is taken as playable. */
    private static boolean isReadable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return new File(path).isFile();
        }
        if ("file".equals(scheme)) {
            return uri.getPath() != null && new File(uri.getPath()).isFile();
        }
        return true;
    }
}
