/*
 * Connects a ViewPager2 to a MagicIndicator by forwarding the pager's scroll, selection and
 * scroll-state events unchanged.
 */
package com.example.myapplication.widgets.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Lets a ViewPager2 drive a MagicIndicator: page scrolls, selections and scroll states are passed
 * on as they happen.
 */
public class MagicIndicatorHelp {

    public static void bind(ViewPager2 viewPager, MagicIndicator magicIndicator) {
        // Each call registers a new callback, so binding the same pair twice delivers every event
        // twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
