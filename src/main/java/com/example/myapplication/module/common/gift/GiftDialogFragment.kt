/*
 * A bottom-sheet dialog shows the user's coin balance and lists gifts in pages of eight, and it
 * sends a chosen gift to the recipient in the given channel. It registers as a CoinManager
 * observer in initView and unregisters in onDestroyView, so balance changes reach update while the
 * view exists. onViewReady asks the presenter for the gift list, and showGiftList then builds the
 * pager and its dot indicator. Tapping a gift the user can afford calls giveUserGifts, and a
 * successful send updates the balance, plays the animation and notifies the callback. Otherwise a
 * recharge dialog opens.
 */
package com.example.myapplication.module.common.gift

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.base.BaseApplication
import com.example.myapplication.base.BaseDialogFragment
import com.example.myapplication.base.OnLimitClickListener
import com.example.myapplication.base.OnLimitClickWrapper
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.DialogFragmentGiftBinding
import com.example.myapplication.manager.CoinManager
import com.example.myapplication.manager.coin.CoinObserver
import com.example.myapplication.model.CoinsResultModel
import com.example.myapplication.model.GiftInfo
import com.example.myapplication.module.component.GiftManager
import com.example.myapplication.module.video.fragment.RechargeDialogFragment
import com.iberrygo.android.R

class GiftDialogFragment :
    BaseDialogFragment<DialogFragmentGiftBinding>(),
    GiftContract.View, CoinObserver, OnLimitClickListener {

    lateinit var presenter: GiftPresenterImpl
    private var channelName: String? = null
    private var recipientUserId: String? = null
    @JvmField
    var callback: OnCallBack? = null

    /**生命周期**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**生命周期**/
    override fun onViewReady() {
        presenter.getGiftList()
    }

    override fun handleArguments(arguments: Bundle) {
        // A missing key becomes an empty string rather than null.
        channelName = arguments?.getString("channelName", "") ?: ""
        recipientUserId = arguments?.getString("recipientUserId") ?: ""
    }

    override fun initView(view: View) {
        // 注册监听器
        val manager: CoinManager = CoinManager.getInstance()
        // The contains check stops the observer from being added twice if initView runs again.
        if (!manager.observers.contains(this)) {
            manager.observers.addElement(this)
        }

        // Shows the current balance at once; later changes arrive through update.
        val availableCoins2 = CoinManager.getInstance().availableCoins2
        binding!!.coins.text = availableCoins2.toString()
    }

    override fun initData() {
        binding!!.root.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.content.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.getCoins.setOnClickListener(OnLimitClickWrapper(this))
    }

    override fun initListener() {
        val injected = PresenterInject.createPresenter(
            GiftPresenterImpl::class.java,
            context,
            this
        )
        presenters.add(injected)
        presenter = injected
    }

    override fun showGiveGiftSuccess(giftInfo: GiftInfo, result: CoinsResultModel) {
        // 更新代币总数
        CoinManager.getInstance().updateCoins(result.coins)
        // 触发礼物动画
        binding!!.scaleGift.showGift(giftInfo)
        // Notified only after the server reports success, after the balance and the animation are
        // updated.
        callback?.run { onGiftSent(giftInfo) }
    }

    override fun showGiveGiftError() {
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // A tap on the root outside the content closes the dialog. A tap on the content does
            // nothing, so the sheet stays open.
            binding!!.root.id -> {
                dismiss()
            }

            binding!!.content.id -> {

            }

            binding!!.getCoins.id -> {
                val fragment = RechargeDialogFragment()
                fragment.show(childFragmentManager, "RechargeDialogFragment")
            }
        }
    }

    /**
     * Removing the observer here stops update, which uses binding!!, from being called once the
     * view is gone.
     */
    override fun onDestroyView() {
        CoinManager.getInstance().observers.removeElement(this)
        super.onDestroyView()
    }

    override fun update(coins: Int) {
        binding!!.coins.text = coins.toString()
    }

    override fun showGiftList(data: List<GiftInfo>) {
        // Ceiling division over GiftManager's count rather than data: 17 gifts give 2 full pages
        // plus a remainder of 1, so 3 pages, while 16 gifts give exactly 2.
        val divide = (GiftManager.getInstance().getGiftCount() / 8)
        val remainder = (GiftManager.getInstance().getGiftCount() % 8)
        val pageCount: Int = divide + if(remainder == 0) 0 else 1
        // 设置 ViewPager 的适配器
        binding!!.viewPager.apply {
            adapter = GiftPageAdapter(BaseApplication.appContext, pageCount,
                object : GiftPageAdapter.OnItemClickListener {
                    override fun onItemClick(giftInfo: GiftInfo) {
                        val coins = CoinManager.getInstance().availableCoins2
                        // Compares the cached balance with the gift's price; an equal amount is
                        // enough to send.
                        if (coins >= giftInfo.getCoinPrice()) {
                            // The outcome arrives in showGiveGiftSuccess or showGiveGiftError.
                            presenter.giveUserGifts(giftInfo, channelName, giftInfo.getCode(), "", "1", recipientUserId)
                        } else {
                            val fragment = RechargeDialogFragment()
                            fragment.show(
                                childFragmentManager,
                                "RechargeDialogFragment"
                            )
                        }
                    }
                })
        }
        // Keeps the highlighted dot in step with the page the user swipes to.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position, binding!!.indicator)
            }
        })
        binding!!.viewPager.offscreenPageLimit = 3
        // 设置 ViewPager-Indicator
        binding!!.indicator.apply {
            removeAllViews()
            // A single page gets no dots, so updateIndicator finds no children and returns.
            if (pageCount > 1) {
                repeat(pageCount) {
                    val view = layoutInflater
                        .inflate(R.layout.rc_ext_indicator, null)
                    addView(view as ImageView)
                }
            }
            updateIndicator(1, binding!!.indicator)
        }
    }

    /**
     * Sets the hover drawable on the dot at pageIndex and the plain drawable on all the others.
     * With 3 dots and index 2, only the third dot shows hover. An index outside the range leaves
     * every dot plain.
     */
    private fun updateIndicator(pageIndex: Int, linearLayout: LinearLayout) {
        val count = linearLayout.childCount
        if (count <= 0) {
            return
        }
        // 更新指示器
        for (i in 0 until count) {
            (linearLayout.getChildAt(i) as ImageView).setImageResource(
                if (i == pageIndex) R.drawable.rc_ext_indicator_hover
                else R.drawable.rc_ext_indicator
            )
        }
    }

    override fun showGiftListError() {
    }


    interface OnCallBack {
        fun onGiftSent(giftInfo: GiftInfo)
    }

    companion object {
        @JvmStatic
        fun newInstance(channelName: String, recipientUserId:String) =
            GiftDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("channelName", channelName)
                    putString("recipientUserId", recipientUserId)
                }
            }
    }
}
