/*
 * Sends registration basic info and loads user info, relaying each result to the view through
 * RegistrationContract. Both requests pass through createObservable and an ErrorDisposableObserver
 * whose callbacks skip the view when mView is null. Unlike the edit screen, a successful save does
 * not reload user info here. Instead the view receives the submitted BaseUserInfo with the Boolean
 * result.
 */
package com.example.myapplication.module.mine.contract;

import android.content.Context;
import android.text.TextUtils;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.BaseUserInfo;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class RegistrationPresenterImpl extends BasePresenterImpl<RegistrationContract.View> implements RegistrationContract.Presenter {

    private final IMineApi api = ApiFactory.getProvider().getMineApi();

    public RegistrationPresenterImpl(Context context, RegistrationContract.View view) {
        super(context, view);
    }

    @Override
    public void getUserInfo(String userId) {
        // User info comes from the video API, not from the mine API held in the field.
        createObservable(ApiFactory.getProvider().getVideoApi().getUserInfo(userId)).subscribe(new ErrorDisposableObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mView != null) {
                    mView.showUserInfo(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showUserInfoError();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // getUserInfo never calls showLoading itself, yet hides loading on completion.
                    mView.hideLoading();
                }
            }
        });

    }

    @Override
    public void saveBasicInfo(final BaseUserInfo baseUserInfo, String invitationCode) {
        // Without a view nothing is sent and loading is not shown.
        if (mView == null) {
            return;
        }
        mView.showLoading();
        final HashMap<String, String> map = new HashMap<>();
        // The map holds only Strings, so gender is converted with String.valueOf; for example, a
        // gender of 1 is sent as "1".
        map.put("gender", String.valueOf(baseUserInfo.getGender()));
        map.put("nickname", baseUserInfo.getNickname());
        map.put("birthday", baseUserInfo.getBirthday());
        map.put("country", baseUserInfo.getCountry());

        // The invitationCode key is present only when a non-empty code was given.
        if (!TextUtils.isEmpty(invitationCode)) {
            map.put("invitationCode", invitationCode);
        }

        // This observer has no onComplete, so the loading shown above is not hidden here.
        createObservable(api.saveBasicInfo(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    // baseUserInfo is final so the callback can hand the same submitted object to
                    // the view.
                    mView.onSaveBasicInfoResult(data, baseUserInfo);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    // The error code and message are dropped; the view only learns that the save
                    // failed.
                    mView.showBasicInfoError();
                }
            }
        });


    }
}
