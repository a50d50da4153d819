/*
 * Serves a Strategy config. It is loaded lazily from MMKV under "strategy", falls back to a
 * default Strategy, and is then kept in memory. The official-user check compares an id with one
 * fixed id and with three id lists taken from that strategy.
 */
package com.example.myapplication.manager;

import android.text.TextUtils;

import com.example.myapplication.model.Strategy;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class StrategyManager {
    public StrategyManager() {
    }

    public static class SingletonHolder {
        public static final StrategyManager INSTANCE = new StrategyManager();
    }

    public static StrategyManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Strategy strategy;

    /**
     * After the first call the in-memory copy is returned, so later writes to the stored value are
     * not seen here unless the field is reassigned.
     */
    public Strategy getStrategy() {
        if (strategy == null) {
            strategy = MMKV.defaultMMKV().decodeParcelable("strategy", Strategy.class);
            if (strategy == null) {
                strategy = new Strategy();
            }
        }
        return strategy;
    }

    /**
     * The three lists are concatenated without removing duplicates, and a null list adds nothing.
     */
    public List<String> getOfficialUserIds() {
        List<String> ids = new ArrayList<>();
        ids.addAll(filterNonEmpty(getStrategy().getTopOfficialUserIds()));
        ids.addAll(filterNonEmpty(getStrategy().getOfficialBlacklistUserIds()));
        ids.addAll(filterNonEmpty(getStrategy().getReviewOfficialBlacklistUserIds()));
        return ids;
    }

    /**
     * A non-empty list is returned as is, not copied.
     */
    public final List<String> filterNonEmpty(List<String> list) {
        if (list == null || list.size() <= 0) {
            return new ArrayList<>();
        }
        return list;
    }

    public boolean isOfficialUser(String userId) {
        // The fixed id is checked before the strategy is loaded.
        if (TextUtils.equals("1295279702818291712", userId)) {
            return true;
        }
        // The loop walks a copy of the combined list.
        List<String> officialUserIds = new ArrayList<>(getOfficialUserIds());
        for (String id : officialUserIds) {
            if (TextUtils.equals(id, userId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isReviewPackage() {
        return getStrategy().isReviewPkg();
    }
}
