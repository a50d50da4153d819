// Stand-in for the Agora RTC SDK: the native engine can't run here, so this engine sends and
// receives no media; a view tied to a canvas shows a plain colour frame in place of the video. It
// keeps the channel, mute and canvas state the app sets, answers joinChannelWithUserAccount with
// onJoinChannelSuccess on its event thread and then reports the other side of the call, who
// picked it up and so is in the channel already, with onUserJoined; a test can make another
// remote user join (simulateRemoteJoin) or one leave (simulateRemoteLeave).
package io.agora.rtc;

import android.content.Context;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RtcEngine {

    /** onUserOffline reason: the remote user left the channel. */
    private static final int USER_OFFLINE_QUIT = 0;

    /** The plain frames shown in place of the local camera and the remote video. */
    private static final int LOCAL_FRAME = 0xFF4F6D8F;
    private static final int REMOTE_FRAME = 0xFF6B5B7B;

    private static RtcEngine instance;

    private final Context context;
    private final String appId;
    private final IRtcEngineEventHandler handler;
    private final ExecutorService eventThread =
            Executors.newSingleThreadExecutor(r -> new Thread(r, "RtcEngine-events"));

    private boolean videoEnabled;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Set<Integer> remoteUsers = new LinkedHashSet<>();
    private String channelName;
    private int localUid;
    private long joinedAt;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private int playbackSignalVolume = 100;

    private RtcEngine(Context context, String appId, IRtcEngineEventHandler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.handler = handler;
    }

    /** One engine per process, as with the real SDK: later calls return it until destroy(). */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (instance == null) {
            instance = new RtcEngine(context, appId, handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.eventThread.shutdown();
            instance = null;
        }
    }

    /** A plain view the app places in its layout; canvases passed to setup*Video hold it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        if (local != null && local.view != null) {
            local.view.setBackgroundColor(LOCAL_FRAME);
        }
        return 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (remote.view == null) {
            remoteCanvases.remove(remote.uid);
        } else {
            remoteCanvases.put(remote.uid, remote);
            remote.view.setBackgroundColor(REMOTE_FRAME);
        }
        return 0;
    }

    /**
     * Joins at once and reports onJoinChannelSuccess on the event thread. The uid is the account
     * itself when it is a number that fits, else a fixed number made from it.
     */
    public synchronized int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channelName == null || userAccount == null || userAccount.isEmpty()) {
            return -2;
        }
        if (this.channelName != null) {
            return -17;
        }
        this.channelName = channelName;
        // The uid here comes from the account string itself, while the SDK gets the uid for a user
        // account from Agora's servers when it registers the account.
        this.localUid = uidFor(userAccount);
        this.joinedAt = SystemClock.elapsedRealtime();
        final String channel = channelName;
        final int uid = localUid;
        // The elapsed argument is always 0 here, while the SDK gives the milliseconds from the
        // join call to this event.
        eventThread.execute(() -> handler.onJoinChannelSuccess(channel, uid, 0));
        final int peer = peerUid(channelName, localUid);
        remoteUsers.add(peer);
        eventThread.execute(() -> handler.onUserJoined(peer, elapsed()));
        return 0;
    }

    public synchronized int leaveChannel() {
        // No onLeaveChannel event is sent here, while the SDK reports one to the handler after it
        // leaves the channel.
        channelName = null;
        remoteUsers.clear();
        remoteCanvases.clear();
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return -2;
        }
        playbackSignalVolume = volume;
        return 0;
    }

    /**
     * Test hook: a remote user joins the channel the engine is in; the handler gets onUserJoined on
     * the event thread. Returns false when there is no engine, it is in no channel, or the user is
     * already there.
     */
    public static boolean simulateRemoteJoin(int uid) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            engine = instance;
        }
        if (engine == null) {
            return false;
        }
        synchronized (engine) {
            if (engine.channelName == null || !engine.remoteUsers.add(uid)) {
                return false;
            }
            final int elapsed = engine.elapsed();
            engine.eventThread.execute(() -> engine.handler.onUserJoined(uid, elapsed));
            return true;
        }
    }

    /**
     * Test hook: a remote user in the channel leaves it; the handler gets onUserOffline (reason
     * quit) on the event thread. Returns false when that user is not in the engine's channel.
     */
    public static boolean simulateRemoteLeave(int uid) {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            engine = instance;
        }
        if (engine == null) {
            return false;
        }
        synchronized (engine) {
            if (!engine.remoteUsers.remove(uid)) {
                return false;
            }
            engine.remoteCanvases.remove(uid);
            engine.eventThread.execute(() -> engine.handler.onUserOffline(uid, USER_OFFLINE_QUIT));
            return true;
        }
    }

    /** The uid of the other side of the call: a number of its own made from the channel name. */
    private static int peerUid(String channelName, int localUid) {
        int uid = uidFor("peer:" + channelName);
        return uid != localUid ? uid : uid > 1 ? uid - 1 : 2;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    private static int uidFor(String userAccount) {
        try {
            long value = Long.parseLong(userAccount);
            if (value > 0 && value <= Integer.MAX_VALUE) {
                return (int) value;
            }
        } catch (NumberFormatException ignored) {
            // not a number: fall through
        }
        int hash = userAccount.hashCode() & Integer.MAX_VALUE;
        return hash == 0 ? 1 : hash;
    }
}
