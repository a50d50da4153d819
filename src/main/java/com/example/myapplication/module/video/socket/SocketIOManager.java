/*
 * Keeps the app's socket connection in a lazily built singleton. connect() replaces the
 * SocketIOObject stored under BuildConfig.SOCKET_HOST with a new one, closing the previous one
 * first, and records the new one in currentObject. connectionChecker calls connect() whenever
 * currentObject has no connected socket.
 */
package com.example.myapplication.module.video.socket;

import android.os.Handler;
import android.os.Looper;

import com.example.myapplication.BuildConfig;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.utils.CheckStrNullUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SocketIO管理理员
 */
public class SocketIOManager {

    /**
     * Last object made by connect(); it stays unchanged when connect() skips because the token is
     * empty.
     */
    public SocketIOObject currentObject;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The instance is created once, on the first getInstance() call, through the JVM's class
     * initialization of this holder.
     */
    public static class SingletonHolder {
        public static final SocketIOManager instance = new SocketIOManager();
    }

    public static SocketIOManager getInstance() {
        return SocketIOManager.SingletonHolder.instance;
    }

    public final ConcurrentHashMap<String, SocketIOObject> socketObjects = new ConcurrentHashMap<>();

    public final void connect(){
        // Without a token nothing is opened, and any existing connection is left as it is.
        String token = AccountManager.getInstance().getToken();
        if (!CheckStrNullUtils.isEmpty(token)) {
            // The old object is closed before it is replaced, so its socket does not stay open
            // behind the new one.
            if (socketObjects.get(BuildConfig.SOCKET_HOST) != null) {
                socketObjects.get(BuildConfig.SOCKET_HOST).close();
            }
            SocketIOObject socketIOObject = new SocketIOObject(BuildConfig.SOCKET_HOST);
            socketObjects.put(BuildConfig.SOCKET_HOST, socketIOObject);
            currentObject = socketIOObject;
        }
    }

    /**
     * The null checks also cover an object whose IO.socket call failed; such an object is replaced
     * by a fresh connect().
     */
    public Runnable connectionChecker = new Runnable() {
        @Override
        public void run() {
            // connect() runs unless a current object has a socket that is connected.
            boolean connected = currentObject != null
                    && currentObject.socket != null
                    && currentObject.socket.connected();
            if (!connected) {
                connect();
            }
        }
    };

}
