/*
 * Runs one of three unrelated background jobs, picked by a type code that the chosen constructor
 * fixes for the object's life. run() casts the stored target back to that constructor's parameter
 * type and acts on it. Types 1 and 2 write to the video record table of the shared database, keyed
 * by the current account's user id. Type 3 changes a view, so it has to run on the thread that
 * owns that view.
 */
package app.callbacks

import android.view.View
import android.view.animation.AnimationUtils
import com.example.myapplication.db.AppDatabase
import com.example.myapplication.db.VideoRecord
import com.example.myapplication.manager.AccountManager
import com.example.myapplication.model.CallResult
import com.example.myapplication.model.OnCallMessage
import com.example.myapplication.widgets.AskGiftWidget
import com.iberrygo.android.R

/**
 * 多处共用的后台任务 Runnable，由 type 选择具体任务
 */
class BackgroundTaskRunnable : Runnable {

    private val type: Int
    /**
     * Always holds the object given to the constructor that set type, so each cast in run()
     * matches its branch.
     */
    private val target: Any

    // type 1: update call duration (CallResult)
    constructor(callResult: CallResult) {
        type = 1
        target = callResult
    }

    // type 2: save incoming call record (OnCallMessage)
    constructor(callMessage: OnCallMessage) {
        type = 2
        target = callMessage
    }

    // type 3: hide AskGiftWidget (AskGiftWidget)
    constructor(askGiftWidget: AskGiftWidget) {
        type = 3
        target = askGiftWidget
    }

    override fun run() {
        when (type) {
            1 -> {
                // 更新通话记录时长
                val callResult = target as CallResult
                val videoRecordDao = AppDatabase.getInstance().videoRecordDao()
                // The user id is read when the task runs, not when it was built.
                val userId = AccountManager.getInstance().userId
                val channelName = callResult.channelName
                val duration = callResult.duration
                videoRecordDao.updateCallDuration(userId, channelName, duration)
            }
            2 -> {
                // 保存来电记录
                val callMessage = target as OnCallMessage
                // The timestamp is taken when this task runs, which can be later than when the
                // message itself arrived.
                val videoRecord = VideoRecord(
                    callMessage.nickname,
                    callMessage.avatarThumbUrl,
                    "call_incoming",
                    0,
                    System.currentTimeMillis(),
                    callMessage.channelName,
                    callMessage.fromUserId,
                    callMessage.toUserId,
                    0,
                    AccountManager.getInstance().userId
                )
                AppDatabase.getInstance().videoRecordDao().insertRecord(videoRecord)
            }
            3 -> {
                // 隐藏 AskGiftWidget 并播放退出动画
                val widget = target as AskGiftWidget
                // A widget that is already gone is left alone, so running this task twice plays
                // the exit animation only once.
                if (widget.visibility != View.GONE) {
                    // The animation starts first, so the parent keeps drawing the view until it ends.
                    val anim = AnimationUtils.loadAnimation(widget.context, R.anim.right_exit)
                    widget.startAnimation(anim)
                    widget.visibility = View.GONE
                }
            }
        }
    }
}
