/*
 * Hosts CommentDialogFragment. The start method packs the channel name, nickname and avatar URL
 * into the intent, handleIntent reads them into fields, and initView copies them into the dialog's
 * arguments and shows it. The fields must be set before initView runs, or the dialog receives
 * nulls. The three keys must stay the same in all three places.
 */
package com.example.myapplication.module.video.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.example.myapplication.base.BaseActivity
import com.example.myapplication.databinding.ActivityEmptyBinding
import com.example.myapplication.module.video.fragment.CommentDialogFragment

class CommentActivity : BaseActivity<ActivityEmptyBinding>()  {

    var channelName: String? = null
    var nickname: String? = null
    var avatarThumbUrl: String? = null

    override fun handleIntent(intent: Intent?) {
        // intent!! throws if no intent is passed in; a missing extra only leaves its field null.
        channelName = intent!!.getStringExtra("channelName")
        nickname = intent.getStringExtra("nickname")
        avatarThumbUrl = intent.getStringExtra("avatarThumbUrl")
    }
    override fun initView() {
        // Portrait is locked on every API level except Android 8.0 (O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val dialog = CommentDialogFragment()
        val bundle = Bundle()
        bundle.putString("channelName", channelName)
        bundle.putString("nickname", nickname)
        bundle.putString("avatarThumbUrl", avatarThumbUrl)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "CommentDialogFragment")
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            channelName: String?,
            nickname: String?,
            avatarThumbUrl: String?
        ) {
            val intent = Intent(context, CommentActivity::class.java).apply {
                // NEW_TASK lets start be called with a non-Activity context, such as the
                // application context.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("channelName", channelName)
                putExtra("nickname", nickname)
                putExtra("avatarThumbUrl", avatarThumbUrl)
            }
            context.startActivity(intent)
        }
    }

}
