package com.example.myapplication.module.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.MainActivity
import com.example.myapplication.base.BaseFragment
import com.example.myapplication.databinding.FragmentHomeMessageBinding
import com.example.myapplication.db.AppDatabase
import com.example.myapplication.extentions.initFragmentPager
import com.example.myapplication.manager.AccountManager
import com.example.myapplication.model.event.UpdateCallsUnreadCountEvent
import com.example.myapplication.module.message.fragment.CallListFragment
import com.example.myapplication.module.message.fragment.FollowListFragment
import com.example.myapplication.widgets.magicindicator.MagicIndicatorHelp
import com.example.myapplication.widgets.magicindicator.TitleNavigatorBadgeAdapter
import com.gyf.immersionbar.ImmersionBar
import com.iberrygo.android.R
import im.extention.conversationlist.MyConversationListFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Messages tab: conversations, calls and follows, each title with its unread badge. The calls
 * badge counts unread call records and clears when the calls page is seen.
 */
class HomeMessageFragment : BaseFragment<FragmentHomeMessageBinding>() {
    lateinit var navigator: CommonNavigator

    override fun handleArguments(arguments: Bundle) {
    }

    override fun initView(view: View) {
        ImmersionBar.setTitleBar(this, binding!!.statusBar)
        val titles = arrayOf(getString(R.string.tab_conversations), getString(R.string.tab_calls), getString(R.string.tab_follows))
        val fragments = listOf<Fragment>(MyConversationListFragment(), CallListFragment(), FollowListFragment())
        navigator = CommonNavigator(context)
        navigator.adapter = TitleNavigatorBadgeAdapter(titles, binding!!.viewPager)
        binding!!.magicIndicator.setNavigator(navigator)
        binding!!.viewPager.initFragmentPager(this, fragments)
        MagicIndicatorHelp.bind(binding!!.viewPager, binding!!.magicIndicator)
    }

    override fun initListener() {
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == CALLS_TAB) markCallsRead()
            }
        })
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        refreshUnreadCalls()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCallsUnreadCount(event: UpdateCallsUnreadCountEvent) {
        if (isVisible && binding?.viewPager?.currentItem == CALLS_TAB) markCallsRead() else refreshUnreadCalls()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back to the calls page shows the calls, so they are read.
        if (!hidden && binding?.viewPager?.currentItem == CALLS_TAB) markCallsRead()
    }

    /** Counts the account's unread call records off the main thread; HomeCallbacks shows them. */
    fun refreshUnreadCalls() {
        val accountId = AccountManager.getInstance().userId
        Observable.fromCallable { AppDatabase.getInstance().videoRecordDao().countUnread(accountId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeCallbacks(this))
    }

    fun markCallsRead() {
        val accountId = AccountManager.getInstance().userId
        Observable.fromCallable {
            AppDatabase.getInstance().videoRecordDao().markAllRead(accountId)
            0
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeCallbacks(this))
    }

    /** Shows count on the badge of the tab at index, hidden at 0, and on the main screen's tab. */
    fun updateUnreadCount(tab: Int, count: Int) {
        val titleView = navigator.getPagerTitleView(tab) as? BadgePagerTitleView ?: return
        val badge = titleView.badgeView as TextView
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        (activity as? MainActivity)?.setMessageBadge(count)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        const val CALLS_TAB = 1
    }
}
