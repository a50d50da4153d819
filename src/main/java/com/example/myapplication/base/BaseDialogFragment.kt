/*
 * Gives dialog fragments the same binding, presenter and loading-dialog support. The arguments
 * reach handleArguments before the binding is inflated in onCreateView. onViewCreated then calls
 * initListener, initView, initData and onViewReady in that order, and onStart stretches the dialog
 * window to full size, anchored at the bottom.
 */
package com.example.myapplication.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.example.myapplication.widgets.dialog.ProgressDialog

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), IView {
    @JvmField
    val presenters: MutableList<IPresenter> = ArrayList()
    @JvmField
    var binding: VB? = null
    var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let { handleArguments(it) }
        // The three-argument inflate gets attachToParent false, since the fragment manager adds
        // the returned root itself.
        binding = ViewBindingUtil.createBinding(this) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, container, false) as VB
        }
        return binding!!.root
    }

    abstract fun handleArguments(arguments: Bundle)
    override fun hideLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun showLoading() {
        if (progressDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            progressDialog = ProgressDialog(requireActivity())
        }
        if (!isDetached && !progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    abstract fun initData()
    abstract fun initView(view: View)
    abstract fun initListener()

    override fun onDestroyView() {
        var i = 0
        // Presenters are destroyed with the view here, and the binding is cleared after super so
        // the inflated views are not held once the view is gone.
        while (i < presenters.size) {
            presenters[i].destroy()
            ++i
        }
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // super.onStart has already shown the dialog, so its window exists; dialog is null when
        // the fragment is not shown as a dialog.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initView(view)
        initData()
        onViewReady()
    }

    open fun onViewReady() {}
}
