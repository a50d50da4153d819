// Stand-in for ijkplayer: the native player can't run here, so this player decodes and shows
// nothing. prepareAsync reads the source (a local file, or over HTTP) on a thread of its own as far
// as the MP4 movie header, for the duration; it keeps the player's states and a play position
// against that duration and calls the app's listeners when a real player would: onPrepared once
// the header is read, onCompletion when the position reaches the duration, onError (then
// onCompletion unless the listener handled it) for a source it cannot open or that is no MP4.
// Callbacks run on the looper of the thread that created the player, else the main looper.
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class IjkMediaPlayer implements IMediaPlayer {

    private static final int MEDIA_ERROR_UNKNOWN = 1;
    private static final int MEDIA_ERROR_IO = -1004;
    private static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, END }

    private static volatile boolean librariesLoaded;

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
        // ijkplayer's version loads its native libraries once, through libLoader, or through
        // System.loadLibrary when libLoader is null; here libLoader is ignored.
        librariesLoaded = true;
    }

    /** The native profiler has nothing to profile here. */
    public static void native_profileBegin(String libName) {
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        // Only kept and never drawn on; ijkplayer renders the decoded video into this holder's
        // surface.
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
        final String source = dataSource;
        Thread reader = new Thread(() -> {
            long duration;
            int extra;
            try {
                // ijkplayer's FFmpeg opens most containers and streaming protocols, but this reads
                // only an MP4 movie header from a path, a file: URI or an HTTP connection. Any
                // other content gets onError with extra MEDIA_ERROR_UNSUPPORTED. An unreadable
                // source, or a scheme that cannot be opened as an HTTP connection, gets
                // MEDIA_ERROR_IO.
                duration = readDuration(source);
                extra = duration < 0 ? MEDIA_ERROR_UNSUPPORTED : 0;
            } catch (IOException | RuntimeException e) {
                duration = -1;
                extra = MEDIA_ERROR_IO;
            }
            final long found = duration;
            final int error = extra;
            postCallback(() -> {
                if (state != State.PREPARING || !source.equals(dataSource)) {
                    return;
                }
                if (found < 0) {
                    state = State.IDLE;
                    notifyError(MEDIA_ERROR_UNKNOWN, error);
                    return;
                }
                durationMs = found;
                positionMs = 0;
                state = State.PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
            }, 0);
        }, "ijk-stand-in-prepare");
        reader.setDaemon(true);
        reader.start();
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

    /**
     * The duration in milliseconds from the MP4 movie header (mvhd) of a local path, a file: URI
     * or an http(s) URL; -1 when the source holds no movie header.
     */
    private static long readDuration(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("No data source");
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        InputStream in;
        if (scheme == null || "file".equals(scheme)) {
            in = new FileInputStream(scheme == null ? path : uri.getPath());
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            if (connection.getResponseCode() >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        }
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(in))) {
            return findDuration(data, Long.MAX_VALUE);
        } catch (EOFException e) {
            return -1;
        }
    }

    /** Walks the boxes within limit bytes, into moov, to mvhd. */
    private static long findDuration(DataInputStream data, long limit) throws IOException {
        long read = 0;
        while (read + 8 <= limit) {
            long size = data.readInt() & 0xffffffffL;
            String type = new String(new byte[]{data.readByte(), data.readByte(), data.readByte(), data.readByte()},
                    java.nio.charset.StandardCharsets.US_ASCII);
            long header = 8;
            if (size == 1) {
                size = data.readLong();
                header = 16;
            }
            if ("moov".equals(type)) {
                return findDuration(data, size == 0 ? Long.MAX_VALUE : size - header);
            }
            if ("mvhd".equals(type)) {
                int version = data.readUnsignedByte();
                data.skipBytes(3 + (version == 1 ? 16 : 8));
                long timescale = data.readInt() & 0xffffffffL;
                long duration = version == 1 ? data.readLong() : data.readInt() & 0xffffffffL;
                return timescale == 0 ? -1 : duration * 1000 / timescale;
            }
            if (size == 0) {
                return -1;
            }
            for (long left = size - header; left > 0; ) {
                int skipped = data.skipBytes((int) Math.min(left, 1 << 20));
                if (skipped <= 0) {
                    throw new EOFException();
                }
                left -= skipped;
            }
            read += size;
        }
        return -1;
    }
}
