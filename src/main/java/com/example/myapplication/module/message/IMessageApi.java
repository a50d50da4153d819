/*
 * Retrofit service for the message module: one POST call that sends a string map as the request
 * body and returns the friend list wrapped in a BaseBean.
 */
package com.example.myapplication.module.message;

import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.FriendInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMessageApi {
    @POST("/aa1783d5-29dd-4e4a-99e7-007e33b25282")
    Observable<BaseBean<List<FriendInfo>>> fetchFriends(@Body Map<String, String> request);

}
