/*
 * Shows blocked users as rows with portrait, nickname, age and registered country. It registers
 * two child views for click events, which the hosting screen handles.
 */
package com.example.myapplication.module.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.model.Block;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

public class BlockAdapter extends BaseQuickAdapter<Block, BaseViewHolder> {

    public BlockAdapter() {
        super(R.layout.item_blocked, null);
        // This id comes from the io.rong.imkit resource package, not the app's own R. The image
        // itself is loaded into R.id.portrait.
        addChildClickViewIds(io.rong.imkit.R.id.rc_conversation_portrait);
        addChildClickViewIds(R.id.unblock);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Block item) {
        ImageLoaderUtils.loadWithPlaceholder(getContext(), helper.getView(R.id.portrait), item.getAvatar());
        // The age is turned into text with String.valueOf before it is passed to setText.
        helper.setText(R.id.nickname, item.getNickName())
                .setText(R.id.age, String.valueOf(item.getAge()))
                .setText(R.id.region, item.getRegisterCountry());
    }

}
