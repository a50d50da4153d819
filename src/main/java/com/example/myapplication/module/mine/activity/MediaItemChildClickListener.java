/*
 * Routes taps on child views of the media strip: the add tile opens an album for a single photo,
 * whose result goes to MediaSelectCallback, and a cancel view sends the tapped entry to the
 * activity's profile presenter through updateMedia with the value 3 and an empty string.
 */
package com.example.myapplication.module.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myapplication.base.BaseOnItemChildClickListener;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.image.GlideEngine;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.setting.Setting;
import com.iberrygo.android.R;

class MediaItemChildClickListener extends BaseOnItemChildClickListener {
    public final EditProfileActivity activity;

    public MediaItemChildClickListener(EditProfileActivity editProfileActivity) {
        this.activity = editProfileActivity;
    }

    @Override
    public void onItemChildClicked(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.add) {
            AlbumBuilder builder = EasyPhotos.createAlbum(activity, true, false, GlideEngine.getInstance());
            Setting.fileProviderAuthority = AppUtils.getPhotoSettingValue(activity);
            builder.setCount(1);
            builder.start(new MediaSelectCallback(activity));
        } else if (view.getId() == R.id.cancel) {
            // The entry is cast straight to UserInfo.Media, so the cancel view must belong to a
            // media row and not to the add tile; position indexes the adapter's full list.
            UserInfo.Media media = (UserInfo.Media) adapter.getData().get(position);
            activity.profilePresenter.updateMedia(3, media, "");
        }
    }
}
