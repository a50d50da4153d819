/*
 * Shows profile media in two row types. Type 1 rows are UserInfo.Media pictures and type 2 is an
 * AddItem entry. The cancel and add views of both layouts are registered for child clicks, which
 * the host handles.
 */
package com.example.myapplication.module.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;

public class MediaPictureAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MediaPictureAdapter() {
        super();
        // These numbers must match getItemType. Items of type 1 are cast to UserInfo.Media in
        // convert, so any other class returning 1 would fail that cast.
        addItemType(1,  R.layout.item_media_picture);
        addItemType(2,  R.layout.item_media_picture_add);
        addChildClickViewIds(R.id.cancel);
        addChildClickViewIds(R.id.add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Only type 1 has data to bind, so type 2 rows keep their layout as inflated.
        switch (item.getItemType()) {
            case 1:
                UserInfo.Media media = (UserInfo.Media) item;
                // A nonzero getLocalLoading is used as a drawable resource in the loading view,
                // and the thumbnail is not loaded. At 0 the thumbnail loads and the loading view
                // is set gone.
                if (media.getLocalLoading() != 0) {
                    helper.setVisible(R.id.loading, true);
                    ImageLoaderUtils.loadResourceWithFitCenter(getContext(), helper.getView(R.id.loading), media.getLocalLoading());
                } else {
                    ImageLoaderUtils.loadWithPlaceholder(getContext(), helper.getView(R.id.riv_picture), media.getThumbUrl());
                    helper.setGone(R.id.loading, true);
                }
                break;
        }
    }

    public static class AddItem implements MultiItemEntity {

        @Override
        public int getItemType() {
            // The value 2 selects the item_media_picture_add layout registered in the constructor.
            return 2;
        }
    }

}
