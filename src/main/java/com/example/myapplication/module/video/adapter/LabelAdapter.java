/*
 * Shows each string of its list as the text of one item_label row; the adapter starts with no data
 * and is filled later through the base adapter's data methods.
 */
package com.example.myapplication.module.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iberrygo.android.R;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelAdapter() {
        super(R.layout.item_label, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String label) {
        helper.setText(R.id.label, label);
    }
}
