/*
 * Base holder that builds its Retrofit instance once, in the constructor, through the subclass's
 * createRetrofit.
 */
package com.example.myapplication.net;

import android.content.Context;

import retrofit2.Retrofit;

public abstract class RetrofitApi {

    public Retrofit retrofit;

    public RetrofitApi(Context context) {
        retrofit = createRetrofit(context);
    }

    /**
     * This runs during superclass construction, so subclass fields are not yet initialized when it
     * is called.
     */
    public abstract Retrofit createRetrofit(Context context);
}
