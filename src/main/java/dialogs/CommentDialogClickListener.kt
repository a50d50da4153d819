package dialogs

import android.view.View
import com.example.myapplication.module.video.fragment.CommentDialogFragment

/**
 * CommentDialogFragment 的点击事件，由 type 选择具体操作
 */
class CommentDialogClickListener(
    private val fragment: CommentDialogFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Types 1 and 2 differ only in the boolean passed. Any value other than 0, 1 or 2 submits
        // the comment.
        when (type) {
            0 -> {
                // 关闭所在 Activity
                // This is a no-op if the fragment is detached, since activity is then null.
                fragment.activity?.finish()
            }
            1 -> {
                // handleCallResult(callResult, true)
                fragment.handleCallResult(fragment.callResult, true)
            }
            2 -> {
                // handleCallResult(callResult, false)
                fragment.handleCallResult(fragment.callResult, false)
            }
            else -> {
                // 提交评论
                // The comment fields are read at click time, not when the listener was built.
                fragment.presenter.submitComment(fragment.channelName, fragment.score, fragment.selectedImpressions)
            }
        }
    }
}
