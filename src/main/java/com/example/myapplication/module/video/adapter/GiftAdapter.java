/*
 * Binds gift entries written as "name:count" strings into item_gift_personal rows. Each row shows
 * the drawable resource named by the part before the colon and the count after it, prefixed with
 * "x".
 */
package com.example.myapplication.module.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iberrygo.android.R;

public class GiftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GiftAdapter() {
        super(R.layout.item_gift_personal, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String gift) {
        // Every entry must contain a colon, since split[1] is read directly. For example, "rose:3"
        // splits into "rose" and "3", which gives the drawable named rose and the text "x3".
        final String[] split = gift.split(":");
        helper.setImageResource(R.id.iv_gift,getContext().getResources().getIdentifier(split[0], "drawable", getContext().getPackageName()))
                .setText(R.id.number,"x"+split[1]);
    }
}
