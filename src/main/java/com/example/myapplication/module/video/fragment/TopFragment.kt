/*
 * Shows a monthly ranking of broadcasters or users, chosen by the `rankType` argument.
 * `initListener` builds and registers the presenter, and `onViewReady` asks it for 50 entries of
 * the matching kind. The answer comes back through `showRank`, which fills a three-place podium
 * and a list of the rest, or through `showRankError`, which switches the empty view to its
 * network-error state. Portrait and list clicks open a broadcaster page, but only in broadcaster
 * mode. In user mode, a current user with no rank gets a pinned "50+" row.
 */
package com.example.myapplication.module.video.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.myapplication.base.BaseFragment
import com.example.myapplication.base.BaseOnItemClickListener
import com.example.myapplication.base.IPresenter
import com.example.myapplication.base.PresenterInject
import com.example.myapplication.databinding.FragmentTopBinding
import com.example.myapplication.manager.AccountManager
import com.example.myapplication.model.Rank
import com.example.myapplication.module.home.HomeCallbacks
import com.example.myapplication.module.video.activity.BroadcasterPageActivity
import com.example.myapplication.module.video.adapter.RankAdapter
import com.example.myapplication.module.video.contract.TopContract
import com.example.myapplication.module.video.contract.TopPresenterImpl
import com.example.myapplication.utils.image.ImageLoaderUtils
import com.example.myapplication.widgets.emptyview.CommonEmptyView

class TopFragment : BaseFragment<FragmentTopBinding>(), TopContract.View, View.OnClickListener {

    companion object

    private lateinit var presenter: TopPresenterImpl
    // 1: broadcaster rank, 2: user rank
    private var rankType = 1

    override fun initListener() {
        // The presenter is added to the base `presenters` list and also kept as the concrete type,
        // so `onViewReady` can call the rank requests. The cast holds only if `createPresenter`
        // returns a `TopPresenterImpl`.
        val injected: IPresenter = PresenterInject.createPresenter(TopPresenterImpl::class.java, context, this)
        presenters.add(injected)
        presenter = injected as TopPresenterImpl
    }

    override fun initData() {
        // A reload from the empty view goes through `HomeCallbacks` with this fragment.
        binding!!.emptyView.setOnReloadListener(HomeCallbacks(this))
        binding!!.portraitNo1.setOnClickListener(this)
        binding!!.portraitNo2.setOnClickListener(this)
        binding!!.portraitNo3.setOnClickListener(this)
    }

    override fun initView(view: View) {
    }

    override fun onClick(v: View?) {
        // The tag holds a userId, set in showRank, so it is null until data arrives and such clicks
        // do nothing.
        val tag = v?.tag as String?

        when (v?.id) {
            // All three podium portraits share one branch. The tag set in `showRank` tells them
            // apart, so there is no per-id handling.
            binding!!.portraitNo1.id,
            binding!!.portraitNo2.id,
            binding!!.portraitNo3.id  -> {
                if (tag == null) return
                // In user mode (`rankType` 2), podium clicks are ignored.
                if (rankType == 1) {
                    BroadcasterPageActivity.start(activity, tag)
                }
            }
        }
    }

    override fun handleArguments(bundle: Bundle) {
        // `getInt` gives 0 if the key is missing. `rankType` 0 then falls to `getUserRank`, makes
        // every click do nothing, and never shows the my-rank row.
        rankType = bundle.getInt("rankType")
    }

    override fun onViewReady() {
        if (rankType == 1) {
            // 50 is the entry count; it matches the "50+" label shown in showRank.
            presenter.getBroadcasterRank(50)
        } else {
            presenter.getUserRank(50)
        }
    }

    override fun showRank(data: Rank) {
        binding!!.emptyView.state = CommonEmptyView.State.HIDE
        binding!!.monthName.text = data.monthName

        // Indexes 0 to 2 fill the podium; a place with no entry stays empty, and the list below
        // starts at the fourth entry, if any.
        val rankDataNo1 = data.rankData.getOrNull(0)
        binding!!.nicknameNo1.text = rankDataNo1?.nickname
        ImageLoaderUtils.loadWithPlaceholder(activity, binding!!.portraitNo1, rankDataNo1?.avatar)
        binding!!.portraitNo1.tag = rankDataNo1?.userId

        val rankDataNo2 = data.rankData.getOrNull(1)
        binding!!.nicknameNo2.text = rankDataNo2?.nickname
        ImageLoaderUtils.loadWithPlaceholder(activity, binding!!.portraitNo2, rankDataNo2?.avatar)
        binding!!.portraitNo2.tag = rankDataNo2?.userId

        val rankDataNo3 = data.rankData.getOrNull(2)
        binding!!.nicknameNo3.text = rankDataNo3?.nickname
        ImageLoaderUtils.loadWithPlaceholder(activity, binding!!.portraitNo3, rankDataNo3?.avatar)
        binding!!.portraitNo3.tag = rankDataNo3?.userId

        // Layout manager, adapter and item listener are rebuilt on every showRank call.
        binding!!.rankList.layoutManager = LinearLayoutManager(activity)
        // `minOf` keeps `subList` in range. With 2 entries it is `subList(2, 2)`, which is empty.
        // With 10 entries it is `subList(3, 10)`, which is 7 rows starting at 4th place.
        val adapter = RankAdapter(data.rankData.subList(minOf(3, data.rankData.size), data.rankData.size))
        binding!!.rankList.adapter = adapter
        adapter.setOnItemClickListener(object : BaseOnItemClickListener() {
            override fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (rankType == 1) {
                    // `adapter.data` is the sublist, not `data.rankData`, so position 0 here is
                    // 4th place.
                    val item = adapter.data[position] as Rank.RankDataBean
                    BroadcasterPageActivity.start(activity, item.userId)
                }
            }
        })

        // Only user mode has a my-rank row. A null or empty `sortNo` is treated as the current
        // user being outside the top 50, so their own name and avatar are shown with "50+".
        if (rankType == 2) {
            if (data.sortNo.isNullOrEmpty()) {
                binding!!.flMyRank.visibility = View.VISIBLE
                binding!!.myRank.sort.text = "50+"
                binding!!.myRank.nickname.text = AccountManager.getInstance().userInfo.nickname
                ImageLoaderUtils.loadWithPlaceholder(activity, binding!!.myRank.portrait, AccountManager.getInstance().userInfo.avatarThumbUrl)
            }
        }
    }

    override fun showRankError() {
        binding!!.emptyView.state = CommonEmptyView.State.NET_ERROR
    }
}
