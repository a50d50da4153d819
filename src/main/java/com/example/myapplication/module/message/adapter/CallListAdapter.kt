/*
 * Binds call history records into list rows and supplies load-more support. Items are typed Any,
 * but convert casts each one to VideoRecord, so only VideoRecord items may be added to this
 * adapter.
 */
package com.example.myapplication.module.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.db.VideoRecord
import com.example.myapplication.utils.ChatUtils
import com.example.myapplication.utils.DateUtils
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.iberrygo.android.R

class CallListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_call), LoadMoreModule {

    init {


        // Registering the content view makes child click listeners on this adapter fire when it is
        // tapped.
        addChildClickViewIds(R.id.content)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {

        val record = item as VideoRecord
        // 1. 头像
        val portrait=holder.getView<ImageView>(R.id.rc_conversation_portrait)

        // The placeholder shows until the portrait loads.
        ImageLoaderUtils.loadWithPlaceholder(context,portrait,record.portrait)

        // 2. 姓名
        holder .setText(R.id.rc_conversation_title, record.nickname)
        // 3. 状态文字
        val state = when (record.state) {
            "call_incoming" -> "Incoming call" + ChatUtils.formatDuration(record.callDuration)
            "call_outgoing" -> "Outgoing call" + ChatUtils.formatDuration(record.callDuration)
            "call_cancel" -> "Cancelled call"
            "call_missed" -> "Missed call"
            "call_rejected" -> "Rejected call"
            "call_unanswered" -> "Unanswered call"
            else -> ""
        }
        // 4. 描述、状态图标、日期
        holder .setText(R.id.rc_conversation_content, state)
            .setImageResource(
                R.id.call_state, when (record.state) {
            "call_incoming" -> R.drawable.ic_phone_get
            "call_outgoing" -> R.drawable.ic_video
            "call_cancel" -> R.drawable.ic_phone_off
            "call_missed" -> R.drawable.ic_phone_off
            "call_rejected" -> R.drawable.ic_phone_off
            "call_unanswered" -> R.drawable.ic_phone_off
            else -> R.drawable.ic_phone_off
        })
            .setText(R.id.date, DateUtils.formatRelativeTime(record.date))
    }


    /**
     * Supplies the load-more module that LoadMoreModule needs, bound to this adapter.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {


        return BaseLoadMoreModule(adapter)

    }
}
