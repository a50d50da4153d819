/*
 * Logs the user out through the mine API. It shows loading before the request, reports the outcome
 * to the view and hides loading on completion.
 */
package com.example.myapplication.module.mine.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

public class SettingPresenterImpl extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {


    public SettingPresenterImpl(Context context, SettingContract.View view) {
        super(context, view);
    }

    @Override
    public void logout() {
        // With no view, the logout request is never sent.
        if (mView == null) {
            return;
        }
        mView.showLoading();
        // The API is fetched on each call instead of being kept in a field, as the other
        // presenters do.
        IMineApi api = ApiFactory.getProvider().getMineApi();
        // The observer type is Object and onSuccess ignores the body, so any successful response
        // counts as logged out.
        createObservable(api.logout()).subscribe(new ErrorDisposableObserver<Object>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.onLogoutError();
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    mView.onLogoutSuccess();
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    // Hides the loading shown before the request; this is tied to onComplete, not
                    // onSuccess.
                    mView.hideLoading();
                }
            }
        });
    }
}
