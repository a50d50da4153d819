/*
 * Feeds a banner with media items, one item_banner_photo page per item. Every page loads the
 * middle-size thumbnail into its main image. Locked items also get a lock layout showing their
 * coin price and a heavily blurred copy of the same thumbnail in the shade view. Unlocked items
 * hide the lock layout and clear the shade, so a recycled page never keeps a previous item's lock
 * state.
 */
package com.example.myapplication.module.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.utils.image.ImageLoaderUtils;
import com.iberrygo.android.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MyBannerAdapter extends BannerAdapter<UserInfo.Media, MyBannerAdapter.ViewHolder> {

    /**
     * Holds the four views of one banner page, looked up once when the page is inflated so binding
     * does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView coinsView;
        public ImageView imageView;
        public RelativeLayout lockLayout;
        public ImageView shadeView;

        public ViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
            lockLayout = view.findViewById(R.id.lock_layout);
            shadeView = view.findViewById(R.id.shade);
            coinsView = view.findViewById(R.id.coins);
        }
    }

    public MyBannerAdapter(List<UserInfo.Media> photos) {
        super(photos);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MyBannerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_photo, parent, false));
    }

    @Override
    public void onBindView(ViewHolder holder, UserInfo.Media media, int position, int size) {
        // The main image is loaded for every item, locked or not; the lock only adds the shade and
        // coin label on top.
        ImageLoaderUtils.loadWithPlaceholder(holder.imageView.getContext(), holder.imageView, media.getMiddleThumbUrl());
        holder.lockLayout.setVisibility(media.isLock()?View.VISIBLE:View.GONE);
        if (media.isLock()) {
            holder.lockLayout.setVisibility(View.VISIBLE);
            holder.coinsView.setText(String.valueOf(media.getCoins()));

            // Locked media: show a blurred copy of the thumbnail as shade
            Context context = holder.shadeView.getContext();
            ImageView imageView = holder.shadeView;
            String url = media.getMiddleThumbUrl();
            // Blur radius 25 with a downsampling factor of 5, so the blur runs on an image one
            // fifth the size in each dimension.
            BlurTransformation blurTransformation = new BlurTransformation(25, 5);
            // The same placeholder drawable covers loading, a failed load and a null URL, so the
            // shade never stays empty while locked.
            RequestOptions requestOptions = new RequestOptions().priority(Priority.NORMAL).placeholder(R.drawable.default_placholder).error(R.drawable.default_placholder).fallback(R.drawable.default_placholder);
            requestOptions = requestOptions.transform(blurTransformation);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(url).apply(requestOptions);
            requestBuilder.into(imageView);

        } else {
            holder.lockLayout.setVisibility(View.GONE);
            // Clearing the drawable and resetting the coin text matters because the holder may
            // last have shown a locked item.
            holder.shadeView.setImageDrawable(null);
            holder.coinsView.setText("0");
        }
    }
}
