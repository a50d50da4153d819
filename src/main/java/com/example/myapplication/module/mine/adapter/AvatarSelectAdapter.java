/*
 * Binds a list of avatar choices to circular image rows. Each row shows either a remote image or a
 * bundled drawable, plus a border that marks the selected entry. The adapter only reads the
 * AvatarBean fields while binding a row.
 */
package com.example.myapplication.module.mine.adapter;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.utils.ScreenUtil;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarSelectAdapter extends BaseQuickAdapter<AvatarSelectAdapter.AvatarBean, BaseViewHolder> {

    public AvatarSelectAdapter() {
        super(R.layout.item_avatar_select, null);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, AvatarSelectAdapter.AvatarBean item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        // A selected item gets a 2 dp border. Unselected items get width 0, so a recycled row
        // loses any border left from an earlier bind.
        avatar.setBorderWidth(item.selected? ScreenUtil.dpToPx(2.0F) : 0);
        // A null or empty url falls back to the drawable in placeholderRes, so no network load is
        // started for that row.
        if (TextUtils.isEmpty(item.url)) {
            avatar.setImageResource(item.placeholderRes);
        } else {
            ImageLoaderUtils.loadWithPlaceholder(getContext(), avatar, item.url);
        }
    }

    public static class AvatarBean {
        public String url;
        @DrawableRes
        public int placeholderRes;
        public boolean selected;
    }
}
