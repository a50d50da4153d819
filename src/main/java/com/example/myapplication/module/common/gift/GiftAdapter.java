/*
 * Adapter for one page of the gift grid, showing at most eight gifts from GiftManager's shared
 * list starting at startIndex. Each cell reads the gift at startIndex plus its position at draw
 * time and shows its drawable and coin price.
 */
package com.example.myapplication.module.common.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.myapplication.model.GiftInfo;
import com.example.myapplication.module.component.GiftManager;
import com.iberrygo.android.R;

public class GiftAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public int startIndex;
    public int count;

    public GiftAdapter(Context context,int startIndex, int endIndex) {
        this.inflater = LayoutInflater.from(context);
        this.startIndex=startIndex;
        // Caps the page at eight: startIndex 8 and endIndex 20 give 8 cells, while endIndex 11
        // gives 3.
        this.count=Math.min(8,endIndex-startIndex);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell inflates the layout once and keeps its views in a ViewHolder tag; a recycled
        // cell reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gift, null);
            holder.icon = convertView.findViewById(R.id.iv_gift);
            holder.coinPrice = convertView.findViewById(R.id.coin_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The gift is looked up live, so if the shared list has shrunk since construction the
        // lookup returns null and the cell shows no icon and a price of "0".
        GiftInfo giftInfo = GiftManager.getInstance().getGift(startIndex+position);
        if(giftInfo!=null){
            holder.icon.setImageResource(giftInfo.getResId());
            holder.coinPrice.setText(String.valueOf(giftInfo.getCoinPrice()));
        }else{
            holder.icon.setImageDrawable(null);
            holder.coinPrice.setText("0");
        }

        return convertView;
    }

    public static class ViewHolder {
        public ImageView icon;
        public TextView coinPrice;
    }
}
