/*
 * Stand-in for the RongCloud IM SDK: the in-memory user cache. A miss asks the app's provider once;
 * a provider that answers later refreshes the cache, and the observers (the kit's screens) are
 * told on the main looper.
 */
package io.rong.imkit.userinfo;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongUserInfoManager {

    private static final RongUserInfoManager sInstance = new RongUserInfoManager();

    private final Map<String, UserInfo> mCache = new ConcurrentHashMap<>();
    /** Ids the provider was asked for and has not answered yet. */
    private final Set<String> mPending = ConcurrentHashMap.newKeySet();
    private final List<UserDataObserver> mObservers = new CopyOnWriteArrayList<>();
    private volatile UserDataProvider.UserInfoProvider mProvider;
    private Handler mMainHandler;

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    /** The stand-in keeps users in memory only, so isCacheUserInfo (keep them on disk) changes nothing. */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mProvider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo cached = mCache.get(userId);
        if (cached != null) {
            return cached;
        }
        UserDataProvider.UserInfoProvider provider = mProvider;
        if (provider != null && mPending.add(userId)) {
            UserInfo info = provider.getUserInfo(userId);
            if (info != null) {
                mCache.put(userId, info);
                mPending.remove(userId);
                return info;
            }
        }
        return null;
    }

    public void refreshUserInfoCache(final UserInfo userInfo) {
        mCache.put(userInfo.getUserId(), userInfo);
        mPending.remove(userInfo.getUserId());
        synchronized (this) {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mMainHandler.post(() -> {
            for (UserDataObserver observer : mObservers) {
                observer.onUserUpdate(userInfo);
            }
        });
    }

    /** Forgets every user, as after a logout. */
    public void clear() {
        mCache.clear();
        mPending.clear();
    }

    public void addUserDataObserver(UserDataObserver observer) {
        mObservers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        mObservers.remove(observer);
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo userInfo);
    }
}
