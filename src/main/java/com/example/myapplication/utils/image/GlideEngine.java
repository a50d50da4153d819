package com.example.myapplication.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Executors;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * ImageEngine implementation built on Glide; getInstance returns one shared instance.
 */
public class GlideEngine implements ImageEngine {
    public GlideEngine() {
    }

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE once even with concurrent callers.
     */
    public static class SingletonHolder {
        public static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine getInstance() {
        return GlideEngine.SingletonHolder.INSTANCE;
    }

    /**
     * 同步加载指定尺寸的 Bitmap
     */
    @Override
    public Bitmap a(@NonNull Context context, @NonNull Uri uri, int maxWidth, int maxHeight) throws Exception {
        RequestBuilder<Bitmap> requestBuilder = Glide.e(context).b().M(uri);
        RequestFutureTarget<Bitmap> futureTarget = new RequestFutureTarget<>(maxWidth, maxHeight);
        requestBuilder.I(futureTarget, futureTarget, requestBuilder, Executors.b);
        // Blocks until the load ends. A failed load surfaces as an exception from get, which this
        // method passes on, so call it off the main thread.
        return futureTarget.get();
    }

    /**
     * 加载 GIF，带淡入效果
     */
    @Override
    public void b(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.e(context).e().M(uri);
        TransitionOptions transition = new DrawableTransitionOptions();
        // 300 ms fade; the false flag turns off cross-fading, so the old image is not faded out.
        transition.h = new DrawableCrossFadeFactory(300, false);
        requestBuilder.P(transition).J(imageView);
    }

    /**
     * 加载图片，带淡入效果
     */
    @Override
    public void c(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).c().M(uri);
        TransitionOptions transition = new DrawableTransitionOptions();
        transition.h = new DrawableCrossFadeFactory(300, false);
        requestBuilder.P(transition).J(imageView);
    }

    /**
     * 以 Bitmap 方式加载图片
     */
    @Override
    public void d(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Unlike b and c, no transition options are set here.
        Glide.e(context).b().M(uri).J(imageView);
    }
}
