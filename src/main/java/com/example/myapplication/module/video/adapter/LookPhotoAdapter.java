/*
 * Shows a list of media items as zoomable full images, one PhotoView per item_look_photo row. Each
 * bind shows the row's progress bar and starts a Glide load of the item's media URL into a custom
 * target. The target hides the bar when the load either finishes or fails, and puts the loaded
 * drawable into the PhotoView. The list is handed in at construction.
 */
package com.example.myapplication.module.video.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.myapplication.model.UserInfo;
import com.github.chrisbanes.photoview.PhotoView;
import com.iberrygo.android.R;

import java.util.List;

public class LookPhotoAdapter extends BaseQuickAdapter<UserInfo.Media, BaseViewHolder> {

    //这个是用在onCreateViewHolder方法中，inflater加载布局
    public LookPhotoAdapter(List<UserInfo.Media> data) {
        super(R.layout.item_look_photo, data);
    }

    //这个是用在onBindViewHolder方法中，绑定数据
    @Override
    public void convert(@NonNull BaseViewHolder helper, UserInfo.Media data) {
        final PhotoView view = helper.getView(R.id.photo);
        final ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // Rows are recycled, and an earlier load may have hidden this bar, so it is shown again
        // before every new load.
        progressBar.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL);
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .asDrawable()
                .load(data.getMediaUrl())
                .apply(requestOptions);
        // A custom target is used instead of loading straight into the view so the progress bar
        // can be hidden on both outcomes. Because the target is bound to the PhotoView, a new bind
        // on the same view replaces the request still running from the previous item.
        CustomViewTarget<PhotoView, Drawable> simpleTarget = new CustomViewTarget<PhotoView, Drawable>(view) {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressBar.setVisibility(View.GONE);
            }

            // Nothing is done here when Glide releases the resource; the PhotoView keeps its
            // current drawable.
            @Override
            public void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                progressBar.setVisibility(View.GONE);
                view.setImageDrawable(resource);
            }
        };
        requestBuilder.into(simpleTarget);
    }
}
