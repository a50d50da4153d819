/*
 * Retrofit endpoints for gifts, coins and attribution parameters; each call returns an RxJava
 * Observable of a BaseBean around the typed payload.
 */
package com.example.myapplication.module.common;

import com.example.myapplication.model.AppsFlyerParams;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.CoinsBean;
import com.example.myapplication.model.CoinsResultModel;
import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.model.PresentedCoins;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ICommonApi {
    /**
     * Request fields travel in the body as a string-to-string map rather than as a typed model.
     */
    @POST("/12a4e010-b8f9-4f40-b96f-d3fa4fdcfbad")
    Observable<BaseBean<CoinsResultModel>> sendGiftToBroadcaster(@Body Map<String, String> params);

    @GET("/edf91b90-0854-4163-a9b8-485aa61350d3")
    Observable<BaseBean<PresentedCoins>> getPresentedCoins();

    /**
     * Posts the AppsFlyerParams object itself as the body; the reply holds only a Boolean.
     */
    @POST("/0c8bd0f8-47d0-4e6f-894a-d2f8d3134a05")
    Observable<BaseBean<Boolean>> uploadAppsFlyerParams(@Body AppsFlyerParams params);

    @GET("/3ae00760-015a-4ef5-8cd9-b1808091be6c")
    Observable<BaseBean<CoinsBean>> getCoinsInfo();

    @GET("/dedaec77-48ca-4eea-98a0-8ed025706fa2")
    Observable<BaseBean<List<GiftInfo>>> getGiftList();
}
