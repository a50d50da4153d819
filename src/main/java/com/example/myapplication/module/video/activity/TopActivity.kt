/*
 * Shows two ranking tabs, popular and rich. Each tab is a TopFragment that receives a rankType
 * argument, the titles are shown in an indicator bound to the view pager, and the back button
 * closes the activity.
 */
package com.example.myapplication.module.video.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.example.myapplication.base.BaseActivity
import com.example.myapplication.databinding.ActivityTopBinding
import com.example.myapplication.extentions.initFragment
import com.example.myapplication.module.video.fragment.TopFragment
import com.example.myapplication.widgets.magicindicator.MagicIndicatorHelp
import com.example.myapplication.widgets.magicindicator.TitleNavigatorAdapter
import com.gyf.immersionbar.ImmersionBar
import com.iberrygo.android.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList

/**
 * 排行榜
 * */
class TopActivity : BaseActivity<ActivityTopBinding>() {


    override fun initView() {
        ImmersionBar.setTitleBar(this,binding!!.title)
        val adapter: TitleNavigatorAdapter =
            TitleNavigatorAdapter(arrayOf(getString(R.string.popular), getString(R.string.rich)), binding!!.viewPager)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = adapter
        // Adjust mode spreads the two titles across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        binding!!.magicIndicator.setNavigator(commonNavigator)

        // Fragment order must match the title array: index 0 is popular with rankType 1, and index
        // 1 is rich with rankType 2.
        val fragments = ArrayList<Fragment>()

        val popularFragment = TopFragment()
        val popularArgs = Bundle()
        popularArgs.putInt("rankType", 1)
        popularFragment.arguments = popularArgs
        fragments.add(popularFragment)

        val richFragment = TopFragment()
        val richArgs = Bundle()
        richArgs.putInt("rankType", 2)
        richFragment.arguments = richArgs
        fragments.add(richFragment)


        binding!!.viewPager.initFragment(this,fragments)
        MagicIndicatorHelp.bind(binding!!.viewPager, binding!!.magicIndicator)

    }

    override fun handleIntent(intent: Intent?) {

    }

    override fun initData() {

    }

    override fun initListener() {
        // Back only finishes this activity.
        binding!!.back.setOnClickListener {

            finish()

        }
    }



}
