/*
 * Supplies a MagicIndicator CommonNavigator with one tab title for each string in titles and a
 * single line indicator. Each title is a white ClipPagerTitleView, and its click is handed to a
 * TabClickListener built from this adapter and the tab's index. The titles and the ViewPager2 are
 * kept as final public fields.
 */
package com.example.myapplication.widgets.magicindicator;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import dialogs.TabClickListener;

import com.iberrygo.android.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class TitleNavigatorAdapter extends CommonNavigatorAdapter {
    public final String[] titles;
    public final ViewPager2 pager;

    public TitleNavigatorAdapter(String[] titles, ViewPager2 pager) {
        this.titles = titles;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // The tab count is the array length, so index in getTitleView runs from 0 to length minus
        // 1.
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setTextColor(Color.WHITE);
        clipPagerTitleView.setText(titles[index]);
        clipPagerTitleView.setOnClickListener(new TabClickListener(this,index));
        return clipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        float indicatorHeight = context.getResources().getDimension(R.dimen.indicator_height);
        indicator.setLineHeight(indicatorHeight);
        // A radius of half the line height fully rounds the ends; for example, a 4 px line gets a
        // 2 px radius.
        indicator.setRoundRadius(indicatorHeight / 2);
        indicator.setColors(ContextCompat.getColor(context, R.color.primary_color)) ;
        return indicator;
    }
}
