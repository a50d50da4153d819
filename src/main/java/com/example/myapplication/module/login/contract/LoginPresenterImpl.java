/*
 * Performs the quick login. It builds form fields from the oauth type and token, posts them
 * through ILoginApi.loginWithParams, and reports success or failure to the LoginContract view.
 */
package com.example.myapplication.module.login.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.LoginResultModel;
import com.example.myapplication.module.login.ILoginApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc:登录
 */
public class LoginPresenterImpl extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    private final ILoginApi api = ApiFactory.getProvider().getLoginApi();

    public LoginPresenterImpl(Context context, LoginContract.View view) {
        super(context, view);
    }

    @Override
    public void loginByOauth(int oauthType, String token) {
        // Without a view there is nothing to show loading on or to receive the result, so no
        // request is sent.
        if (mView == null) return;
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        // The oauth type becomes its decimal string, for example 4 becomes "4", since form fields
        // are strings.
        params.put("oauthType", String.valueOf(oauthType));
        params.put("token", token);

        createObservable(api.loginWithParams(params)).subscribe(new ErrorDisposableObserver<LoginResultModel>() {
            @Override
            public void onSuccess(LoginResultModel result) {
                if (mView != null) {
                    mView.onLoginSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code and message are dropped. The view only receives a call to hide its
                // loading indicator.
                if (mView != null) {
                    mView.onLoginFailed();
                }
            }
        });
    }
}
