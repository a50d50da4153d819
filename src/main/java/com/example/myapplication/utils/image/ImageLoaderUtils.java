/*
 * Static helpers that load a drawable resource or a URL string into an ImageView through Glide,
 * each at normal priority. They differ only in the RequestOptions they build: which drawable
 * stands in while loading, after a failure and for a null URL, and which scaling transformation,
 * if any, is applied before display.
 */
package com.example.myapplication.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.iberrygo.android.R;

public class ImageLoaderUtils {

    /**
     * 按比例缩放居中显示本地资源图片
     */
    public static void loadResourceWithFitCenter(Context context, ImageView imageView, int resourceId) {
        // fitCenter scales the image down or up to fit wholly inside the view while keeping its
        // aspect ratio.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .fitCenter();

        Glide.with(context)
                .asDrawable()
                .load(resourceId)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 带有占位图的加载
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, String url) {
        // The placeholder shows while loading, the error drawable after a failed load, and the
        // fallback when url is null, all using the same default drawable. centerCrop then fills
        // the view and cuts off whatever overflows.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(R.drawable.default_placholder)
                .error(R.drawable.default_placholder)
                .fallback(R.drawable.default_placholder)
                .centerCrop();

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 根据ImageView的ScaleType加载不同的图片
     */
    public static void loadWithScaleType(Context context, ImageView imageView, String url, int placeholderResId,
                                         int scaleType) {
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .fallback(placeholderResId);

        // Codes 1, 2 and 3 choose centerInside, centerCrop and fitCenter. Any other value sets no
        // transformation, so Glide picks one from the ImageView's own scale type.
        switch (scaleType) {
            case 1: // ScaleType.CENTER_INSIDE
                requestOptions = requestOptions.centerInside(); // 不需要裁剪
                break;
            case 2:
                requestOptions = requestOptions.centerCrop();
                break;
            case 3:
                requestOptions = requestOptions.fitCenter(); // 按比例缩放居中
                break;
        }

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 简便的占位图设置方法
     */
    public static void loadWithPlaceholderId(Context context, ImageView imageView, String url, int placeholderId) {
        // Like loadWithPlaceholder, minus its final centerCrop() call, and with a drawable id supplied by
        // the caller.
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .placeholder(placeholderId)
                .error(placeholderId)
                .fallback(placeholderId);

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }
}
