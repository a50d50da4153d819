/*
 * Runs the profile editing requests: it loads languages and user info, saves the edited fields and
 * changes media. Each call wraps an API observable with createObservable and subscribes an
 * ErrorDisposableObserver whose callbacks null-check mView. When a save returns true, getUserInfo
 * runs for the current account, so showUserInfo follows onSaveUserInfoResult. The save observer
 * has no onComplete of its own; on a true result, hideLoading comes from the chained getUserInfo.
 */
package com.example.myapplication.module.mine.contract;

import android.content.Context;
import android.text.TextUtils;

import com.example.myapplication.base.BasePresenterImpl;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.BaseUserInfo;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.IMineApi;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.net.ErrorDisposableObserver;

import java.util.HashMap;
import java.util.List;

public class EditProfilePresenterImpl extends BasePresenterImpl<EditProfileContract.View> implements EditProfileContract.Presenter {

    /**
     * Serves language, save and media requests; user info uses a different API.
     */
    private final IMineApi api = ApiFactory.getProvider().getMineApi();

    public EditProfilePresenterImpl(Context context, EditProfileContract.View view) {
        super(context, view);
    }

    @Override
    public void getLanguageList() {
        createObservable(api.getLanguageList()).subscribe(new ErrorDisposableObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (mView != null) {
                    // The list goes to the view as received, with no filtering or sorting.
                    mView.showLanguageList(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showLanguageListError();
                }
            }
        });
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
                    // hideLoading is tied to onComplete rather than onSuccess, and this method
                    // never shows loading itself.
                    mView.hideLoading();
                }
            }
        });

    }

    @Override
    public void saveUserInfo(BaseUserInfo baseUserInfo) {
        // With no view, nothing is sent and showLoading is never called.
        if (mView == null) {
            return;
        }
        mView.showLoading();
        HashMap<String, String> map = new HashMap<>();
        // nickname, birthday and language are always put, even if null, since HashMap accepts null
        // values.
        map.put("nickname", baseUserInfo.getNickname());
        map.put("birthday", baseUserInfo.getBirthday());
        map.put("language", baseUserInfo.getLanguage());

        // A null or empty about is left out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(baseUserInfo.getAbout())) {
            map.put("about", baseUserInfo.getAbout());
        }

        createObservable(api.saveUserInfo(map)).subscribe(new ErrorDisposableObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.onSaveUserInfoResult(data);
                }
                // A false or null result skips the refresh. The refresh uses AccountManager's
                // current user id, not an id given by the caller.
                if (Boolean.TRUE == data) {
                    getUserInfo(AccountManager.getInstance().getUserId());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showSaveUserInfoError();
                }
            }
        });
    }

    @Override
    public void updateMedia(final int action, final UserInfo.Media media, final String mediaPath) {
        if (mView == null) {
            return;
        }
        // Only action 3 calls showLoading before the request. Other actions leave the loading
        // state as it is.
        if (action == 3) {
            mView.showLoading();
        }

        final HashMap<String, Object> map = new HashMap<>();
        // The map holds Object values, so actionType is sent as a number while the other fields
        // stay as their own types.
        map.put("actionType", action);
        // deleteMediaId is added only when the media already has an id. An item without one sends
        // no such key.
        if (!TextUtils.isEmpty(media.getMediaId())) {
            map.put("deleteMediaId", media.getMediaId());
        }
        // The request takes the path stored on the media object, not the mediaPath argument, which
        // only reaches onFailure.
        map.put("mediaPath", media.getMediaPath());
        map.put("mediaType", media.getMediaType());
        createObservable(api.updateMedia(map)).subscribe(new ErrorDisposableObserver<List<UserInfo.Media>>() {
            @Override
            public void onSuccess(List<UserInfo.Media> data) {
                if (mView != null) {
                    mView.showMediaList(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (mView != null) {
                    mView.showUpdateMediaError(mediaPath);
                }
            }

            @Override
            public void onComplete() {
                // hideLoading runs for every action, even though only action 3 showed loading.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        });
    }

}
