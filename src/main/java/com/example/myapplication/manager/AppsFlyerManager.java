/*
 * Turns an attribution conversion-data map into an AppsFlyerParams request and uploads it on an io
 * thread. uploadParams copies ten known keys through cacheParam, which also saves each present
 * value to MMKV under the same key. It then adds the package, Android id, version and current user
 * id before subscribing. The result and any error go to AppsFlyerUploadConsumer and
 * AppsFlyerUploadErrorConsumer, each given this manager. getUtmSource later reads the cached
 * utm_source back, preferring the in-memory field once it is set.
 */
package com.example.myapplication.manager;

import android.text.TextUtils;

import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.model.AppsFlyerParams;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.utils.CheckStrNullUtils;
import com.example.myapplication.utils.DeviceUtils;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AppsFlyerManager {

    public String afStatus;  //  归因来源
    public String mediaSource;  //归因媒体来源
    public String adgroupId;  // 广告组 ID
    public String utmSource;  //UTM 来源渠道
    public String adset; //广告项 (Ad Set) 层级的名称
    public String adsetId;  //广告项 ID
    public String agency;  //代理来源（如代理公司名称）
    public String campaignId;  //广告活动 ID
    public String campaign;  //广告活动名称
    public String channel;  //归因渠道 (af_channel)

    public static AppsFlyerManager getInstance() {
        return SingletonHolder.instance;
    }

    public AppsFlyerManager() {
    }

    public void uploadParams(Map<String, Object> conversionData) {
        // A null map sends nothing and caches nothing.
        if (conversionData == null) {
            return;
        }
        AppsFlyerParams params = new AppsFlyerParams();
        params.setMediaSource(cacheParam("media_source", conversionData));
        params.setAdgroupId(cacheParam("adgroup_id", conversionData));
        params.setUtmSource(cacheParam("utm_source", conversionData));
        params.setAfStatus(cacheParam("af_status", conversionData));
        params.setAdset(cacheParam("adset", conversionData));
        params.setAdsetId(cacheParam("adset_id", conversionData));
        params.setAgency(cacheParam("agency", conversionData));
        params.setCampaignId(cacheParam("campaign_id", conversionData));
        params.setCampaign(cacheParam("campaign", conversionData));
        params.setAfChannel(cacheParam("af_channel", conversionData));

        params.setPkg("com.iberrygo.android");
        params.setDeviceId(DeviceUtils.getAndroidId(BaseApplication.appContext.getApplicationContext()));
        params.setVer("1.0.3");
        // getUserId goes through getUserInfo, which never returns null.
        params.setUserId(AccountManager.getInstance().getUserId());

        ApiFactory.getProvider().getCommonApi()
                .uploadAppsFlyerParams(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new AppsFlyerUploadConsumer(this), new AppsFlyerUploadErrorConsumer(this));
    }

    public final String cacheParam(String key, Map<String, Object> conversionData) {
        // A key that is absent or maps to null yields an empty string and leaves any earlier
        // cached value in MMKV untouched. For example, a map without adset sends adset as an empty
        // string.
        if (conversionData.get(key) != null) {
            // Values of any type are stored through toString, so a number 42 is cached and sent as
            // the string 42.
            String value = conversionData.get(key).toString();
            MMKV.defaultMMKV().encode(key, value);
            return value;
        }
        return "";
    }

    public static class SingletonHolder {
        public static AppsFlyerManager instance = new AppsFlyerManager();
    }


    public String getUtmSource() {
        // An empty field counts as unset, so while the cache is empty this re-reads MMKV on every
        // call.
        if (!CheckStrNullUtils.isEmpty(this.utmSource)) {
            return this.utmSource;
        }
        this.utmSource = readCache("utm_source");
        return this.utmSource;
    }

    /**
     * 从本地获取
     */
    public final String readCache(String key) {
        String value = MMKV.defaultMMKV().decodeString(key);
        // Missing keys come back as an empty string rather than null.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
