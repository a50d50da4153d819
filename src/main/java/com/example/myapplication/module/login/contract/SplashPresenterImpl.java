/*
 * Runs the two splash-screen requests. getAppConfig and isValidToken each wrap an ILoginApi call
 * with createObservable. Each forwards the unwrapped result to the SplashContract view and maps
 * any failure to the matching no-argument callback. The two calls are independent here; the view
 * chains them by calling isValidToken from its config callback.
 */
package com.example.myapplication.module.login.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.TokenModel;
import com.example.myapplication.module.login.ILoginApi;
import com.example.myapplication.module.video.IVideoApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;
import com.google.gson.JsonElement;

public class SplashPresenterImpl extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    private final ILoginApi api = ApiFactory.getProvider().getLoginApi();
    private final IVideoApi videoApi = ApiFactory.getProvider().getVideoApi();

    public SplashPresenterImpl(Context context, SplashContract.View view) {
        super(context, view);
    }

    @Override
    public void getAppConfig(int ver) {
        createObservable(api.getAppConfig(ver)).subscribe(new ErrorDisposableObserver<JsonElement>() {
            @Override
            public void onSuccess(JsonElement config) {
                if (mView != null) {
                    mView.onAppConfigLoaded(config);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.onAppConfigFailed();
                }
            }
        });
    }

    @Override
    public void isValidToken(String token) {
        // Wraps the token in a TokenModel, which is sent as the request body.
        TokenModel params = new TokenModel(token);
        createObservable(api.validateToken(params)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean valid) {
                if (mView != null) {
                    // A false result still arrives here through onSuccess. onTokenInvalid is
                    // reached only through onFailure.
                    mView.onTokenValidated(valid);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.onTokenInvalid();
                }
            }
        });
    }
}
