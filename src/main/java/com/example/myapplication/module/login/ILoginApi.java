/*
 * Declares the Retrofit endpoints used by the login and splash flows. Each returns an RxJava
 * Observable of a BaseBean wrapper, so the presenters pass it through createObservable or
 * RxObservable before they read the payload.
 */
package com.example.myapplication.module.login;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.LoginResultModel;
import com.example.myapplication.model.Strategy;
import com.example.myapplication.model.TokenModel;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ILoginApi {
    /**
     * Sends the params map as form-encoded fields, so every value must already be a string.
     */
    @POST("/1f38ebc6-6c59-422e-b324-89587de8148f")
    @FormUrlEncoded
    Observable<BaseBean<LoginResultModel>> loginWithParams(@FieldMap Map<String, String> params);

    @GET("/dd405fb7-ec01-458c-a5ee-3245f78ee742")
    Observable<BaseBean<JsonElement>> getAppConfig(@Query("ver") int version);

    @GET("/be17cd65-0365-4bc8-8e29-5fe5c8d4f67d")
    Observable<BaseBean<Strategy>> getStrategy();

    @POST("/f6b0f3a5-22db-46d9-a441-41e91b5f4854")
    Observable<BaseBean<Boolean>> validateToken(@Body TokenModel params);
}
