/*
 * Renders each ImpressionBean's text in an item_impression view and sets the view's selected state
 * from isSelected. Rebinding an item after its flag changes updates that selected state.
 */
package com.example.myapplication.module.video.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.model.ImpressionBean
import com.iberrygo.android.R

class CommentImpressionAdapter(data: MutableList<ImpressionBean>) :
    BaseQuickAdapter<ImpressionBean, BaseViewHolder>(R.layout.item_impression, data) {

    override fun convert(holder: BaseViewHolder, item: ImpressionBean) {
        holder.setText(R.id.impression, item.impression)
        holder.getView<TextView>(R.id.impression).isSelected = item.isSelected
    }
}
