/*
 * Declares the Retrofit endpoints behind the "mine" screens: OSS upload policy, avatar and media
 * updates, reporting, blocking, payment checks, profile saves, language list, logout and order
 * creation. Each call returns an RxJava Observable that emits the server's BaseBean wrapper around
 * the typed payload, so callers subscribe and unwrap the result themselves.
 */
package com.example.myapplication.module.mine;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.Block;
import com.example.myapplication.model.OrderInfo;
import com.example.myapplication.model.OssPolicy;
import com.example.myapplication.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IMineApi {

    /**
     * Fetches the OssPolicy payload; it takes no request body.
     */
    @GET("/71f462b2-f839-4dcd-9314-9cbb242e972d")
    Observable<BaseBean<OssPolicy>> getOssPolicy();

    @POST("/6f966f59-5b41-4eff-adac-bcc80bd1a5d4")
    Observable<BaseBean<UserInfo.Media>> updateAvatar(@Body Map<String, String> map);

    /**
     * Unlike the other POSTs, the body map holds Object values, so non-string entries can be
     * serialized. The reply is the resulting list of Media items.
     */
    @POST("/9b6a7a90-0053-4146-8312-ca8bdb5a5e9a")
    Observable<BaseBean<List<UserInfo.Media>>> updateMedia(@Body Map<String, Object> map);

    @POST("/57897a9f-9a5b-429c-b363-b123aa489959")
    Observable<BaseBean<Boolean>> report(@Body Map<String, String> map);

    @POST("/f313bc00-f721-4c9b-8d55-591fb176e90a")
    Observable<BaseBean<Boolean>> removeBlock(@Body Map<String, String> map);

    @POST("/7a66868e-fb2e-48a0-b5fc-817c55ceb7b1")
    Observable<BaseBean<Boolean>> checkPayment(@Body Map<String, String> map);

    @GET("/045f4f5f-45a5-4c91-a4f3-20341f2e98ec")
    Observable<BaseBean<List<String>>> getLanguageList();

    /**
     * The payload is typed as Object, so callers get no structured result back from logout.
     */
    @POST("/d1671e71-2d54-4036-afba-dc568c07d122")
    Observable<BaseBean<Object>> logout();

    @POST("/6e56c632-854c-4686-90b8-cf0b32ab0d52")
    Observable<BaseBean<Boolean>> saveUserInfo(@Body Map<String, String> map);

    @POST("/f9651779-1230-43a2-9ff2-2d0c7658562a")
    Observable<BaseBean<Boolean>> saveBasicInfo(@Body Map<String, String> map);

    @POST("/2baf27dc-9307-49f7-8d34-d2a592e81ae4")
    Observable<BaseBean<Boolean>> unfriend(@Body Map<String, String> map);

    /**
     * Although it is a POST, no body is sent; the reply is the current list of Block entries.
     */
    @POST("/01cfe0b7-fa6b-4075-b97f-0c8c1d372fdd")
    Observable<BaseBean<List<Block>>> getBlockList();

    /**
     * Sends a string map and returns the created OrderInfo.
     */
    @POST("39f161b3-0f3a-4ce1-9ff9-aacd0c65ac80")
    Observable<BaseBean<OrderInfo>> createOrder(@Body Map<String, String> map);
}
