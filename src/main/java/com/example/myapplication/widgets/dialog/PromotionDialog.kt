/*
 * Shows a discounted recharge offer with a live countdown and a buy button. `onCreate` fills in
 * the prices and registers `promotionTimerListener` with `PromotionManager`. After that, each tick
 * rewrites the countdown and the finish event closes the dialog. Tapping the price starts a
 * billing purchase and installs a callback that shows or hides a loading dialog. The callback
 * closes this dialog once the purchase is consumed. `dismiss` removes the timer listener, so every
 * way of closing, including the timer's own finish, stops further ticks.
 */
package com.example.myapplication.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.example.myapplication.databinding.DialogPromotionBinding
import com.example.myapplication.manager.PromotionManager
import com.example.myapplication.manager.billing.BillingClientManager
import com.example.myapplication.model.Recharge
import com.example.myapplication.utils.ClickUtils
import com.example.myapplication.utils.DateUtils
import com.example.myapplication.utils.ScreenUtil
import com.iberrygo.android.R
import java.text.DecimalFormat

class PromotionDialog(context: Context, private val recharge: Recharge, private val timeStr: String) : Dialog(context, R.style.CommonDialog), View.OnClickListener {

    private lateinit var binding: DialogPromotionBinding
    /**
     * Prints at most two decimals and drops trailing zeros. For example, 4.99 prints as "4.99",
     * 5.0 as "5" and 2.5 as "2.5".
     */
    private val priceFormat = DecimalFormat("#.##")
    private var loadingDialog: ProgressDialog? = null
    /**
     * Kept in a field so `dismiss` can remove the same instance that `onCreate` added.
     */
    private val promotionTimerListener = object : PromotionManager.TimerListener {
        override fun onTick(seconds: Long) {
            binding.countDown.text = DateUtils.formatElapsed(seconds)
        }

        override fun onFinish() {
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        if (ClickUtils.isFastClickView(v)) return
        when (v?.id) {
            binding.close.id -> dismiss()
            binding.priceLayout.id -> {
                // Buying needs an `Activity`. Only one wrapper level is unwrapped, so if that base
                // is not an `Activity`, the tap does nothing.
                if (context !is ContextWrapper) return
                val baseContext = (context as ContextWrapper).baseContext
                if (baseContext is Activity) {
                    showLoading()
                    BillingClientManager.getInstance().buy(baseContext, recharge.code, recharge.price, false, "")
                    // This assignment replaces any callback already set on the shared manager
                    // instance.
                    BillingClientManager.getInstance().purchaseCallback = object : BillingClientManager.PurchaseCallback {
                        override fun onBuyFlowLaunched() {
                            // Callbacks that arrive after this dialog has closed leave the loading
                            // dialog alone.
                            if (!isShowing) return
                            if (loadingDialog?.isShowing == true) {
                                loadingDialog?.dismiss()
                            }
                        }

                        override fun onPurchasesReceived() {
                            if (!isShowing) return
                            showLoading()
                        }

                        override fun onPurchaseFailed(errorCode: String?, errorMessage: String?) {
                            if (!isShowing) return
                            if (loadingDialog?.isShowing == true) {
                                loadingDialog?.dismiss()
                            }
                        }

                        // Consumption closes the dialog even if it is no longer showing.
                        override fun onPurchaseConsumed(purchases: MutableList<String>) {
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialog(context)
        }
        // Shows the loading dialog only while this dialog is up and the loader is not already
        // visible, so repeated calls do not stack loaders.
        if (isShowing && !loadingDialog!!.isShowing) loadingDialog?.show()
    }

    override fun dismiss() {
        // The listener is removed before the dialog closes, so later ticks no longer write to
        // `binding`.
        PromotionManager.getInstance().removeTimerListener(promotionTimerListener)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.exchangeCoin.text = recharge.exchangeCoin.toString()
        binding.tags.text = recharge.tags
        // The discount is a fraction, and `toInt` truncates it. For example, 0.3 shows as
        // "30%\nOFF", and 0.257 becomes 25.7, which shows as "25%".
        binding.discount.text = String.format("%d%%\nOFF", (recharge.discount * 100).toInt())
        binding.price.text = String.format("$%s", priceFormat.format(recharge.price))
        binding.originalPrice.text = String.format("$%s", priceFormat.format(recharge.originalPrice))
        binding.originalPrice.paint.isStrikeThruText = true
        binding.close.setOnClickListener(this)
        binding.priceLayout.setOnClickListener(this)
        // If `timeStr` is empty, the countdown keeps its layout text until the first tick.
        if (!TextUtils.isEmpty(timeStr)) {
            binding.countDown.text = timeStr
        }

        PromotionManager.getInstance().addTimerListener(promotionTimerListener)

        val layoutParams = window?.attributes
        // The width is 75% of the screen width, so a 1080 px screen gives 810 px.
        layoutParams?.width = (ScreenUtil.widthPixel * 0.75).toInt()
    }
}
