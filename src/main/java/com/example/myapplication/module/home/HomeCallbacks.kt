/*
 * One class serves as five kinds of callback for different hosts: each constructor stores a kind
 * number and the host as target, and each overridden method casts target to the single type that
 * method serves. An instance should therefore only be registered where its constructor's host
 * matches, such as the Int consumer for HomeMessageFragment or the dialog result listener for
 * VideoChatActivity. No state is shared between instances; everything a call needs comes from
 * target.
 */
package com.example.myapplication.module.home

import com.blankj.utilcode.util.LogUtils
import com.example.myapplication.module.video.activity.VideoChatActivity
import com.example.myapplication.module.video.fragment.BroadcasterWallFragment
import com.example.myapplication.module.video.fragment.RechargeDialogFragment
import com.example.myapplication.module.video.fragment.TopFragment
import com.example.myapplication.widgets.dialog.ConfirmDialog
import com.example.myapplication.widgets.emptyview.CommonEmptyView
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import okhttp3.Call
import okhttp3.EventListener

/**
 * Callback shared by several hosts; [kind] tells which host [target] is.
 */
class HomeCallbacks private constructor(
    val kind: Int,
    val target: Any
) : Consumer<Any>, Predicate<Any>, ConfirmDialog.OnResultListener, EventListener.Factory, CommonEmptyView.OnReloadListener {

    /**
     * Kind values 0 to 6 follow constructor order; only onReload reads kind, while the other
     * overrides rely on the type of target alone.
     */
    constructor(fragment: HomeMessageFragment) : this(0, fragment)
    constructor(activity: VideoChatActivity) : this(1, activity)
    constructor(fragment: BroadcasterWallFragment) : this(2, fragment)
    constructor(fragment: RechargeDialogFragment) : this(3, fragment)
    constructor(fragment: TopFragment) : this(4, fragment)
    /** Predicate matching values equal to [target]. */
    constructor(target: Any) : this(5, target)
    /** Factory that always hands out [listener]. */
    constructor(listener: EventListener) : this(6, listener)

    /**
     * Expects the unread call count as an Int, logs it, and pushes it into the calls tab of the
     * message fragment.
     */
    override fun accept(t: Any) {
        val fragment = target as HomeMessageFragment
        val count = t as Int
        LogUtils.i("\u672a\u8bfb\u901a\u8bdd\u8bb0\u5f55=" + count)
        fragment.updateUnreadCount(HomeMessageFragment.CALLS_TAB, count)
    }

    /**
     * Kotlin == calls target's equals, so matching is by value equality rather than identity.
     */
    override fun test(it: Any): Boolean = it == target

    /**
     * Hangs up the current chat channel only when the user confirms; a cancel does nothing.
     */
    override fun onResult(isConfirm: Boolean) {
        val activity = target as VideoChatActivity
        if (isConfirm) {
            activity.hangUpPresenter.hangUp(activity.chatMessage.channelName, 1, true)
        }
    }

    /**
     * Kind 2 resets the wall to page 0 before loading so the list restarts from the first page;
     * kind 3 fetches coin goods again; every other kind is cast to TopFragment.
     */
    override fun onReload() {
        when (kind) {
            2 -> {
                val fragment = target as BroadcasterWallFragment
                fragment.page = 0
                fragment.loadPage(20)
            }
            3 -> {
                (target as RechargeDialogFragment).presenter.getCoinGoods("GP")
            }
            else -> {
                (target as TopFragment).onViewReady()
            }
        }
    }

    /**
     * Returns the same listener for every OkHttp call, so all calls made with this factory share
     * one EventListener.
     */
    override fun create(call: Call): EventListener = target as EventListener
}
