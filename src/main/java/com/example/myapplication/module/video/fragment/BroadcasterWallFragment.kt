/*
 * Shows a two-column grid of broadcaster cards that pages through pull-to-refresh and load-more,
 * and marks each visible card with an online status. loadPage records the page and asks the
 * presenter, which answers through showBroadcasterWall or showBroadcasterWallError. Every result
 * is run through DataUtils.removeDuplicates together with the fragment's statusCache. Statuses are
 * refreshed on scroll idle, on resume and on OnlineStatusManager's observer update:
 * updateVisibleStatus reuses global cache entries under 10 seconds old and requests the rest, and
 * the reply flows through showUserListOnlineStatus into applyStatus. initView and initListener
 * must run before loadPage, since adapter and presenter are lateinit.
 */
package com.example.myapplication.module.video.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.myapplication.base.BaseFragment
import com.example.myapplication.base.BaseOnItemChildClickListener
import com.example.myapplication.base.IPresenter
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.FragmentBroadcasterWallBinding
import com.example.myapplication.manager.CoinManager
import com.example.myapplication.manager.Observer
import com.example.myapplication.manager.OnlineStatusManager
import com.example.myapplication.manager.StrategyManager
import com.example.myapplication.model.BaseUniqueData
import com.example.myapplication.model.BroadcasterWall
import com.example.myapplication.model.UserInfo
import com.example.myapplication.module.home.HomeCallbacks
import com.example.myapplication.module.video.activity.BroadcasterPageActivity
import com.example.myapplication.module.video.activity.CallActivity
import com.example.myapplication.module.video.adapter.BroadcasterWallAdapter
import com.example.myapplication.module.video.contract.BroadcasterWallContract
import com.example.myapplication.module.video.contract.BroadcasterWallPresenterImpl
import com.example.myapplication.utils.DataUtils
import com.example.myapplication.utils.ScreenUtil
import com.example.myapplication.widgets.emptyview.CommonEmptyView
import com.example.myapplication.widgets.recyclerview.GridItemDecoration
import com.google.gson.JsonElement
import com.iberrygo.android.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONException
import org.json.JSONObject

class BroadcasterWallFragment : BaseFragment<FragmentBroadcasterWallBinding>(),
    BroadcasterWallContract.View, Observer {

    private lateinit var presenter: BroadcasterWallPresenterImpl
    private lateinit var adapter: BroadcasterWallAdapter
    /**
     * Last page value requested. Refresh uses INITIAL_PAGE (20) and each load-more adds 20, so the
     * values go 20, 40, 60 and so on.
     */
    var page = 0
    private lateinit var empty: CommonEmptyView
    /**
     * Set after a non-empty first page or any load-more result, and cleared in onDestroyView;
     * onResume checks it before asking for statuses.
     */
    private var hasData: Boolean = false
    private var retryCount = 0 // 重试计数器
    private var category: String = ""
    private var tagName: String = ""

    /**
     * Handed to DataUtils.removeDuplicates on every result, with true on refresh and false on
     * load-more, and emptied when the view is destroyed.
     */
    private val statusCache: MutableMap<String, BaseUniqueData<String>> = HashMap()

    override fun showBroadcasterWall(data: MutableList<BroadcasterWall>, page: Int) {
        // An empty first page returns before hasData is set, so onResume will not query statuses
        // for an empty list.
        if (page == INITIAL_PAGE && data.isEmpty()) {
            // 刷新空数据处理
            retryCount = 0
            empty.setState(CommonEmptyView.State.EMPTY)
            adapter.setNewInstance(ArrayList())
            if (binding!!.refreshLayout.isRefreshing) {
                binding!!.refreshLayout.finishRefresh()
            }
            return
        }
        
        // A successful first page resets retryCount, so a later failure again gets three retries.
        if (page == INITIAL_PAGE) {
            // 刷新数据
            retryCount = 0
            DataUtils.removeDuplicates(true,data,statusCache)
            adapter.setNewInstance(data)
            if (binding!!.refreshLayout.isRefreshing) {
                binding!!.refreshLayout.finishRefresh()
            }
        } else if (page > INITIAL_PAGE) {
            // 加载更多
            DataUtils.removeDuplicates(false,data,statusCache)
            // If deduplication leaves nothing, the footer switches to no-more-data and stops
            // offering load-more.
            if (data.isNotEmpty()) {
                adapter.addData(data)
                binding!!.refreshLayout.finishLoadMore()
            } else {
                binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        hasData = true
    }

    /**
     * Example: a load-more for 60 fails, page becomes 40, and the next pull-up asks for 60 again.
     */
    override fun showBroadcasterWallError(page: Int) {
        // 错误处理
        if (page == INITIAL_PAGE) {
            // Only first-page failures are retried, at most three times in a row. After that, the
            // empty view switches to NET_ERROR and the refresh header closes.
            if (retryCount < 3) {  // 最多重试3次
                // Each retry requests the same page, and a further failure comes back here, so at
                // most four requests are made before the error state.
                retryCount++
                loadPage(page)
            } else {
                empty.setState(CommonEmptyView.State.NET_ERROR)
                binding!!.refreshLayout.finishRefresh(false)
            }
        } else {
            // A failed load-more closes the footer and steps back, so the next one asks again.
            this.page = page - 20
            binding!!.refreshLayout.finishLoadMore(false)
        }
    }

    @Throws(JSONException::class)
    override fun showUserListOnlineStatus(data: JsonElement) {
        val statusData = ConcurrentHashMap<String, String>()
        val jsonObj = JSONObject(data.toString())
        val keys = jsonObj.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObj.optString(key)
            statusData[key] = value
        }

        // 转换为统一的数据结构
        val timestamp = System.currentTimeMillis()
        val uniqueStatusData = ConcurrentHashMap<String, OnlineStatusManager.StatusDataModel>()

        for ((userId, status) in statusData) {
            val uniqueData = OnlineStatusManager.StatusDataModel(userId, status, timestamp)
            uniqueStatusData[userId] = uniqueData
        }

        // 更新到全局管理器
        OnlineStatusManager.getInstance().statusCache.putAll(uniqueStatusData)

        applyStatus(statusData)
    }

    override fun showUserListOnlineStatusError() {
    }

    override fun initView(mainView: View) {
        // Change animations are turned off, so the notifyItemChanged calls from applyStatus redraw
        // rows without a crossfade.
        binding!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        if (binding!!.recyclerView.itemAnimator is SimpleItemAnimator) {
            (binding!!.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // 添加间距
        if (binding!!.recyclerView.itemDecorationCount <= 0) {
            // Added only when no decoration exists, so running this again on the same RecyclerView
            // does not stack the spacing.
            binding!!.recyclerView.addItemDecoration(
                GridItemDecoration(
                    2,
                    ScreenUtil.dp2px(9f),
                    ScreenUtil.dp2px(10f),
                    false
                )
            )
        }

        // 设置空布局
        empty = CommonEmptyView(requireContext())
        empty.setOnReloadListener(HomeCallbacks(this))

        // 设置适配器
        adapter = BroadcasterWallAdapter()
        adapter.setEmptyView(empty)
        adapter.setOnItemChildClickListener(object : BaseOnItemChildClickListener() {
            override fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes the adapter's current data, which holds only
                // BroadcasterWall items, so the cast holds.
                val broadcasterWall = adapter.data[position] as BroadcasterWall
                when (view.id) {
                    R.id.root -> {
                        BroadcasterPageActivity.start(
                            context,
                            broadcasterWall.userId
                        )
                    }
                    R.id.video -> {
                        // 点击不同按钮跳转到不同页面
                        val userInfo = UserInfo()
                        userInfo.userId = broadcasterWall.userId
                        userInfo.avatar = broadcasterWall.avatar
                        userInfo.nickname = broadcasterWall.nickname
                        userInfo.age = broadcasterWall.age
                        userInfo.country = broadcasterWall.country
                        userInfo.avatarThumbUrl = broadcasterWall.avatar
                        userInfo.unitPrice = broadcasterWall.callCoins

                        // 检查用户财产是否足够
                        if (!StrategyManager.getInstance().isReviewPackage() &&
                            CoinManager.getInstance().getAvailableCoins2() < broadcasterWall.callCoins) {
                            // 弹出充值对话框
                            (activity)?.let { activity ->
                                RechargeDialogFragment().show(
                                    activity.supportFragmentManager,
                                    "RechargeDialogFragment"
                                )
                            }
                        } else {
                            // 跳转到视频界面
                            CallActivity.launch(context, userInfo)
                        }
                    }
                }
            }

        })
        binding!!.recyclerView.adapter = adapter
    }

    override fun initListener() {
        val injected: IPresenter = PresenterInject.createPresenter(
            BroadcasterWallPresenterImpl::class.java,
            context,
            this
        )
        // Registered with the base fragment's presenters list as well as kept typed for direct
        // calls.
        presenters.add(injected)
        presenter = injected as BroadcasterWallPresenterImpl
    }

    override fun initData() {
        // 设置下拉刷新和上拉加载
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more asks for the current page plus 20; onRefresh always restarts from
            // INITIAL_PAGE.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(page + 20)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadPage(INITIAL_PAGE)
            }
        })

        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only when scrolling settles: the manager's pending poll is cancelled and this
                // observer removed, then re-added, and the now-visible rows are queried.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 先移除当前观察者
                    val manager = OnlineStatusManager.getInstance()
                    manager.handler.removeCallbacks(manager.pollTask)
                    manager.observers.removeElement(this@BroadcasterWallFragment)
                    // 重新添加观察者
                    OnlineStatusManager.getInstance().addObserver(this@BroadcasterWallFragment)
                    updateVisibleStatus(recyclerView)
                }
            }
        })
    }

    // 应用状态到列表
    private fun applyStatus(statusMap: Map<String, String?>) {
        // Only non-empty statuses overwrite a card, so a missing or blank entry keeps the old one;
        // each changed row is notified on its own.
        adapter.data.forEachIndexed { index, item ->
            val broadcasterWall = item as BroadcasterWall
            val status = statusMap[broadcasterWall.userId]
            if (status?.isNotEmpty()==true){
                broadcasterWall.status = status
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun loadPage(page: Int) {
        // Stored before the request so a later load-more builds on it and an error can step it
        // back.
        this.page = page
        presenter.getBroadcasterWall(category,tagName,page,true)
    }

    /**
     * Collects the user ids of the visible rows, splits them into fresh cached statuses applied at
     * once and stale or missing ones requested from the presenter.
     */
    private fun updateVisibleStatus(recyclerView: RecyclerView){
        val userIds = if (recyclerView.layoutManager is GridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            LogUtils.log(Log.INFO,"BroadcasterWallFragment.visibleItem","${first} - ${last}")
            // Guards against a layout ahead of the data. For example, with first 2, last 5 and
            // only 4 items, 4 < 6, so no ids are taken and nothing is requested.
            if (::adapter.isInitialized && first >= 0 && last >= first && adapter.data.size >= last+1) {
                adapter.data.subList(first, last + 1).map {
                    (it as BroadcasterWall).userId
                }.toTypedArray()
            } else {
                emptyArray()
            }
        } else {
            emptyArray()
        }

        // 处理状态缓存和请求
        val manager = OnlineStatusManager.getInstance()
        val filterData = OnlineStatusManager.FilterData()
        val requestIds = ArrayList<String>()
        val cacheStatus = HashMap<String, String>()
        val now = System.currentTimeMillis()
        for (userId in userIds) {
            val model = manager.statusCache[userId]
            // Entries younger than 10 seconds are reused; Math.abs also treats a timestamp up to
            // 10 seconds in the future as fresh.
            if (model != null && Math.abs(now - model.timestamp) < 10_000L) {
                cacheStatus[model.userId] = model.status
            } else {
                requestIds.add(userId)
            }
        }
        filterData.params = cacheStatus
        filterData.keys = requestIds.toTypedArray()
        
        if (!filterData.params.isNullOrEmpty()) {
            applyStatus(filterData.params)
        }

        if (!filterData.keys.isNullOrEmpty()) {
            // Only ids without a fresh cache entry are sent; the reply arrives in
            // showUserListOnlineStatus.
            presenter.getUserListOnlineStatus(filterData.keys)
        }
    }

    override fun handleArguments(bundle: Bundle) {
        // Missing arguments become empty strings, which are passed to the presenter as they are.
        category = bundle.getString("category") ?: ""
        tagName = bundle.getString("tagName") ?: ""
    }

    /**
     * Observer callback from OnlineStatusManager; after the view is destroyed, binding is null and
     * the call is skipped.
     */
    override fun update() {
        binding?.let { viewBinding ->
            updateVisibleStatus(viewBinding.recyclerView)
        }
    }

    override fun onPause() {
        super.onPause()
        val manager = OnlineStatusManager.getInstance()
        // Stops the manager's pending poll and unregisters, so no status updates reach a paused
        // fragment; onResume registers again.
        manager.handler.removeCallbacks(manager.pollTask)
        manager.observers.removeElement(this)
    }

    override fun onResume() {
        super.onResume()
        // 关闭刷新状态
        if (binding!!.refreshLayout.isRefreshing) {
            // Closes a refresh header left open, for example when the fragment was paused during a
            // refresh.
            binding!!.refreshLayout.finishRefresh()
        }
        OnlineStatusManager.getInstance().addObserver(this)
        if (hasData){
            updateVisibleStatus(binding!!.recyclerView)
        }
    }

    override fun onViewReady() {
        // First load once the view is ready; later loads come from the refresh layout, the error
        // retry and the empty view's reload listener.
        loadPage(INITIAL_PAGE)
    }

    override fun onDestroyView() {
        // Both reset here so a recreated view starts with no data flag and an empty deduplication
        // cache.
        hasData = false
        statusCache.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Page value for the first request; load-more steps from it by 20.
         */
        private const val INITIAL_PAGE = 20
    }
}
