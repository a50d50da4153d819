/*
 * Shows a bottom-sheet list of coin goods, lets the user buy one through the billing manager, and
 * keeps the balance and the promotion countdown up to date. initData creates the presenters,
 * initView builds the list and registers the fragment as a coin observer, and onViewReady asks the
 * presenter for goods, which arrive in showCoinGoods or showCoinGoodsError. Tapping an item starts
 * a purchase and installs a callback on the shared billing manager; that callback toggles loading
 * and removes a consumed promotion item. onPaymentChecked consumes a verified purchase, the
 * promotion timer listener updates or removes the promotion row, and onDestroyView unregisters
 * both listeners.
 */
package com.example.myapplication.module.video.fragment

import android.text.TextUtils
import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import dialogs.DialogClickListener

import app.callbacks.ActionClickListener

import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.myapplication.base.BaseDialogFragment
import com.example.myapplication.base.BaseOnItemChildClickListener
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.DialogFragmentRechargeBinding
import com.example.myapplication.manager.CoinManager
import com.example.myapplication.manager.PromotionManager
import com.example.myapplication.manager.billing.BillingClientManager
import com.example.myapplication.manager.coin.CoinObserver
import com.example.myapplication.model.Recharge
import com.example.myapplication.module.home.HomeCallbacks
import com.example.myapplication.module.video.PaymentGpContract
import com.example.myapplication.module.video.PaymentGpPresenterImpl
import com.example.myapplication.module.video.activity.RechargeActivity
import com.example.myapplication.module.video.adapter.RechargeAdapter
import com.example.myapplication.module.video.contract.RechargeContract
import com.example.myapplication.module.video.contract.RechargePresenterImpl
import com.example.myapplication.widgets.emptyview.CommonEmptyView
import com.iberrygo.android.R

import java.util.Locale

/**
 * 充值弹框
 */
class RechargeDialogFragment : BaseDialogFragment<DialogFragmentRechargeBinding>(),
    RechargeContract.View, CoinObserver, PaymentGpContract.View {

    /**
     * Set in initData, and onViewReady uses it, so initData must have run before the view is
     * ready.
     */
    lateinit var presenter: RechargePresenterImpl

    private lateinit var rechargeAdapter: RechargeAdapter
    private lateinit var emptyView: CommonEmptyView
    /**
     * Shared singleton obtained in onCreate; its purchaseCallback is a single slot that this
     * fragment overwrites on every item tap.
     */
    private lateinit var billingClientManager: BillingClientManager

    override fun update(coins: Int) {
        // Formats with the default locale, so 120 coins shows as My Coins:120.
        binding!!.myCoins.text = String.format(Locale.getDefault(), "My Coins:%d", coins)
    }

    override fun initView(view: View) {

        val coinManager = CoinManager.getInstance()
        // The check keeps the fragment from being added twice if initView runs again;
        // onDestroyView removes it.
        if (!coinManager.observers.contains(this)) {
            coinManager.observers.addElement(this)
        }
        // Shows the current balance at once rather than waiting for the next coin change.
        update(CoinManager.getInstance().getAvailableCoins2())

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)

        context?.let { ct ->
            emptyView = CommonEmptyView(ct)
            emptyView.setOnReloadListener(HomeCallbacks(this))
            val divider = DividerItemDecoration(ct, RecyclerView.VERTICAL)
            val drawable = ContextCompat.getDrawable(ct, R.drawable.divider_height_10)
            drawable?.let {
                divider.setDrawable(it)
            }
            binding!!.recyclerView.addItemDecoration(divider)
        }


        rechargeAdapter = RechargeAdapter()
        // emptyView is created only inside the context block above, so this line needs context to
        // have been present.
        rechargeAdapter.setEmptyView(emptyView)
        binding!!.recyclerView.adapter = rechargeAdapter
        if (binding!!.recyclerView.itemAnimator is SimpleItemAnimator) {
            (binding!!.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false // 取消局部刷新时的闪烁现象
        }

        rechargeAdapter.setOnItemChildClickListener(object : BaseOnItemChildClickListener() {
            override fun onItemChildClicked(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Loading stays up until the billing callback reports that the flow launched,
                // failed or was consumed.
                showLoading()
                val recharge = rechargeAdapter.getItem(position)
                billingClientManager.buy(
                    activity, recharge.code, recharge.price, false, ""
                )
                // Assigned after buy is called and replaced on each tap, so only the most recent
                // tap's handler receives results.
                billingClientManager.purchaseCallback = object : BillingClientManager.PurchaseCallback {
                    override fun onBuyFlowLaunched() {
                        // The callback can outlive the view, so a detached fragment skips UI work.
                        if (isDetached) return
                        hideLoading()
                    }

                    override fun onPurchasesReceived() {
                        // Loading reappears only while the dialog is both attached and visible.
                        if (!isDetached && isVisible) {
                            showLoading()
                        }
                    }

                    override fun onPurchaseFailed(type: String?, msg: String?) {
                        LogUtils.log(
                            Log.ERROR,
                            "BillingClientManager",
                            "type= $type, msg= $msg , isDetached=$isDetached"
                        )
                        if (isDetached) return
                        hideLoading()
                    }

                    override fun onPurchaseConsumed(skus: List<String>) {
                        LogUtils.log(Log.INFO, "BillingClientManager", "skus=$skus , isDetached=$isDetached")
                        if (isDetached) return
                        hideLoading()
                        // Looks for a promotion item whose code matches one of the consumed SKUs;
                        // the break leaves only the SKU loop, so when several items match, the
                        // last one is kept. With skus [a] and a promotion item coded a, recharge
                        // becomes that item and it is removed after the toast.
                        var recharge: Recharge? = null
                        for (i in 0 until rechargeAdapter.data.size) {
                            val item = rechargeAdapter.getItem(i)
                            for (sku in skus) {
                                if (TextUtils.equals(sku, item.code)
                                    && item.isPromotion
                                ) {
                                    recharge = item
                                    break
                                }
                            }
                        }
                        ToastUtils.showShort(R.string.success)
                        if (recharge != null) {
                            rechargeAdapter.remove(recharge)
                        }
                    }
                }
            }
        })
    }

    override fun initListener() {
        binding!!.root.setOnClickListener(ActionClickListener(this))
        binding!!.content.setOnClickListener(DialogClickListener.rechargeClick)
        PromotionManager.getInstance().addTimerListener(promotionTimerListener)
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // When RechargeActivity hosts the dialog, back closes the whole activity and
                // returns true to consume the key; otherwise false lets the dialog handle back
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK && activity is RechargeActivity) {
                    activity?.finish()
                    return true
                }
                return false
            }
        })
    }

    override fun handleArguments(bundle: Bundle) {
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        billingClientManager = BillingClientManager.getInstance()
    }

    override fun onDestroyView() {
        // Unregisters the listeners added in initView and initListener, so the singletons stop
        // calling into a destroyed view.
        CoinManager.getInstance().observers.removeElement(this)
        PromotionManager.getInstance().removeTimerListener(promotionTimerListener)
        super.onDestroyView()
    }

    override fun onViewReady() {
        presenter.getCoinGoods("GP")
    }

    override fun initData() {
        val rechargePresenter = PresenterInject.createPresenter(
            RechargePresenterImpl::class.java, context, this
        )
        // Both presenters go into the base class list, but only the recharge presenter is kept as
        // a field.
        presenters.add(rechargePresenter)
        presenter = rechargePresenter as RechargePresenterImpl

        val paymentGpPresenter = PresenterInject.createPresenter(
            PaymentGpPresenterImpl::class.java, context, this
        )
        presenters.add(paymentGpPresenter)
    }

    override fun showCoinGoods(list: MutableList<Recharge>?) {
        // The empty view is hidden before the list is replaced, even when the list is empty or
        // null.
        emptyView.state = CommonEmptyView.State.HIDE
        rechargeAdapter.setNewInstance(list)
    }

    override fun showCoinGoodsError() {
        // The network error state appears only when nothing is listed yet, so a failed refresh
        // keeps the items already shown.
        if (rechargeAdapter.data.size == 0) {
            emptyView.state = CommonEmptyView.State.NET_ERROR
        }
    }

    override fun onPaymentChecked(purchase: Purchase, success: Boolean?) {
        // Only true consumes the purchase; false and null both show the failure toast.
        if (success == true) {
            billingClientManager.consumePurchase(purchase)
        } else {
            ToastUtils.showShort(R.string.fail)
        }
    }

    override fun onPaymentFailed() {
    }


    /**
     * Both callbacks act only on the first item with isPromotion.
     */
    private val promotionTimerListener = object : PromotionManager.TimerListener {
        override fun onFinish() {
            // Removes the first promotion item when the countdown ends; the break stops the loop
            // right after it removes from the list it is iterating.
            for (item in rechargeAdapter.data) {
                if (item.isPromotion) {
                    rechargeAdapter.remove(item)
                    break
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            var position = -1
            var i = 0
            val size = rechargeAdapter.data.size
            while (i < size) {
                if (rechargeAdapter.getItem(i).isPromotion) {
                    position = i
                    break
                }
                i++
            }
            // position stays -1 when there is no promotion row, for example after it was bought or
            // expired, so ticks then do nothing.
            if (position >= 0) {
                val recharge = rechargeAdapter.getItem(position)
                recharge.surplusMillisecond = millisUntilFinished
                rechargeAdapter.notifyItemChanged(position)
            }
        }
    }
}
