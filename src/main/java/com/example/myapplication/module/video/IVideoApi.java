/*
 * Declares the video module's HTTP endpoints as a Retrofit service interface, which Retrofit
 * implements at runtime. Each method pairs an opaque path with either query parameters (GET) or a
 * request body (POST) built from a map or list. Every result is an RxJava Observable of a BaseBean
 * wrapping the typed payload. The request is made only when the Observable is subscribed, so
 * callers choose the thread and handle errors there.
 */
package com.example.myapplication.module.video;

import com.example.myapplication.model.AvatarSearchModel;
import com.example.myapplication.model.AvatarSearchParam;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.BroadcasterExtraInfo;
import com.example.myapplication.model.BroadcasterWall;
import com.example.myapplication.model.CallResult;
import com.example.myapplication.model.ChannelModel;
import com.example.myapplication.model.Rank;
import com.example.myapplication.model.Recharge;
import com.example.myapplication.model.UserBasicInfo;
import com.example.myapplication.model.UserInfo;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IVideoApi {
    /**
     * Body values are all Strings, so each field is sent as a JSON string, and the Boolean payload
     * carries the server's verdict.
     */
    @POST("/82234583-80fb-49e0-9916-9e55b58ad292")
    Observable<BaseBean<Boolean>> hangUp(
            @Body Map<String, String> params
    );
    @POST("/6699b419-ac93-492e-954a-92d6ae43ad06")
    Observable<BaseBean<CallResult>> getCallResult(
            @Body Map<String, String> params
    );

    /**
     * Sends userId as a query parameter, and Retrofit omits the parameter entirely when userId is
     * null.
     */
    @GET("/e779b067-37d9-4770-a949-e4a896f508de")
    Observable<BaseBean<UserBasicInfo>> getUserBasicInfo(@Query("userId") String userId);

    @POST("/75d5ba18-5728-43f8-86c4-a80797fefe09")
    Observable<BaseBean<List<Recharge>>> getRechargeList(@Body Map<String, String> params);

    @POST("/b6c89ca7-4055-4c06-a49f-12e3d30bdda5")
    Observable<BaseBean<Recharge>> getPromotion(
            @Body Map<String, String> params
    );

    /**
     * Unlike the String-map endpoints, this body takes Integer values, so callers pass numbers
     * rather than text.
     */
    @POST("/37a1ae7a-844a-4243-aa6b-bab7bd04ef5d")
    Observable<BaseBean<Rank>> getUserRank(@Body Map<String, Integer> params);

    /**
     * Retrofit repeats the parameter once per element, so ("a", "b") yields userIds=a&userIds=b,
     * and an empty call adds none. The payload stays a raw JsonElement, so the caller must parse
     * its shape.
     */
    @GET("/a3bad5b5-cf58-4ee0-8b95-28cc3d5e3c20")
    Observable<BaseBean<JsonElement>> getUserListOnlineStatus(@Query("userIds") String... userIds);

    @GET("/d5f46c93-db5f-4ebf-9f3c-47b3765fec70")
    Observable<BaseBean<List<UserInfo.Media>>> getChargeMedia(@Query("userId") String userId);

    @GET("/876bf3d9-1c25-4087-ae21-4726c83fac10")
    Observable<BaseBean<UserInfo>> getUserInfo(@Query("userId") String userId);

    @GET("/9c78036a-f2a2-460a-882c-8bb94c4b421c")
    Observable<BaseBean<String>> getUserOnlineStatus(@Query("userId") String userId);

    @POST("/4efdc160-0502-4303-9df1-46655f475d42")
    Observable<BaseBean<Boolean>> updateAgoraUid(@Body Map<String, String> params);

    /**
     * Object values let one body mix strings, numbers and other types, unlike the String-only
     * maps.
     */
    @POST("/5af6482e-4ee2-40d6-a22e-62b3d4aec862")
    Observable<BaseBean<Boolean>> submitComment(@Body Map<String, Object> params);

    @GET("/22038930-5893-4713-8758-7092f0d20cf8")
    Observable<BaseBean<BroadcasterExtraInfo>> getBroadcasterExtraInfo(
            @Query("userId") String userId
    );

    @POST("/d73936bf-5820-403e-9dee-4bec7efda4bc")
    Observable<BaseBean<Integer>> getCallDuration(
            @Body Map<String, String> params
    );

    @POST("/0c37b60f-64cd-42c4-a855-5e8c3e7e53a5")
    Observable<BaseBean<Boolean>> unlockMedia(
            @Body Map<String, String> params
    );

    @POST("/c2b9fc99-b0f4-46a4-8f80-148d02f0f9f5")
    Observable<BaseBean<List<BroadcasterWall>>> getBroadcasterWall(
            @Body Map<String, Object> params
    );

    /**
     * Same Integer-valued body as getUserRank, sent as JSON numbers.
     */
    @POST("/afc060c8-3495-4de0-b71e-87fac90bd704")
    Observable<BaseBean<Rank>> getBroadcasterRank(
            @Body Map<String, Integer> params
    );

    @POST("/c3b59aad-1c90-4652-8351-320e76584b3d")
    Observable<BaseBean<Boolean>> join(
            @Body Map<String, String> params
    );

    @POST("/aff88830-7c2e-41ee-9c90-5db7239f9596")
    Observable<BaseBean<Boolean>> addFriend(@Body Map<String, String> params);

    @POST("/a19d8ef4-1974-47aa-b785-993d05c689d1")
    Observable<BaseBean<ChannelModel>> getChannel(@Body Map<String, Object> params);

    @POST("/f18a2a8d-d148-4baa-8d5a-d92ee4a39a85")
    Observable<BaseBean<Boolean>> pickUp(@Body Map<String, String> params);

    /**
     * This is the only endpoint whose body is a list, so it is sent as a JSON array of
     * AvatarSearchParam objects.
     */
    @POST("/1f9ecfe3-ba82-47f2-99a7-f98377c8a391")
    Observable<BaseBean<List<AvatarSearchModel>>> searchAvatar(@Body List<AvatarSearchParam> params);
}
