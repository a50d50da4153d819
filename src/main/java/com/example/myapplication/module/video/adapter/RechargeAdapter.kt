/*
 * Binds each Recharge option to an item_recharge row, showing the coin amount and a
 * dollar-prefixed price, and registers the price view for child clicks. Promotion items get their
 * own background, an optional countdown tag, a special-offer label and a struck-through original
 * price. Other items show their tags text if any. A discount badge appears only when the discount
 * reaches at least one whole percent.
 */
package com.example.myapplication.module.video.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.myapplication.model.Recharge
import com.example.myapplication.utils.DateUtils
import com.iberrygo.android.R
import java.util.Locale

class RechargeAdapter : BaseQuickAdapter<Recharge, BaseViewHolder>(R.layout.item_recharge) {

    init {
        addChildClickViewIds(R.id.price)
    }

    override fun convert(holder: BaseViewHolder, item: Recharge) {
        holder.setText(R.id.exchange_coin, item.exchangeCoin.toString())
            .setText(R.id.price, String.format(Locale.getDefault(), "$%s", item.price.toString()))
        val content = holder.getView<ConstraintLayout>(R.id.content)
        val tag = holder.getView<TextView>(R.id.tag)
        val specialOffer = holder.getView<TextView>(R.id.special_offer)
        val originalPrice = holder.getView<TextView>(R.id.original_price)
        // Both branches set the background and the visibility of the tag, special-offer and
        // original-price views, because recycled holders keep those values from their previous
        // item.
        if (item.isPromotion) {
            content.setBackgroundResource(R.color.color_ffffb856)
            // The countdown shows only while time remains; zero or negative milliseconds hide the
            // tag.
            if (item.surplusMillisecond > 0) {
                tag.visibility = View.VISIBLE
                tag.text = DateUtils.formatElapsed(item.surplusMillisecond)
            } else tag.visibility = View.GONE

            specialOffer.visibility = View.VISIBLE

            originalPrice.visibility = View.VISIBLE
            originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            originalPrice.text = item.originalPrice.toString()
        } else {
            content.setBackgroundResource(R.color.white_transparent_10)
            if (TextUtils.isEmpty(item.tags))
                tag.visibility = View.GONE
            else {
                tag.visibility = View.VISIBLE
                tag.text = item.tags
            }
            specialOffer.visibility = View.GONE
            originalPrice.visibility = View.GONE
        }
        // discount is read as a fraction: 0.25 becomes 25 and shows "25% off", while 0.004
        // truncates to 0 and hides the badge.
        val discount = (item.discount * 100).toInt()
        if (discount > 0) {
            holder.setText(R.id.discount, String.format("%d%% off", discount))
            holder.setGone(R.id.discount, false)
        } else {
            holder.setGone(R.id.discount, true)
        }
    }
}
