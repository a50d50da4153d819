package com.example.myapplication.extentions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * One page per list entry, in list order, hosted by the activity's fragment manager.
 */
class FragmentListAdapter(
    activity: AppCompatActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size
    override fun createFragment(position: Int): Fragment = fragments[position]
}

/**
 * Pages the given fragments, hosted by the activity.
 */
fun ViewPager2.initFragment(activity: AppCompatActivity, fragments: List<Fragment>): ViewPager2 {
    adapter = FragmentListAdapter(activity, fragments)
    return this
}
