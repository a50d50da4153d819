/*
 * Binds each AvatarSearchModel to an item_comment_recommend row by loading its remoteUrl into the
 * portrait image with a placeholder. No text or click ids are bound, and the list starts empty
 * until data is supplied.
 */
package com.example.myapplication.module.video.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.model.AvatarSearchModel
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.iberrygo.android.R

class CommentRecommendAdapter : BaseQuickAdapter<AvatarSearchModel, BaseViewHolder>(R.layout.item_comment_recommend) {

    override fun convert(holder: BaseViewHolder, item: AvatarSearchModel) {
        ImageLoaderUtils.loadWithPlaceholder(
            context,
            holder.getView<ImageView>(R.id.portrait),
            item.remoteUrl
        )
    }
}
