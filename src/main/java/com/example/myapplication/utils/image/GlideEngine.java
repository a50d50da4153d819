/*
 * Supplies the EasyPhotos ImageEngine callbacks by handing each one to Glide. There is one
 * blocking fetch of a Bitmap at a given size, and three asynchronous loads into an ImageView: an
 * animated GIF, a plain drawable, and a GIF's frame as a Bitmap. getInstance hands out one shared
 * instance. The engine keeps no state of its own, so each call builds its Glide request from the
 * Context it is given.
 */
package com.example.myapplication.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
    public GlideEngine() {
    }

    /**
     * Holder idiom: the JVM initialises this class, and so creates INSTANCE, only on the first
     * getInstance call, and it runs that initialisation only once.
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
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int maxWidth, int maxHeight) throws Exception {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(uri);
        // submit starts the request at the given target size and returns at once. get() then
        // blocks the calling thread until the Bitmap is ready and throws if the load fails, so
        // this method must run off the main thread.
        FutureTarget<Bitmap> futureTarget = requestBuilder.submit(maxWidth, maxHeight);
        return futureTarget.get();
    }

    /**
     * 加载 GIF，带淡入效果
     */
    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(uri);
        // 300 ms fade; cross-fading stays off, so the old image is not faded out.
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
        // into() ties the request to the view and replaces any earlier Glide request for that
        // view.
        requestBuilder.transition(transition).into(imageView);
    }

    /**
     * 加载图片，带淡入效果
     */
    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable().load(uri);
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(300);
        requestBuilder.transition(transition).into(imageView);
    }

    /**
     * 以 Bitmap 方式加载图片
     */
    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Unlike loadGif and loadPhoto, no transition options are set here.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }
}
