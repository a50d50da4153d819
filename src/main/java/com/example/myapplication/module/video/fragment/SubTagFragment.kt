/*
 * Builds a tabbed pager of broadcaster wall pages for one tag group read from the arguments.
 * handleArguments stores the parcelable tag list. initView then turns each sub tag into a
 * BroadcasterWallFragment and a tab title at the same index, and binds a title-only indicator to
 * the view pager. With no tag list the view stays empty.
 */
package com.example.myapplication.module.video.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.example.myapplication.base.BaseFragment
import com.example.myapplication.databinding.FragmentSubTagBinding
import com.example.myapplication.extentions.initFragmentPager
import com.example.myapplication.model.Strategy
import com.example.myapplication.widgets.magicindicator.MagicIndicatorHelp

import dialogs.TabClickListener

import com.iberrygo.android.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SubTagFragment : BaseFragment<FragmentSubTagBinding>() {

    /**
     * Null until handleArguments reads the tag_list key; it stays null when the key is missing,
     * and then initView builds nothing.
     */
    private var tagList: Strategy.BroadcasterWallTagListBean? = null

    override fun handleArguments(bundle: Bundle) {
        tagList = bundle.getParcelable("tag_list")
    }

    override fun initView(view: View) {
        tagList?.let { tagList ->

            val fragmentList: MutableList<Fragment> = ArrayList()
            // Titles and fragments share indexes, so sub tags [A, B] give tabs[0]=A, with the page
            // for A at position 0.
            val tabs = arrayOfNulls<String>(tagList.subTagList.size)
            for (i in 0 until tagList.subTagList.size) {
                val subTag: String = tagList.subTagList[i]
                val category: String = tagList.tagName
                // Each page gets the group's tagName as its category and its own sub tag as its
                // tagName.
                fragmentList.add(
                    BroadcasterWallFragment().apply {
                        arguments = Bundle().apply {
                            putString("category", category)
                            putString("tagName", subTag)
                        }
                    }
                )
                tabs[i] = subTag
            }

            binding!!.magicIndicator.setNavigator(CommonNavigator(context).apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = tabs.size
                    // Returning null shows the titles with no indicator drawn under them.
                    override fun getIndicator(context: Context?): IPagerIndicator? {
                        return null
                    }

                    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                        return ColorTransitionPagerTitleView(context).apply {
                            text = tabs[index]
                            textSize = 18f
                            // context is forced non-null here, and selectedColor on the next line
                            // reuses it after this smart cast.
                            normalColor = ContextCompat.getColor(context!!, R.color.text_color_666)
                            selectedColor = ContextCompat.getColor(context, R.color.white)
                            // Each title passes its own index to TabClickListener.
                            setOnClickListener(TabClickListener(this@SubTagFragment, index))
                        }
                    }
                }
            })

            binding!!.apply {
                // Keeps up to three pages on each side alive, so moving among a few sub tags does
                // not recreate their pages.
                viewPager.offscreenPageLimit = 3
                viewPager.initFragmentPager(this@SubTagFragment, fragmentList)
                // Called only after the pager has its fragments and the indicator has its
                // navigator.
                MagicIndicatorHelp.bind(
                    viewPager,
                    magicIndicator
                )
            }


        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }
}
