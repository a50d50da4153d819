/*
 * Adds a fixed set of headers to every request passing through the OkHttp chain.
 */
package com.example.myapplication.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LongConnectRequestInterceptor implements Interceptor {
    /**
     * Kept by reference, so later changes to this map affect the requests that follow.
     */
    public Map<String, String> headers;

    public LongConnectRequestInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //1,get old request
        Request oldRequest = chain.request();

        //2.rebuild
        Request.Builder newRequestBuilder = oldRequest.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addHeader appends rather than replaces, so a header already on the request stays
            // alongside; a null value is sent as an empty string.
            newRequestBuilder.addHeader(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        Request newRequest = newRequestBuilder.build();
        return chain.proceed(newRequest);
    }
}
