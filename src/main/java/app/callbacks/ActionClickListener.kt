package app.callbacks

import android.view.View
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.example.myapplication.module.video.activity.RechargeActivity
import com.example.myapplication.module.video.activity.TopActivity
import com.example.myapplication.module.video.fragment.RechargeDialogFragment

/**
 * 多个界面共用的 View.OnClickListener，由 type 选择具体操作
 */
class ActionClickListener : View.OnClickListener {

    private val type: Int
    private val target: Any

    // type 0: load more retry (BaseLoadMoreModule)
    constructor(loadMoreModule: BaseLoadMoreModule) {
        type = 0
        target = loadMoreModule
    }

    // type 1: finish TopActivity
    constructor(activity: TopActivity) {
        type = 1
        target = activity
    }

    // type 2: RechargeDialogFragment close
    constructor(fragment: RechargeDialogFragment) {
        type = 2
        target = fragment
    }

    /**
     * The constructor overload sets type, and type must match target's real class, because each
     * branch casts target without a check.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // loadMoreModule retry
                val loadMoreModule = target as BaseLoadMoreModule
                // Clicks in any state other than Fail or Complete are ignored, so loadMoreToLoading() is never
                // called from other states.
                if (loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail || loadMoreModule.loadMoreStatus == LoadMoreStatus.Complete) {
                    loadMoreModule.loadMoreToLoading()
                }
            }
            1 -> {
                // finish TopActivity
                val activity = target as TopActivity
                activity.finish()
            }
            2 -> {
                // RechargeDialogFragment close: finish RechargeActivity, otherwise dismiss
                val fragment = target as RechargeDialogFragment
                // When the dialog sits inside RechargeActivity, the whole activity closes.
                // Anywhere else, only the dialog is dismissed. If the fragment is detached,
                // activity is null and the ?. makes this a no-op.
                if (fragment.activity is RechargeActivity) {
                    fragment.activity?.finish()
                } else {
                    fragment.dismiss()
                }
            }
        }
    }
}
