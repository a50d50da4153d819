/*
 * Binds each Rank.RankDataBean to an item_rank row, showing its sort value, its nickname and its
 * avatar loaded into the portrait with a placeholder.
 */
package com.example.myapplication.module.video.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.model.Rank
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.iberrygo.android.R

class RankAdapter(data: MutableList<Rank.RankDataBean>) :
    BaseQuickAdapter<Rank.RankDataBean, BaseViewHolder>(R.layout.item_rank, data) {

    override fun convert(holder: BaseViewHolder, item: Rank.RankDataBean) {
        // sort goes through toString because an Int passed to setText would be read as a string
        // resource id.
        holder.setText(R.id.sort, item.sort.toString())
        holder.setText(R.id.nickname,item.nickname)
        ImageLoaderUtils.loadWithPlaceholder(
            context,
            holder.getView<ImageView>(R.id.portrait),
            item.avatar
        )
    }
}
