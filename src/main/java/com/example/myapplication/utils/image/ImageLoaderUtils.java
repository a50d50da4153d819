package com.example.myapplication.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.iberrygo.android.R;

public class ImageLoaderUtils {

    /**
     * 按比例缩放居中显示本地资源图片
     */
    public static void loadResourceWithCenterCrop(Context context, ImageView imageView, int resourceId) {
        // Scales with FitCenter, keeping the aspect ratio without cropping.
        RequestOptions requestOptions = new RequestOptions()
                .s(Priority.NORMAL)
                .z(DownsampleStrategy.a, new FitCenter());
        requestOptions.F = true;

        Glide.e(context)
                .c()
                .L(resourceId)
                .a(requestOptions)
                .J(imageView);
    }

    /**
     * 带有占位图的加载
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, String url) {
        // The default placeholder id is passed to all three option calls.
        RequestOptions requestOptions = new RequestOptions()
                .s(Priority.NORMAL)
                .r(R.drawable.default_placholder)
                .l(R.drawable.default_placholder)
                .m(R.drawable.default_placholder)
                .e();

        Glide.e(context)
                .c()
                .M(url)
                .a(requestOptions)
                .J(imageView);
    }

    /**
     * 根据ImageView的ScaleType加载不同的图片
     */
    public static void loadWithScaleType(Context context, ImageView imageView, String url, int placeholderResId,
                                         int scaleType) {
        // Options are built fresh on each call, so no settings carry over between loads.
        RequestOptions requestOptions = new RequestOptions()
                .s(Priority.NORMAL)
                .r(placeholderResId)
                .l(placeholderResId)
                .m(placeholderResId);

        // Only 1, 2 and 3 add scaling options. Any other value loads with just the priority and
        // placeholder settings.
        switch (scaleType) {
            case 1: // ScaleType.CENTER_INSIDE
                requestOptions = requestOptions.z(DownsampleStrategy.b, new CenterInside()); // 不需要裁剪
                requestOptions.F = true;
                break;
            case 2:
                requestOptions = requestOptions.e();
                break;
            case 3:
                requestOptions = requestOptions.z(DownsampleStrategy.a, new FitCenter()); // 按比例缩放居中
                requestOptions.F = true;
                break;
        }

        Glide.e(context)
                .c()
                .M(url)
                .a(requestOptions)
                .J(imageView);
    }

    /**
     * 简便的占位图设置方法
     */
    public static void loadWithPlaceholderId(Context context, ImageView imageView, String url, int placeholderId) {
        // Like loadWithPlaceholder, minus its final e() call, and with a drawable id supplied by
        // the caller.
        RequestOptions requestOptions = new RequestOptions()
                .s(Priority.NORMAL)
                .r(placeholderId)
                .l(placeholderId)
                .m(placeholderId);

        Glide.e(context)
                .c()
                .M(url)
                .a(requestOptions)
                .J(imageView);
    }
}
