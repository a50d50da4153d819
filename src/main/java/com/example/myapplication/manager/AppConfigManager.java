/*
 * Parses a server config payload of the form {ver, items:[{name, data}]} into a name-to-value map.
 * The map is kept in memory, and the raw JSON is written to MMKV under app_config on an io thread.
 * saveConfig re-parses the JsonElement's text with org.json, hands the string to parseConfig, then
 * schedules the disk write. If the first parse throws, the error is logged, nothing is scheduled
 * and config keeps its previous value.
 */
package com.example.myapplication.manager;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonElement;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppConfigManager {

    public static int localVideoTopMargin = 0;
    public Config config;
    public static int localVideoLeftMargin = 0;

    public static AppConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static AppConfigManager instance = new AppConfigManager();
    }

    public AppConfigManager() {
    }

    public void saveConfig(JsonElement elem) {
        try {
            JSONObject json = new JSONObject(elem.toString());
            // parseConfig catches its own errors and returns null, so config can become null here
            // while the disk write below is still scheduled.
            this.config = parseConfig(json.toString());
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // 保存到本地缓存
                    MMKV.defaultMMKV().encode("app_config", json.toString());
                }
            });
        } catch (Exception e) { // 解析错误
            LogUtils.e(Log.getStackTraceString(e));
        }
    }

    public final Config parseConfig(String json) {
        try {
            JSONObject root = new JSONObject(json);
            String ver = root.optString("ver");
            JSONArray items = root.optJSONArray("items");
            Config config = new Config();
            if (items != null) {
                for (int i = 0, size = items.length(); i < size; i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        String name = item.optString("name");
                        // Items with a missing or empty name are skipped, and so are items with no
                        // data key. A data value of JSON null passes the has check and is stored
                        // as JSONObject.NULL.
                        if (!TextUtils.isEmpty(name)) {
                            if (item.has("data")) {
                                Object data = item.opt("data");
                                // A repeated name overwrites, so the last item with a given name
                                // wins. Values keep their org.json types, such as JSONObject,
                                // JSONArray, String, Number or Boolean.
                                config.values.put(name, data);
                            }
                        }
                    }
                }
            }
            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    public static class Config {
        /**
         * ConcurrentHashMap allows reads from any thread and rejects null keys and values.
         * parseConfig avoids nulls because optString never returns null and opt on a present key
         * yields a value.
         */
        public final Map<String, Object> values = new ConcurrentHashMap<>();
    }
}
