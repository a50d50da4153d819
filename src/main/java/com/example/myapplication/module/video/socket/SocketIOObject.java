/*
 * Owns one socket.io connection and routes its server messages to per-command handlers. The
 * constructor registers six handlers in a VideoMessageController, builds an OkHttp client whose
 * network interceptor adds device, attribution and token headers, creates the socket, attaches
 * listeners and starts connecting. Both responseEvent and messageEvent go to responseListener,
 * which moves to the handler's thread, keeps messages with code "200" and calls the handler that
 * matches the message's command. close() works one way only: it clears the handlers and closes the
 * socket, and nothing here reopens the object.
 */
package com.example.myapplication.module.video.socket;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.AppsFlyerManager;
import com.example.myapplication.model.LongConnectMessage;
import com.example.myapplication.module.video.VideoMessageController;
import com.example.myapplication.net.LongConnectRequestInterceptor;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.CheckStrNullUtils;
import com.example.myapplication.utils.DeviceUtils;
import com.example.myapplication.utils.ScreenUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Arrays;
import java.util.HashMap;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketIOObject {

    /**
     * Bound to the Looper of the thread that constructs this object, so message handling runs on
     * that thread; constructing on a thread without a Looper throws.
     */
    public final Handler handler = new Handler();
    /**
     * Stays null when IO.socket fails; the listeners and connect() in the constructor are then
     * skipped.
     */
    public Socket socket;
    public VideoMessageController messageController;
    /**
     * Set by close() so that a second call does nothing.
     */
    public boolean closed = false;

    /**
     * Instance field initializers, including commandNames, TAG and the listeners declared further
     * down, run before this body, so they are already set here.
     */
    public SocketIOObject(String url) {
        messageController = new VideoMessageController();
        // Each SocketIOObject gets fresh handler instances, so duplicate-id history starts empty
        // after every SocketIOManager.connect().
        messageController.handlers.put(commandNames[0], new OnCallHandler());
        messageController.handlers.put(commandNames[1], new OnHangUpHandler());
        messageController.handlers.put(commandNames[2], new OnPickUpHandler());
        messageController.handlers.put(commandNames[3], new EstimatedHangUpTimeHandler());
        messageController.handlers.put(commandNames[4], new AvailableCoinsHandler());
        messageController.handlers.put(commandNames[5], new OnChatHandler());

        //okhttp client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // These headers go on every HTTP and WebSocket request through the interceptor below;
        // their values are fixed when this object is built.
        HashMap<String, String> headers = new HashMap<>();
        // attribution values are read once and cached on the manager
        AppsFlyerManager appsFlyerManager = AppsFlyerManager.getInstance();
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.adgroupId)) {
            appsFlyerManager.adgroupId = appsFlyerManager.readCache("adgroup_id");
        }
        headers.put("af_adgroup_id", appsFlyerManager.adgroupId);
        // utm-source has no cache fallback; it comes straight from getUtmSource().
        headers.put("utm-source", appsFlyerManager.getUtmSource());
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.adset)) {
            appsFlyerManager.adset = appsFlyerManager.readCache("adset");
        }
        headers.put("af_adset", appsFlyerManager.adset);
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.afStatus)) {
            appsFlyerManager.afStatus = appsFlyerManager.readCache("af_status");
        }
        headers.put("af_status", appsFlyerManager.afStatus);
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.agency)) {
            appsFlyerManager.agency = appsFlyerManager.readCache("agency");
        }
        headers.put("af_agency", appsFlyerManager.agency);
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.adsetId)) {
            appsFlyerManager.adsetId = appsFlyerManager.readCache("adset_id");
        }
        headers.put("af_adset_id", appsFlyerManager.adsetId);
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.channel)) {
            appsFlyerManager.channel = appsFlyerManager.readCache("af_channel");
        }
        headers.put("af_channel", appsFlyerManager.channel);
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.campaign)) {
            appsFlyerManager.campaign = appsFlyerManager.readCache("campaign");
        }
        headers.put("campaign", appsFlyerManager.campaign);
        headers.put("install_referrer", "");
        if (CheckStrNullUtils.isEmpty(appsFlyerManager.campaignId)) {
            appsFlyerManager.campaignId = appsFlyerManager.readCache("campaign_id");
        }
        headers.put("campaign_id", appsFlyerManager.campaignId);
        headers.put("device-id", DeviceUtils.getAndroidId(BaseApplication.appContext));
        headers.put("model", Build.MODEL);
        headers.put("destiny", String.valueOf(ScreenUtil.density));
        headers.put("lang", "en");
        headers.put("is_in_bg", String.valueOf(false));
        headers.put("ver", "1.0.3");
        headers.put("pkg", "com.videochat.android");
        headers.put("sys_lan", AppUtils.getSystemLanguage());
        headers.put("platform", "Android");
        headers.put("platform_ver", String.valueOf(Build.VERSION.SDK_INT));
        // The token is read now and also sent as a query parameter below; a new token needs a new
        // SocketIOObject, which SocketIOManager.connect() builds.
        headers.put("Authorization", AccountManager.getInstance().getToken());
        LongConnectRequestInterceptor connectRequestInterceptor =
                new LongConnectRequestInterceptor(headers);
        builder.addNetworkInterceptor(connectRequestInterceptor);
        OkHttpClient client = builder.build();
        IO.Options options = new IO.Options();
        // forceNew makes socket.io build a new Manager instead of reusing a cached one for the
        // same URL, so this socket is not shared with an older object that is being closed.
        options.forceNew = true;
        options.query = "token=" + AccountManager.getInstance().getToken();
        // Reconnecting after a drop is left to the library; the listeners below only log.
        options.reconnection = true;
        // HTTP polling and WebSocket both go through the same client, so both transports carry the
        // interceptor's headers.
        options.callFactory = client;
        options.webSocketFactory = client;

            // A bad URL is logged and leaves socket null instead of failing the constructor.
            try {
                socket = IO.socket(url, options);
            }catch (Exception e){
                LogUtils.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            }

        // Listeners are attached before connect() so they are in place before any event can fire.
        if (socket != null) {
            socket.on("responseEvent", responseListener);
            socket.on("messageEvent",responseListener);
            socket.on("connecting", connectingListener);
            socket.on("connect", connectListener);
            socket.on("disconnect", disconnectListener);
            socket.on("connect_timeout", connectTimeoutListener);
            socket.on("connect_error", connectErrorListener);
        }
        if (socket != null) {
            socket.connect();
        }
    }

    /**
     * Handlers are cleared before the socket closes, so messages already queued on handler find no
     * handler when they run and are dropped.
     */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (messageController != null) {
            messageController.handlers.clear();
        }
        if (socket != null) {
            socket.close();
        }
    }

    private final String TAG = "SocketIOObject";
    /**
     * Indexes 0 to 5 pick the handler that the constructor registers, so reordering this array
     * changes which handler receives which command.
     */
    public final String[] commandNames = {"onCall", "onHangUp", "onPickUp", "estimatedHangUpTime", "availableCoins",
            "onChat", "messageEvent"};

    /**
     * The connection listeners below only log; none of them changes state or starts a reconnect.
     */
    public final Emitter.Listener connectingListener = new Emitter.Listener() {

        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.WARN, TAG, "EVENT_CONNECTING, args=" + Arrays.toString(args));
        }
    };

    public final Emitter.Listener connectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.WARN, TAG, "EVENT_CONNECT, args= " + Arrays.toString(args));
        }
    };

    public final Emitter.Listener disconnectListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.WARN, TAG, "EVENT_DISCONNECT, args= " + Arrays.toString(args));
        }
    };

    public final Emitter.Listener connectTimeoutListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.ERROR, TAG, "EVENT_CONNECT_TIMEOUT, args= " + Arrays.toString(args));
        }
    };

    public final Emitter.Listener connectErrorListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.ERROR, TAG, "EVENT_CONNECT_ERROR, args= " + Arrays.toString(args));
        }
    };

    public final Emitter.Listener responseListener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            LogUtils.log(Log.INFO, TAG, "responseEvent/messageEvent, args= \n" + Arrays.toString(args));
            // Socket events arrive off the main flow on the socket's event thread; posting moves
            // parsing and handling onto handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // dispatch successful messages to the handler registered for their command
                    if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                        JSONObject json = (JSONObject) args[0];
                        LongConnectMessage message =
                                messageController.gson.fromJson(json.toString(), LongConnectMessage.class);
                        // Only code "200" is dispatched; other codes are logged by the line above
                        // and then dropped.
                        if (TextUtils.equals(message.getCode(), "200")) {
                            String command = message.getCommand();
                            String commandId = message.getCommandId();
                            // Commands with no registered handler are ignored, and so is every
                            // command after close() has cleared the map.
                            VideoMessageHandler messageHandler = messageController.handlers.get(command);
                            if (messageHandler != null) {
                                try {
                                    // data is serialized again and parsed into a JSONObject; if it
                                    // is not a JSON object, JSONException is caught and only
                                    // logged.
                                    messageHandler.handle(command, commandId,
                                            new JSONObject(message.getData().toString()));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtils.e(e.getLocalizedMessage());
                                }
                            }
                        }
                    }
                }
            });
        }
    };

}
