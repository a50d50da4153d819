package com.example.myapplication.net;

import android.content.Context;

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

    public OkHttpClient client;

    @Override
    public ILoginApi getLoginApi() {
        return retrofit.b(ILoginApi.class);
    }
    @Override
    public IMessageApi getMessageApi() {
        return retrofit.b(IMessageApi.class);
    }
    @Override
    public ICommonApi getCommonApi() {
        return retrofit.b(ICommonApi.class);
    }

    @Override
    public IMineApi getMineApi() {
        return retrofit.b(IMineApi.class);
    }

    @Override
    public IVideoApi getVideoApi() {
        return retrofit.b(IVideoApi.class);
    }

    @Override
    public Retrofit createRetrofit(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The request interceptor is added before the response interceptor, so it sees each call
        // first.
        builder.e.add(new RequestInterceptor(context));
        builder.e.add(new ResponseInterceptor());
        builder.a(5, TimeUnit.SECONDS);//默认5秒超时
        // Kept in a field so the same client can be reused outside Retrofit.
        client = new OkHttpClient(builder);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Objects.requireNonNull(client, "client == null");
        retrofitBuilder.b = client;
        HttpUrl baseUrl = HttpUrl.j("https://api.videochat.example");
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        retrofitBuilder.c = baseUrl;
        // The RxJava2 adapter lets API methods return Rx types. Gson converts the bodies.
        retrofitBuilder.e.add(new RxJava2CallAdapterFactory(null, false));
        retrofitBuilder.d.add(new GsonConverterFactory(new Gson()));
        return retrofitBuilder.a();
    }
}
