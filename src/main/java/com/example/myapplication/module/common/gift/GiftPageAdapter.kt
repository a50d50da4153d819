/*
 * A RecyclerView adapter for the gift ViewPager2 with a fixed page count chosen by the caller.
 * Each page is a GridView whose GiftAdapter starts at the page index times eight in GiftManager's
 * gift list. Each grid's item clicks are handed to GiftItemClickListener, together with the page
 * index and this adapter, which holds the public listener.
 */
package com.example.myapplication.module.common.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.model.GiftInfo
import com.example.myapplication.module.component.GiftManager
import com.iberrygo.android.R

class GiftPageAdapter(
    private val context: Context,
    private val pageCount: Int,
    var listener: OnItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /* 获取每一页的gift */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gridView: GridView = (holder as GiftViewHolder).gridView
        // Page 2 starts at offset 16. The total gift count is passed as well.
        gridView.adapter = GiftAdapter(context, position * 8, GiftManager.getInstance().getGiftCount())
        gridView.onItemClickListener = GiftItemClickListener(position, this)
    }

    /* 创建layout_gift_grid_view中的Grid */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_gift_grid_view, parent, false)
        return GiftViewHolder(view)
    }

    /* 一共的页数 */
    override fun getItemCount(): Int {
        return pageCount
    }

    class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of the inflated layout must itself be a GridView, or this cast throws.
         */
        val gridView: GridView = itemView as GridView
    }

    interface OnItemClickListener {
        fun onItemClick(giftInfo: GiftInfo)
    }
}
