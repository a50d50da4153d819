/*
 * Recycler adapter for followed users. Each row uses the item_follow layout and shows the avatar,
 * nickname, age and country. It opts into BRVAH's load-more module, which the follow list fragment
 * drives when it pages results.
 */
package com.example.myapplication.module.message.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.model.FriendInfo;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

public class FollowListAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder>
        implements LoadMoreModule {
    public FollowListAdapter() {
        // A null list starts the adapter empty until the first page is set.
        super(R.layout.item_follow, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FriendInfo entity) {
        // The portrait and title view ids come from the RongCloud IM kit's resources, so
        // item_follow has to contain views with those ids.
        ImageLoaderUtils.loadWithPlaceholder(getContext(),
                baseViewHolder.getView(io.rong.imkit.R.id.rc_conversation_portrait),
                entity.getAvatarUrl());

        baseViewHolder
                .setText(io.rong.imkit.R.id.rc_conversation_title, entity.getNickname())
                .setText(R.id.age, String.valueOf(entity.getAge()))
                .setText(R.id.region, entity.getCountry());
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // A new load-more module is built for whichever adapter asks, here this one.
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
