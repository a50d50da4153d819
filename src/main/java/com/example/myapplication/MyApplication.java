/*
 * Sets up process-wide services when the app starts and keeps a static reference to itself.
 * onCreate configures logging, installs the API provider once and initializes MMKV storage. Only
 * in the main process does it also start the IM manager and AppsFlyer attribution, whose callbacks
 * log results and forward conversion data. Last, it installs a global RxJava error handler so that
 * errors no subscriber can receive are logged.
 */
package com.example.myapplication;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.manager.AppsFlyerManager;
import com.example.myapplication.manager.IMManager;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ApiProviderImpl;
import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.rong.common.SystemUtils;

import java.util.Map;

public class MyApplication extends BaseApplication {
public static MyApplication instance;

@Override
public void onCreate() {
    super.onCreate();
    // instance is set only here, so it stays null until the application's onCreate has run.
    instance = this;
    LogUtils.Config config = LogUtils.getConfig();
    config.setLogHeadSwitch(false);
    config.setGlobalTag("DFS");
    // Double-checked locking on the ApiFactory class creates the provider only if none is set yet,
    // so a provider installed earlier is kept.
    if (ApiFactory.provider == null) {
        synchronized (ApiFactory.class) {
            if (ApiFactory.provider == null) {
                ApiFactory.provider = new ApiProviderImpl(this);
            }
        }
    }
    MMKV.initialize(this);
    // Other processes of the same app run onCreate too; comparing the process name to the package
    // name limits IM and attribution setup to the main process.
    if (TextUtils.equals(SystemUtils.getCurrentProcessName(this), getPackageName())) {
        IMManager.getInstance().init(this);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                for (String key : map.keySet()) {
                    LogUtils.log(Log.INFO, "AppsFlyer", "attribute: " + key + " = " + map.get(key));
                }
            }

            @Override
            public void onAttributionFailure(String error) {
                LogUtils.log(Log.INFO, "AppsFlyer", error);
            }

            @Override
            public void onConversionDataFail(String error) {
                LogUtils.log(Log.ERROR, "AppsFlyer", error);
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                // Conversion data is uploaded first and then logged key by key.
                AppsFlyerManager.getInstance().uploadParams(map);
                for (String key : map.keySet()) {
                    LogUtils.log(Log.INFO, "AppsFlyer", "attribute:" + key + " = " + map.get(key));
                }
            }
        }, this);
        AppsFlyerLib.getInstance().start(this);
    }
    // RxJava sends errors it cannot deliver to this handler; logging them here keeps them from
    // going to the default path, which crashes the thread.
    RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            LogUtils.e(throwable);
        }
    });
}
}
