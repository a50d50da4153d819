/*
 * Binds media items into item_video grid cells, loading each item's thumbnail with a placeholder.
 * Locked items show the lock layout with their coin price and a half-transparent black shade, and
 * hide the img_label view. Unlocked items hide the lock layout and show img_label instead.
 */
package com.example.myapplication.module.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

public class VideoAdapter extends BaseQuickAdapter<UserInfo.Media, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.item_video,null);
    }

    //这个是用在onBindViewHolder方法中，绑定数据
    @Override
    public void convert(@NonNull BaseViewHolder helper, UserInfo.Media media) {
        final ImageView thumb = helper.getView(R.id.image);
        ImageLoaderUtils.loadWithPlaceholder(getContext(), thumb, media.getThumbUrl());
        // The lock and label views are switched in both branches because the holder may be reused
        // for an item with the other state.
        if (media.isLock()) {
            helper.getView(R.id.lock_layout).setVisibility(View.VISIBLE);
            TextView coins = helper.getView(R.id.coins);
            coins.setText(String.valueOf(media.getCoins()));
            helper.getView(R.id.img_label).setVisibility(View.GONE);
            ImageView shade = helper.getView(R.id.shade);
            // The shade uses a colour resource as its image, darkening the thumbnail behind the
            // lock.
            shade.setImageResource(R.color.black_transparent_50);
        } else {
            helper.getView(R.id.lock_layout).setVisibility(View.GONE);
            helper.getView(R.id.img_label).setVisibility(View.VISIBLE);
        }
    }
}
