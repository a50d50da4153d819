/*
 * Keeps a set of observers and, once the first one is added, calls update() on every observer
 * every 10 seconds through a Handler task that reposts itself. Adding an observer that is not yet
 * present restarts the 10-second delay. Adding one already present changes nothing. The class also
 * holds a concurrent status map keyed by string and two plain data holders.
 */
package com.example.myapplication.manager;

import android.os.Handler;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 在线状态管理
 */
public class OnlineStatusManager implements Subject {

    public OnlineStatusManager() {
    }

    public static OnlineStatusManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is built then,
     * without explicit locking.
     */
    public static class SingletonHolder {
        public static final OnlineStatusManager INSTANCE = new OnlineStatusManager();
    }

    /**
     * A Vector, whose methods are synchronized, because observers are added and iterated by the
     * handler task.
     */
    public final Vector<Observer> observers = new Vector<>();

    public final ConcurrentHashMap<String, StatusDataModel> statusCache = new ConcurrentHashMap<>();

    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {

            for (Observer observer : observers) {
                observer.update();
            }

            // Reposting itself keeps the poll going for as long as the handler's looper runs.
            handler.postDelayed(this, 10 * 1000);
        }
    };

    public final Handler handler = new Handler();

    public void addObserver(Observer observer) {
        if (observers.contains(observer)) {
            return;
        }

        // Removing the pending task before posting keeps at most one copy queued. A second
        // observer therefore resets the 10-second wait instead of doubling the poll rate.
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, 10 * 1000);

        observers.addElement(observer);
    }

    public static class StatusDataModel {
        public String userId;
        public String status;
        public long timestamp;

        public StatusDataModel(String userId, String status, long timestamp) {
            this.userId = userId;
            this.status = status;
            this.timestamp = timestamp;
        }
    }

    public static class FilterData {
        public Map<String, String> params;
        public String[] keys;
    }
}
