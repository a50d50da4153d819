/*
 * Builds the same white clip titles as TitleNavigatorAdapter, but wraps each one in a
 * BadgePagerTitleView that carries a hidden TextView badge, and inherits the tab count and
 * indicator. The badge sits against the right edge of the title content, shifted 2 dp, with its
 * top on the content top. It stays hidden until a caller makes it visible.
 */
package com.example.myapplication.widgets.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import dialogs.TabClickListener;

import com.iberrygo.android.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class TitleNavigatorBadgeAdapter extends TitleNavigatorAdapter {


    public TitleNavigatorBadgeAdapter(String[] titles, ViewPager2 pager) {
        super(titles, pager);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

        ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
        clipPagerTitleView.setTextColor(Color.WHITE);
        clipPagerTitleView.setText(titles[index]);
        // Clicks go on the inner title, keyed by this adapter and the index, as in the parent
        // adapter.
        clipPagerTitleView.setOnClickListener(new TabClickListener(this, index));
        badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);

        // Inflated with no parent, so the layout's root must be a TextView or the cast fails.
        TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_msg_badge, null);
        badgeTextView.setVisibility(View.GONE);
        badgePagerTitleView.setBadgeView(badgeTextView);

        // dip2px turns the 2 dp offset into pixels for this context's density.
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT,  UIUtil.dip2px(context, 2)));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
        // don't cancel badge when tab selected
        badgePagerTitleView.setAutoCancelBadge(false);

        return badgePagerTitleView;
    }
}
