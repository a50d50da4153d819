package com.example.myapplication.module.mine.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myapplication.base.BaseOnItemClickListener;
import com.example.myapplication.module.mine.adapter.AvatarSelectAdapter;
import com.example.myapplication.utils.AppUtils;
import com.example.myapplication.utils.image.GlideEngine;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;

/**
 * Avatar tap handler. Tapping slot ZERO opens the EasyPhotos picker; any other slot is selected at
 * once.
 */
class RegistrationActivity$2 extends BaseOnItemClickListener {
  public final RegistrationActivity activity;

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    AvatarSelectAdapter.AvatarBean item = (AvatarSelectAdapter.AvatarBean) adapter.i.get(position);
    // Clears the first other selected item and stops there. Since at most one item is selected,
    // this keeps the selection single.
    for (int i = 0; i < adapter.i.size(); i++) {
      AvatarSelectAdapter.AvatarBean data = (AvatarSelectAdapter.AvatarBean) adapter.i.get(i);
      if (i != position && data.selected) {
        data.selected = false;
        adapter.notifyItemChanged(i);
        break;
      }
    }
    // 选中
    if (position == RegistrationActivity.ZERO) {
      AlbumBuilder builder = EasyPhotos.a(activity, true, false, GlideEngine.getInstance());
      Setting.j = AppUtils.getFileProviderAuthority(activity.getApplicationContext());
      builder.e(1);
      builder.g(new SelectCallback() {

        @Override
        public void a() {
        }

        @Override
        public void b(ArrayList<Photo> resultPhotos, boolean isOriginal) {
          if (resultPhotos != null && resultPhotos.size() > 0) {
            // Only the first returned photo's path is kept.
            item.url = resultPhotos.get(0).path;
            item.selected = true;
            adapter.notifyItemChanged(position);
          }
        }
      });
    } else {
      item.selected = true;
      adapter.notifyItemChanged(position);
    }
  }

  public RegistrationActivity$2(RegistrationActivity activity) {
    this.activity = activity;
  }
}
