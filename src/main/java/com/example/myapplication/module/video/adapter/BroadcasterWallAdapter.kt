/*
 * Binds each BroadcasterWall entry to an item_broadcaster_wall row. convert fills in the portrait,
 * nickname, country and age, then styles the video button and status views from an
 * OnlineStatusAttr built from the item's status string. Taps on the video button and on the row
 * root go to the adapter's child-click listener.
 */
package com.example.myapplication.module.video.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.manager.StrategyManager
import com.example.myapplication.model.BroadcasterWall
import com.example.myapplication.model.OnlineStatusAttr
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.iberrygo.android.R
import de.hdodenhof.circleimageview.CircleImageView

class BroadcasterWallAdapter :
    BaseQuickAdapter<BroadcasterWall, BaseViewHolder>(R.layout.item_broadcaster_wall) {

    /**
     * Registering both ids lets a child-click listener tell a video tap apart from a tap on the
     * whole row.
     */
    init {
        addChildClickViewIds(R.id.video)
        addChildClickViewIds(R.id.root)
    }

    override fun convert(holder: BaseViewHolder, item: BroadcasterWall) {
        ImageLoaderUtils.loadWithPlaceholder(
            context,
            holder.getView<ImageView>(R.id.portrait),
            item.avatar
        )
        holder.setText(R.id.nickname, item.nickname)
            .setText(R.id.region, item.country)
            .setText(R.id.age, "${item.age}")
        // One attribute object drives the button's enabled state and both status colours, so the
        // button, label and dot stay in step.
        val onlineStatusAttr = OnlineStatusAttr().getOnlineStatusAttr(item.status)
        // Review packages hide the video button entirely; elsewhere it is visible but enabled only
        // as the status allows.
        holder.getView<ImageButton>(R.id.video).visibility = if (StrategyManager.getInstance().isReviewPackage) View.GONE else View.VISIBLE
        holder.getView<ImageButton>(R.id.video).isEnabled = onlineStatusAttr.isEnable
        holder.setTextColor(R.id.online_status, onlineStatusAttr.color)
        holder.getView<CircleImageView>(R.id.status_point).setImageDrawable(ColorDrawable(onlineStatusAttr.color))
        holder.setText(R.id.online_status, item.status)

    }
}
