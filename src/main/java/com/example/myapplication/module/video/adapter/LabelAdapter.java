package com.example.myapplication.module.video.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iberrygo.android.R;

/**
 * Shows plain String items, one label per row; any other item type fails the cast in convert.
 */
public class LabelAdapter extends BaseQuickAdapter {
    public LabelAdapter() {
        super(R.layout.item_label, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        String label = (String) item;
        helper.setText(R.id.label, label);
    }
}
