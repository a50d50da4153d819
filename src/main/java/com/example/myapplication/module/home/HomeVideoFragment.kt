/*
 * Builds the home video screen: one SubTagFragment page per broadcaster wall tag from the current
 * strategy, a title indicator bound to the view pager, and a rank button that opens TopActivity.
 * Titles and fragments are built in the same loop, so title i always labels page i. The rank
 * button's click listener is set in initData on the same binding that initView fills, so the
 * binding must exist by then.
 */
package com.example.myapplication.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.myapplication.base.BaseFragment
import com.example.myapplication.databinding.FragmentHomeVideoBinding
import com.example.myapplication.extentions.initFragmentPager
import com.example.myapplication.manager.StrategyManager
import com.example.myapplication.model.Strategy
import com.example.myapplication.module.video.activity.TopActivity
import com.example.myapplication.module.video.fragment.SubTagFragment
import com.example.myapplication.widgets.magicindicator.MagicIndicatorHelp
import com.example.myapplication.widgets.magicindicator.TitleNavigatorAdapter
import com.gyf.immersionbar.ImmersionBar
import com.iberrygo.android.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList

class HomeVideoFragment : BaseFragment<FragmentHomeVideoBinding>() {

    override fun handleArguments(bundle: Bundle) {


    }

    override fun initView(view: View) {
        ImmersionBar.setTitleBar(this,  binding!!.statusBar)

        // The rank entry is hidden when StrategyManager reports the review package and shown
        // otherwise.
        binding!!.rank.visibility = if (StrategyManager.getInstance().isReviewPackage) View.GONE else View.VISIBLE

        val tags: MutableList<Strategy.BroadcasterWallTagListBean> = StrategyManager.getInstance().strategy.broadcasterWallTagList
        // The array is sized from the tag list and then filled by index, so it has exactly one
        // title per fragment.
        val titles = Array(tags.size) { "" }
        val fragments = ArrayList<Fragment>()
        for (i in tags.indices) {
            titles[i] = tags[i].tagName
            val bean = tags[i]
            val fragment = SubTagFragment()
            val bundle = Bundle()
            // Each page receives its tag bean under the key tag_list; the key must match what
            // SubTagFragment reads.
            bundle.putParcelable("tag_list", bean)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        val commonNavigator = CommonNavigator(context)
        val adapter = TitleNavigatorAdapter(titles, binding!!.viewPager)
        commonNavigator.adapter = adapter
        binding!!.magicIndicator.setNavigator (commonNavigator)
        // A background is drawn only when there are at least two tags; resource 0 clears it for a
        // single tag.
        binding!!.magicIndicator.setBackgroundResource(if (tags.size > 1) R.drawable.message_title_bg else 0)
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tags does not rebuild them.
        binding!!.viewPager.offscreenPageLimit = 3
        binding!!.viewPager.initFragmentPager (this, fragments)
        MagicIndicatorHelp.bind (binding!!.viewPager, binding!!.magicIndicator)
    }

    override fun initData() {
        binding!!.rank.setOnClickListener {
              val context: Context = requireActivity()
              context.startActivity(Intent(context, TopActivity::class.java))
        }
    }

    override fun initListener() {

    }

}
