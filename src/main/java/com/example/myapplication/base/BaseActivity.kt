/*
 * Gives activities a shared lifecycle built around a view binding found from their generic type
 * argument. onCreate installs the binding, registers with EventBus, caches screen metrics and sets
 * up the status bar. It then calls handleIntent, initData, initView, initListener and afterViews
 * in that order. Presenters made by createPresenter are kept so onDestroy can destroy them, and a
 * touch outside a focused EditText hides the soft keyboard.
 */
package com.example.myapplication.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.utils.ScreenUtil
import com.example.myapplication.utils.ViewUtils
import com.example.myapplication.widgets.dialog.ProgressDialog
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IView {
    @JvmField
    var binding: VB? = null
    lateinit var immersionBar: ImmersionBar
    @JvmField
    val presenters: MutableList<IPresenter> = ArrayList()
    var progressDialog: ProgressDialog? = null
    lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewBindingUtil walks the generic superclasses and calls the binding class's static
        // inflate(LayoutInflater) here, skipping any type argument that lacks that method.
        binding = ViewBindingUtil.createBinding(this) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as VB
        }

        setContentView(binding!!.root)

        // EventBus rejects registering a class with no @Subscribe method, so onSubscribe below
        // gives every subclass one.
        EventBus.getDefault().register(this)
        // A width of zero marks the shared metrics as unset, so only the first activity created
        // reads them from the display.
        if (ScreenUtil.screenWidth == 0) {
            val displayMetrics = applicationContext.resources.displayMetrics
            ScreenUtil.screenWidth = displayMetrics.widthPixels
            ScreenUtil.screenHeight = displayMetrics.heightPixels
            ScreenUtil.density = displayMetrics.density
        }

        immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false)
        immersionBar.init()
        ScreenUtil.setup()
        inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val intent = intent
        if (intent != null) {
            handleIntent(intent)
        }
        initData()
        initView()
        initListener()
        afterViews()
    }

    override fun hideLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    override fun showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
        }
        // Skips showing when the activity is destroyed or the dialog is already up, so repeated
        // calls reuse one window.
        if (!isDestroyed && !progressDialog!!.isShowing) {
            progressDialog!!.show()
        }
    }

    abstract fun handleIntent(intent: Intent?)
    open fun afterViews() {}
    open fun <T : IPresenter> createPresenter(c: Class<T>?): T {
        val presenter: IPresenter = PresenterInject.createPresenter(c, this, this)
        // Recorded so onDestroy destroys the presenter together with the activity.
        presenters.add(presenter)
        return presenter as T
    }

    abstract fun initData()

    /**
     * Returns false for a null or non-EditText view, and the edges count as inside. For example,
     * an EditText at (100, 200) sized 300 by 80 spans x 100..400 and y 200..280, so a touch at x =
     * 50 returns true.
     */
    fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        if (view is EditText) {
            val leftTop = intArrayOf(0, 0)
            // 获取输入框当前的location位置
            view.getLocationOnScreen(leftTop)
            LogUtils.d("l=" + leftTop[0] + " , r=" + leftTop[1])
            val left: Int = leftTop[0]
            val top: Int = leftTop[1]
            val right = left + view.width
            val bottom = top + view.height
            if (ev.x < left || ev.x > right || ev.y < top || ev.y > bottom) {
                return true
            }
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (inputMethodManager.isActive) {
                val v: View? = currentFocus
                // Only a fresh press can hide the keyboard, and the event still goes to super so
                // the touched view receives it.
                if (isTouchOutsideEditText(v, ev)) {
                    inputMethodManager.hideSoftInputFromWindow(
                        v?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    abstract fun initListener()
    abstract fun initView()
    override fun onDestroy() {
        var i = 0
        // Presenters are destroyed before unregistering and before super, while the views are
        // still attached.
        while (i < presenters.size) {
            presenters[i].destroy()
            ++i
        }
        EventBus.getDefault().unregister(this)
        ViewUtils.releaseViews(window.decorView as ViewGroup)
        super.onDestroy()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onSubscribe(o: Any?) {
    }
}
