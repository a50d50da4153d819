/*
 * Translates text asynchronously with an in-memory LRU cache of 50 entries keyed by the text's
 * MD5. The cache is persisted to MMKV as JSON at most once per 10 seconds. loadCache restores the
 * persisted entries and must run before translate if earlier results are to be reused.
 * TranslationTask does the work on an io thread, and the callback receives the result on the main
 * thread.
 */
package com.example.myapplication.manager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;
import android.webkit.ValueCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.MD5;

import java.util.Map;

public class TranslationManager {
    /**
     * Capacity counts entries, since sizeOf is not overridden: a 51st key evicts the least
     * recently used one.
     */
    public final LruCache<String, String> translationCache = new LruCache<>(50);
    /**
     * Holds the time of the last MMKV write, and starts at zero so the first successful result is
     * saved at once.
     */
    public long lastSaveTime = 0;

    public TranslationManager() {
    }

    public static class SingletonHolder {
        public static final TranslationManager INSTANCE = new TranslationManager();
    }

    public static TranslationManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void translate(String text, ValueCallback<String> callback) {
        String key = MD5.encrypt(text);

        // On a cache hit the callback runs synchronously on the caller's thread, not posted to the
        // main thread.
        if (getCachedTranslation(key) != null) {
            callback.onReceiveValue(getCachedTranslation(key));
            return;
        }
        new ObservableCreate<String>(new TranslationTask(this, text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // An empty result removes the key, so a failed translation is never served
                        // from the cache.
                        if (TextUtils.isEmpty(result)) {
                            translationCache.remove(key);
                        } else {
                            translationCache.put(key, result);
                            long now = System.currentTimeMillis();
                            // 距上次持久化超过 10 秒才写入 MMKV
                            if (now - lastSaveTime > 10 * 1000) {
                                // snapshot copies the cache, so serialising it does not race with
                                // later puts.
                                Map<String, String> snapshot = translationCache.snapshot();
                                String json = new Gson().toJson(snapshot);
                                MMKV.defaultMMKV().encode("translation", json);
                                lastSaveTime = now;
                            }
                        }
                        if (callback != null) {
                            callback.onReceiveValue(result);
                        }
                    }
                });
    }

    public String getCachedTranslation(String key) {
        return translationCache.get(key);
    }

    public void loadCache() {
        // On first run nothing is stored, decodeString gives null, Gson returns null for it, and
        // the cache stays empty.
        String json = MMKV.defaultMMKV().decodeString("translation");
        Map<String, String> snapshot = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (snapshot != null) {
            for (Map.Entry<String, String> entry : snapshot.entrySet()) {
                // Entries are put in the map's order, and beyond 50 entries the earliest ones put
                // are evicted.
                translationCache.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
