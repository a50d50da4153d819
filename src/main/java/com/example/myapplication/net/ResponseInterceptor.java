/*
 * Logs every OkHttp response with its status, URL and up to 1 MiB of body, longer bodies being cut
 * at that size in the log. Successful responses go on unchanged; any other status ends the call
 * with an ApiException.
 */
package com.example.myapplication.net;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs every response and turns an HTTP error status into an ApiException that carries the
 * status code and message, so ErrorDisposableObserver reports them.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // peekBody leaves the body unread for the converter.
        LogUtils.d(String.format("Response %s %s\n%s", response.code(), request.url(),
                response.peekBody(1024 * 1024).string()));
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            // The response is closed before throwing, since the caller never receives it and its
            // connection would otherwise stay held.
            response.close();
            throw new ApiException(code, message);
        }
        return response;
    }
}
