/*
 * A bottom-sheet dialog lets the user block or unblock, unfriend or report another user. Four
 * flags set it up: newInstance stores them in a Bundle and handleArguments reads them back, and
 * initView then adjusts the labels and visibility. Every click passes through OnLimitClickWrapper
 * to onClick, which calls the presenter that initListener creates. Results come back through
 * onReportResult, onRemoveBlockResult and onUnfriended. Each one shows a toast, notifies the
 * optional callback on success and dismisses the dialog.
 */
package com.example.myapplication.module.common.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.example.myapplication.base.BaseDialogFragment
import com.example.myapplication.base.OnLimitClickListener
import com.example.myapplication.base.OnLimitClickWrapper
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.DialogFragmentBlockAndReportBinding
import com.example.myapplication.module.common.contract.ReportContract
import com.example.myapplication.module.common.contract.ReportPresenterImpl
import com.example.myapplication.utils.ScreenUtil
import com.iberrygo.android.R

class BlockAndReportDialogFragment :
    BaseDialogFragment<DialogFragmentBlockAndReportBinding>(),
    ReportContract.View, OnLimitClickListener {

    /**
     * Assigned in initListener, and being lateinit, any read before that throws.
     */
    lateinit var presenter: ReportPresenterImpl
    /**
     * Stays an empty string when the argument is missing, and that empty id is still passed to the
     * presenter.
     */
    private var userId: String = ""
    /**
     * Set by the host; notified only after a successful block, unblock or unfriend.
     */
    var callback: OnCallback? = null
    private var onlyShowReport: Boolean = false
    private var unfriend: Boolean = false
    /**
     * True when the user is already blocked, which turns the block button into an unblock button
     * and makes onClick call removeBlock.
     */
    private var isBlock: Boolean = false

    /**生命周期**/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before that.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    override fun handleArguments(arguments: Bundle) {
        arguments?.run {
            userId = arguments.getString("userId") ?: ""
            // getBoolean defaults to false, so missing flags give the full menu with no unfriend
            // option and a plain block label.
            onlyShowReport = arguments.getBoolean("onlyShowReport")
            unfriend = arguments.getBoolean("unfriend")
            isBlock = arguments.getBoolean("isBlock")
        }
    }

    override fun initView(view: View) {
        if (isBlock) {
            binding!!.block.text = getString(R.string.unblock)
        } else {
            binding!!.block.text = getString(R.string.block)
        }

        if (unfriend) {
            binding!!.unfriend.visibility = View.VISIBLE
        }


        // In report-only mode the reason list opens at once, without the user tapping report.
        if (onlyShowReport) {
            showReportOptions()
        }
    }

    override fun initData() {
        // Clicks on the root and on both layouts are caught too, so onClick can tell outside taps
        // (which dismiss) from inside taps (which don't).
        binding!!.root.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.blockAndReportLayout.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.reportLayout.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.block.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.report.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.unfriend.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.cancel1.setOnClickListener(OnLimitClickWrapper(this))
        binding!!.cancel2.setOnClickListener(OnLimitClickWrapper(this))
    }


    /**
     * Only the "Block" category fires onBlockResult(true); a successful report just shows a toast.
     * The dialog closes on success and on failure alike.
     */
    override fun onReportResult(success: Boolean?, category: String) {
        if (success == true) {
            if (TextUtils.equals("Block", category)) {
                callback?.onBlockResult(true)
            }
            ToastUtils.showShort(getString(R.string.success))
        } else {
            ToastUtils.showShort(getString(R.string.fail))
        }
        dismiss()
    }

    override fun onRemoveBlockResult(success: Boolean?, userId: String?) {
        if (success == true) {
            ToastUtils.showShort(getString(R.string.success))
            // A successful unblock reports false to the callback, meaning the user is no longer
            // blocked.
            callback?.onBlockResult(false)
        } else {
            ToastUtils.showShort(getString(R.string.fail))
        }
        dismiss()
    }

    override fun onUnfriended(success: Boolean?) {
        if (success == true) {
            ToastUtils.showShort(getString(R.string.success))
            callback?.onUnfriendSucc()
        } else {
            ToastUtils.showShort(getString(R.string.fail))
        }
        dismiss()
    }

    override fun onReportFailed() {
    }

    override fun onRemoveBlockFailed() {
    }

    override fun onUnfriendFailed() {
    }

    override fun initListener() {
        val injected = PresenterInject.createPresenter(
            ReportPresenterImpl::class.java,
            context,
            this
        )
        // Added to the inherited presenters list and also kept in the typed field that the click
        // handlers use.
        presenters.add(injected)
        presenter = injected
    }

    private fun showReportOptions() {
        // With no context the array is empty, so no options are added, but the layout is still
        // shown and animated.
        val reports: Array<String> =
            context?.resources?.getStringArray(R.array.report) ?: emptyArray<String>()
        if (!reports.isNullOrEmpty()) {
            for (report in reports) {
                val textView = TextView(context).apply {
                    text = report
                    setTextColor(Color.BLACK)
                    textSize = 16f
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ScreenUtil.px(48f)
                    )
                    setOnClickListener(OnLimitClickWrapper(object : OnLimitClickListener {
                        override fun onClick(v: View?) {
                            // The captured reason text is sent under the "Report" category, and
                            // the reply arrives in onReportResult.
                            presenter.report(userId, "Report", report)
                        }
                    }))
                    tag = report
                }
                // Inserting at index 0 puts each new option above the earlier ones, so the reasons
                // appear in reverse array order, above any children the layout already has.
                binding!!.reportLayout.addView(textView, 0)
            }
        }
        binding!!.reportLayout.visibility = View.VISIBLE
        // The slide-in animation is set and then started by hand, because the layout becomes
        // visible within an already-shown dialog.
        binding!!.reportLayout.animation = AnimationUtils.loadAnimation(
            context,
            R.anim.bottom_sheet_slide_in
        )
        binding!!.reportLayout.animation.start()
    }


    /**
     * Taps on the root and on either cancel button fall through to dismiss. Taps inside the two
     * layouts return, so the sheet stays open. The action buttons also return and leave dismissing
     * to the presenter's result callbacks.
     */
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch and returns without dismissing.
        val viewId = v?.id
        if (viewId == binding!!.root.id) {
        } else if (viewId == binding!!.blockAndReportLayout.id) {
            return
        } else if (viewId == binding!!.reportLayout.id) {
            return
        } else if (viewId == binding!!.block.id) {
            if (isBlock) {
                //移除黑名单
                presenter.removeBlock(userId)
            } else {
                // Blocking is sent through report with the "Block" category and an empty reason,
                // which is the category onReportResult checks for.
                presenter.report(userId, "Block", "")
            }
            return
        } else if (viewId == binding!!.report.id) {
            showReportOptions()
            return
        } else if (viewId == binding!!.unfriend.id) {
            presenter.unfriend(userId)
            return
        } else if (viewId == binding!!.cancel1.id) {
        } else if (viewId == binding!!.cancel2.id) {
        } else {
            return
        }
        dismiss()
    }

    /**
     * Implemented by the host to react to changes in the block and friend state.
     */
    interface OnCallback {
        fun onBlockResult(isBlock: Boolean)
        fun onUnfriendSucc()
    }


    companion object {
        @JvmStatic
        fun newInstance(
            userId: String,
            onlyShowReport: Boolean,
            unfriend: Boolean,
            isBlock: Boolean
        ) =
            BlockAndReportDialogFragment().apply {
                // These keys must match the ones read in handleArguments.
                arguments = Bundle().apply {
                    putString("userId", userId)
                    putBoolean("onlyShowReport", onlyShowReport)
                    putBoolean("unfriend", unfriend)
                    putBoolean("isBlock", isBlock)
                }
            }
    }
}
