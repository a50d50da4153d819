/*
 * Gives plain fragments the same binding, presenter and loading-dialog support. Arguments reach
 * handleArguments before the binding is inflated, and onViewCreated calls initListener, initView,
 * initData and onViewReady in that order.
 */
package com.example.myapplication.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.example.myapplication.widgets.dialog.ProgressDialog

abstract class BaseFragment<VB : ViewBinding> : Fragment(), IView {
    @JvmField
    var binding: VB? = null
    @JvmField
    val presenters: MutableList<IPresenter> = ArrayList()
    var progressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let { handleArguments(it) }
        binding = ViewBindingUtil.createBinding(this) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false) as VB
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
            progressDialog = ProgressDialog(requireActivity())
        }
        if (!isDetached && !progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    abstract fun initData()
    abstract fun initView(view: View)
    abstract fun initListener()
    override fun onDestroy() {
        var i = 0
        // Unlike the dialog base, presenters are destroyed and the binding is cleared only in
        // onDestroy, not when the view is destroyed.
        while (i < presenters.size) {
            presenters[i].destroy()
            ++i
        }
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initView(view)
        initData()
        onViewReady()
    }

    open fun onViewReady() {}
}
