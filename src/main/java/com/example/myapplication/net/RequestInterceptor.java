/*
 * Adds a fixed set of client headers and an Authorization header to every outgoing OkHttp request,
 * then logs the method, URL, headers and body before passing the rebuilt request down the chain.
 * Header values are read from device settings, system language and the account and attribution
 * singletons on each call, so a changed token takes effect on the next request. A logging failure
 * is caught and printed so that the request still proceeds.
 */
package com.example.myapplication.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.example.myapplication.base.BaseApplication;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.manager.AppsFlyerManager;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.CheckStrNullUtils;
import com.example.myapplication.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestInterceptor implements Interceptor {

    public RequestInterceptor() {
    }

    public RequestInterceptor(Context context) {
        String appver = null;
        try {
            appver = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value under the same name instead of adding a second one,
        // so headers set earlier in the chain are overwritten.
        builder.header("ver", "1.0.3");
        builder.header("device-id", DeviceUtils.getAndroidId(BaseApplication.appContext));

        builder.header("utm-source", AppsFlyerManager.getInstance().getUtmSource());

        builder.header("model", Build.MODEL);

        builder.header("lang", "en");

        builder.header("sys_lan", AppUtils.getSystemLanguage());

        builder.header("is_anchor", "false");
        builder.header("pkg", "com.iberrygo.android");
        builder.header("platform", "Android");

        // A missing or empty token still sends the header, with an empty value; a token abc is
        // sent as Bearer abc.
        String token = AccountManager.getInstance().getToken();
        if (!CheckStrNullUtils.isEmpty(token)) {
            token = "Bearer " + token;
        } else {
            token = "";
        }
        builder.header("Authorization", token);

        // Built before logging so that the log reflects the headers actually sent.
        request = builder.build();
        try {
            if (request.method().equalsIgnoreCase("DELETE")) {
                Request.Builder builder2 = request.newBuilder();
                request = builder2.build();
            } else if (request.method().equalsIgnoreCase("GET")) {
            }

            // the token is left out of the logged headers
            LogUtils.d(String.format("Request %s\n%s\nRequest Headers\n%s\nBody Request Params:\n%s",
                    request.method(),
                    request.url(),
                    request.headers().newBuilder().removeAll("Authorization").build().toString(),
                    bodyToString(request))
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // proceed sits outside the try, so network IOExceptions reach the caller instead of being
        // swallowed by the logging catch.
        return chain.proceed(request);
    }

    /**
     * Reads the body by writing it into an in-memory Buffer and decoding it as UTF-8. It returns a
     * fixed marker when there is no body, as for a plain GET, and an empty string if writing the
     * body throws.
     */
    private String bodyToString(final Request request) {
        final Request copy = request.newBuilder().build();
        final Buffer buffer = new Buffer();
        try {
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return "空";
            }
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
