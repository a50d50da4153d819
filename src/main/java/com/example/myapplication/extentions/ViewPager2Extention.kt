/*
 * Installs a fragment-list adapter on a ViewPager2. Pages hosted by a parent fragment get an
 * inline FragmentStateAdapter, and pages hosted by an activity get FragmentListAdapter. Both
 * functions return the same pager so calls can chain.
 */
package com.example.myapplication.extentions

import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.initFragmentPager(fragment: Fragment, fragments: List<Fragment>): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment {
            // The same Fragment instance from the list is handed back, so the caller's list owns
            // the page fragments.
            return fragments[position]
        }
    }
    return this
}

/**
 * The same pager set-up for pages hosted directly by an activity.
 */
fun ViewPager2.initFragment(activity: AppCompatActivity, fragments: List<Fragment>): ViewPager2 {
    adapter = FragmentListAdapter(activity, fragments)
    return this
}
