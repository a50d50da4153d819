/*
 * Builds the HTTP stack and turns the API interfaces into callable services. createRetrofit
 * assembles an OkHttpClient with request and response interceptors and a 5-second connect timeout.
 * It then checks the configured base URL and adds RxJava2 and Gson support. Each getter asks the
 * inherited retrofit field for a service proxy.
 */
package com.example.myapplication.net;

import android.content.Context;

import com.example.myapplication.BuildConfig;

import com.example.myapplication.module.common.ICommonApi;
import com.example.myapplication.module.login.ILoginApi;
import com.example.myapplication.module.message.IMessageApi;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.module.video.IVideoApi;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProviderImpl extends RetrofitApi  implements ApiProvider {

    public ApiProviderImpl(Context context) {
        super(context);
    }

    /**
     * Assigned by createRetrofit; null until that method has run.
     */
    public OkHttpClient client;

    @Override
    public ILoginApi getLoginApi() {
        // Retrofit builds a new proxy on every call, so repeated getters return distinct but
        // equivalent objects.
        return retrofit.create(ILoginApi.class);
    }
    @Override
    public IMessageApi getMessageApi() {
        return retrofit.create(IMessageApi.class);
    }
    @Override
    public ICommonApi getCommonApi() {
        return retrofit.create(ICommonApi.class);
    }

    @Override
    public IMineApi getMineApi() {
        return retrofit.create(IMineApi.class);
    }

    @Override
    public IVideoApi getVideoApi() {
        return retrofit.create(IVideoApi.class);
    }

    @Override
    public Retrofit createRetrofit(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so RequestInterceptor runs first on the
        // way out and last on the way back.
        builder.addInterceptor(new RequestInterceptor(context));
        builder.addInterceptor(new ResponseInterceptor());
        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        builder.connectTimeout(5, TimeUnit.SECONDS);//默认5秒超时
        client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.client(client);
        HttpUrl baseUrl = HttpUrl.get(BuildConfig.API_HOST);
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return retrofitBuilder.build();
    }
}
