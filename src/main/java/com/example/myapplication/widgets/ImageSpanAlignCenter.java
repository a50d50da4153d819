/*
 * Draws an image in a text line, centered vertically on the text. The drawable is sized from the
 * paint's font metrics and cached weakly. getSize reports the drawable's width but keeps the
 * line's text metrics, so the icon never makes the line taller. draw centers the drawable between
 * the ascent and descent lines. When the span's text has been replaced by an ellipsis character,
 * the text is drawn instead of the image.
 */
package com.example.myapplication.widgets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 使图标和文字垂直居中
 */
public class ImageSpanAlignCenter extends ImageSpan {

    protected ImageSpanAlignCenter() {
        super((Bitmap) null);
    }

    /**
     * Held weakly, so the drawable can be collected and is then rebuilt on the next
     * getCachedDrawable call.
     */
    public WeakReference<Drawable> cachedDrawable;
    public static final char[] ELLIPSIS_CHARS = {'…'};
    public static final char[] TWO_DOT_LEADER_CHARS = {'‥'};

    /**
     * Returns the cached drawable, or fetches getDrawable() again and sets square bounds of 1.5
     * times the paint's line spacing. For example, a line spacing of 40 gives bounds of 60 by 60.
     * The size is fixed when the drawable is cached, so a later change of paint size has no effect
     * until the cache is cleared.
     */
    public final Drawable getCachedDrawable(Paint paint) {
        Drawable d = null;

        if (cachedDrawable != null) {
            d = cachedDrawable.get();
        }

        if (d == null) {
            d = getDrawable();
            Rect rect = new Rect(0, 0, (int) (paint.getFontMetricsInt(null) * 1.5f), (int) (paint.getFontMetricsInt(null) * 1.5f));
            d.setBounds(rect);

            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable(paint);
        Rect rect = d.getBounds();

        // Copies the paint's own metrics into fm, so the line height stays that of the text rather
        // than the icon.
        if (fm != null) {
            Paint.FontMetricsInt pfm = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(pfm);
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return rect.right;
    }

    @Override
    /*
     * 若隐藏则用text去绘制。
     */
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        int fontHeight = 0;
        // The span's text begins with an ellipsis or two-dot leader when layout has ellipsized it.
        // In that case the text itself is drawn.
        String str = text.toString().substring(start, end);
        //若隐藏则用text去绘制。
        if (ImageSpanAlignCenter.ELLIPSIS_CHARS[0] == str.charAt(0) || ImageSpanAlignCenter.TWO_DOT_LEADER_CHARS[0] == str.charAt(0)) {
            canvas.save();
            canvas.drawText(str, x, y, paint);
        } else {
            Drawable d = getCachedDrawable(paint);
            canvas.save();
            Paint.FontMetricsInt fmi = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fmi);
            fontHeight = fmi.descent - fmi.ascent;
            // The drawable's middle sits on the middle of the text, halfway between the ascent
            // and descent lines.
            canvas.translate(x, y + fmi.ascent + (fontHeight - d.getBounds().height()) / 2);
            d.draw(canvas);
        }

        // Pairs with the save() made in either branch.
        canvas.restore();
    }

}
