/*
 * Maps a tap on one gift grid page to a gift from GiftManager and passes it to the page adapter's
 * listener, ignoring taps that ClickUtils reports as too fast.
 */
package com.example.myapplication.module.common.gift

import android.view.View
import android.widget.AdapterView
import com.example.myapplication.module.component.GiftManager
import com.example.myapplication.utils.ClickUtils

class GiftItemClickListener(
    val page: Int,
    val adapter: GiftPageAdapter
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        if (ClickUtils.isFastClick()) {
            return
        }

        // Each gift page holds 8 gifts
        val index = page * 8 + position
        // For example, page 2 and position 3 give index 19; if GiftManager has no gift at that
        // index, the tap is dropped without notice.
        val gift = GiftManager.getInstance().getGift(index) ?: return

        adapter.listener?.onItemClick(gift)
    }
}
