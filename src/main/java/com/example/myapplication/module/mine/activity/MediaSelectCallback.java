/*
 * Adds a photo picked from the album to the media strip. It first shows the local file as a
 * loading entry in the adapter, then uploads the file through OssUpdateManager. The uploaded URL
 * and thumbnail go to the profile presenter with the value 1.
 */
package com.example.myapplication.module.mine.activity;

import com.example.myapplication.manager.OssUpdateManager;
import com.example.myapplication.model.UserInfo;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.iberrygo.android.R;

import java.util.ArrayList;

class MediaSelectCallback extends SelectCallback {

    public final EditProfileActivity activity;

    public MediaSelectCallback(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
        // A null or empty result returns before anything is shown or uploaded.
        if (photos == null || photos.isEmpty()) return;
        String photoPath = photos.get(0).path;
        {
            UserInfo.Media media = new UserInfo.Media();
            // The local file path serves as the thumbnail until the upload finishes.
            media.setThumbUrl(photoPath);
            media.setLocalLoading(R.drawable.ic_loading);
            // Insert before the trailing "add" tile
            activity.mediaAdapter.addData(activity.mediaAdapter.getData().size() - 1, media);
            // Once the list reaches 8 entries, the last one is dropped; with 7 media plus the add
            // tile, inserting gives 9 entries, and the add tile at index 8 is removed.
            int size = activity.mediaAdapter.getData().size();
            if (size >= 8) {
                activity.mediaAdapter.removeAt(size - 1);
            }
        }

        OssUpdateManager.getInstance().uploadImageByUrl(activity, photoPath, new OssUpdateManager.OssCallback() {
            @Override
            public void onResult(String url, String thumbUrl) {
                // The upload finishes later, so a closing or destroyed screen is skipped.
                if (activity.isDestroyed() || activity.isFinishing()) return;
                UserInfo.Media media = new UserInfo.Media();
                media.setMediaPath(url);
                media.setMediaType("photo");
                activity.profilePresenter.updateMedia(1, media, thumbUrl);
            }
        });
    }
}
