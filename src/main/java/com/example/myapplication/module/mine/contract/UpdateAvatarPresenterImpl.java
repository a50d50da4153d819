/*
 * Sends a new avatar path to the mine API and passes the returned media record or an error to the
 * view. No loading state is shown or hidden here. Unlike the other presenters, the request is sent
 * even when mView is null; only the callbacks check it.
 */
package com.example.myapplication.module.mine.contract;

import android.content.Context;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;

public class UpdateAvatarPresenterImpl extends BasePresenterImpl<UpdateAvatarContract.View> implements UpdateAvatarContract.Presenter {

    private final IMineApi api = ApiFactory.getProvider().getMineApi();

    public UpdateAvatarPresenterImpl(Context context, UpdateAvatarContract.View view) {
        super(context, view);
    }

    @Override
    public void updateAvatar(final String avatarPath) {
        HashMap<String, String> map = new HashMap<>();
        // The path is sent under the key avatarPath as given, with no empty or null check.
        map.put("avatarPath", avatarPath);
        createObservable(api.updateAvatar(map)).subscribe(new ErrorDisposableObserver<UserInfo.Media>() {
            @Override
            public void onSuccess(UserInfo.Media data) {
                if (mView != null) {
                    mView.onUpdateAvatarSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    // The error code and message are dropped; the view only learns that the update
                    // failed.
                    mView.showUpdateAvatarError();
                }
            }
        });
    }
}
