package app.callbacks

import android.view.View
import android.view.animation.AnimationUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.example.myapplication.db.AppDatabase
import com.example.myapplication.db.VideoRecord
import com.example.myapplication.manager.AccountManager
import com.example.myapplication.model.CallResult
import com.example.myapplication.model.OnCallMessage
import com.example.myapplication.module.video.fragment.CommentDialogFragment
import com.example.myapplication.widgets.AskGiftWidget
import com.iberrygo.android.R
import com.uber.autodispose.android.internal.MainThreadDisposable
import java.io.IOException
import java.util.Objects
import okhttp3.internal.Util
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import okhttp3.internal.ws.RealWebSocket

/**
 * 多处共用的后台任务 Runnable，由 type 选择具体任务
 */
class BackgroundTaskRunnable : Runnable {

    /**
     * Each constructor sets type, and run() casts target to that type's class, so the two must
     * stay paired.
     */
    private val type: Int
    private val target: Any

    // type 0: notify load more listener (BaseLoadMoreModule)
    constructor(loadMoreModule: BaseLoadMoreModule) {
        type = 0
        target = loadMoreModule
    }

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

    // type 4: MainThreadDisposable
    constructor(disposable: MainThreadDisposable) {
        type = 4
        target = disposable
    }

    // type 5: connection pool cleanup (RealConnectionPool)
    constructor(connectionPool: RealConnectionPool) {
        type = 5
        target = connectionPool
    }

    // type 6: web socket loop (RealWebSocket)
    constructor(webSocket: RealWebSocket) {
        type = 6
        target = webSocket
    }

    override fun run() {
        when (type) {
            0 -> {
                // 通知加载更多监听器
                val loadMoreModule = target as BaseLoadMoreModule
                val listener = loadMoreModule.b
                // If b is null, nothing runs.
                listener?.a()
            }
            1 -> {
                // 更新通话记录时长
                val callResult = target as CallResult
                CommentDialogFragment.defaultType
                val videoRecordDao = AppDatabase.companion.getInstance().videoRecordDao
                val userId = AccountManager.getInstance().userId
                val channelName = callResult.channelName
                val duration = callResult.duration
                // The row is matched by the current account's userId and the call's channelName.
                videoRecordDao.updateCallDuration(userId, channelName, duration)
            }
            2 -> {
                // 保存来电记录
                val callMessage = target as OnCallMessage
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
                AppDatabase.getInstance().videoRecordDao.insertRecord(videoRecord)
            }
            3 -> {
                // 隐藏 AskGiftWidget 并播放退出动画
                val widget = target as AskGiftWidget
                val zero = AskGiftWidget.ZERO
                // The GONE check stops repeated runs from replaying the exit animation.
                if (widget.visibility != View.GONE) {
                    widget.visibility = View.GONE
                    val anim = AnimationUtils.loadAnimation(widget.context, R.anim.right_exit)
                    widget.startAnimation(anim)
                }
            }
            4 -> {
                // MainThreadDisposable.c()
                (target as MainThreadDisposable).c()
            }
            5 -> {
                // 连接池清理循环：移除空闲过久或超出数量的连接，否则等待
                val pool = target as RealConnectionPool
                val executor = RealConnectionPool.g
                Objects.requireNonNull(pool)
                while (true) {
                    val nanoTime = System.nanoTime()
                    var waitNanos = 0L
                    var longestIdleConnection: RealConnection? = null
                    var evict = false
                    // The scan holds the pool lock. Connections with b(connection, now) > 0 count
                    // as in use. Only idle ones compete for the longest idle time.
                    synchronized(pool) {
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var idleConnectionCount = 0
                        var inUseConnectionCount = 0
                        for (connection in pool.d) {
                            if (pool.b(connection, nanoTime) > 0) {
                                inUseConnectionCount++
                                continue
                            }
                            idleConnectionCount++
                            val idleDurationNs = nanoTime - connection.q
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection
                                longestIdleDurationNs = idleDurationNs
                            }
                        }
                        waitNanos = pool.b
                        // This branch waits: the longest idle is still under pool.b and the idle
                        // count is within pool.a. The wait covers only what remains. Example:
                        // pool.b 300s and longest idle 100s give a 200s wait.
                        if (longestIdleDurationNs < waitNanos && idleConnectionCount <= pool.a) {
                            if (idleConnectionCount > 0) {
                                waitNanos -= longestIdleDurationNs
                            } else if (inUseConnectionCount <= 0) {
                                // 没有任何连接，停止清理
                                pool.f = false
                                waitNanos = -1L
                            }
                        } else {
                            // Reached when the longest idle time reaches pool.b or the idle count
                            // exceeds pool.a. Only one connection is removed per pass.
                            pool.d.remove(longestIdleConnection)
                            evict = true
                        }
                    }
                    if (evict) {
                        // Runs outside the lock, so no other thread waits on the pool during
                        // Util.f. Wait 0 rescans at once for further removals.
                        Util.f(longestIdleConnection!!.e)
                        waitNanos = 0L
                    }
                    if (waitNanos == -1L) return
                    if (waitNanos > 0L) {
                        // Object.wait takes millis plus extra nanos. Example: 1,500,000,123 ns
                        // gives 1500 ms and 123 ns.
                        val waitMillis = waitNanos / 1000000L
                        val extraNanos = waitNanos - (waitMillis * 1000000L)
                        // wait() needs the monitor. An interrupt is swallowed and the loop
                        // rescans.
                        synchronized(pool) {
                            try {
                                (pool as java.lang.Object).wait(waitMillis, extraNanos.toInt())
                            } catch (e: InterruptedException) {
                            }
                        }
                    }
                }
            }
            6 -> {
                // WebSocket 循环，IOException 时交给 k() 处理
                val webSocket = target as RealWebSocket
                val list = RealWebSocket.x
                Objects.requireNonNull(webSocket)
                try {
                    // Loops until p() returns false. An IOException ends the loop and goes to k
                    // with null.
                    while (webSocket.p()) {}
                } catch (e: IOException) {
                    webSocket.k(e, null)
                }
            }
        }
    }
}
