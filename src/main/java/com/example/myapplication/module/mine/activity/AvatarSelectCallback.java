/*
 * Handles the photo picked for the profile portrait: it shows a loading image, uploads the first
 * chosen photo through OssUpdateManager, and then either passes the returned URL to the activity's
 * avatar presenter or restores the previous portrait when no URL comes back.
 */
package com.example.myapplication.module.mine.activity;

import android.text.TextUtils;

import com.example.myapplication.manager.OssUpdateManager;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.iberrygo.android.R;

import java.util.ArrayList;

class AvatarSelectCallback extends SelectCallback {

    public final EditProfileActivity activity;

    public AvatarSelectCallback(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
        activity.binding.portrait.setImageResource(R.drawable.ic_loading);
        OssUpdateManager.getInstance().uploadImageByUrl(activity, photos.get(0).path, new OssUpdateManager.OssCallback() {
            @Override
            public void onResult(String url, String thumbUrl) {
                // The upload answers asynchronously, so a destroyed screen is skipped before its
                // views or presenter are touched.
                if (activity.isDestroyed()) return;
                if (!TextUtils.isEmpty(url)) {
                    activity.avatarPresenter.updateAvatar(url);
                } else {
                    activity.refreshAvatar();
                }
            }
        });
    }
}
