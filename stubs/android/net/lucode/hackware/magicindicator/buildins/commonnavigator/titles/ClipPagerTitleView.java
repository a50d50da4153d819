// Stand-in for MagicIndicator: a title that draws its text centred in one colour (the app sets only
// the text and its colour); selection shows as the view's selected state. It reports where the text
// lies, so a badge can be placed against it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends View implements IMeasurablePagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";

    public ClipPagerTitleView(Context context) {
        super(context);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int textColor) {
        paint.setColor(textColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureText();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = getPaddingLeft() + Math.round(paint.measureText(text)) + getPaddingRight();
        int height = getPaddingTop() + Math.round(metrics.descent - metrics.ascent) + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2f;
        float baseline = (getHeight() - metrics.descent - metrics.ascent) / 2f;
        canvas.drawText(text, x, baseline, paint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        return (getWidth() - Math.round(paint.measureText(text))) / 2;
    }

    @Override
    public int getContentTop() {
        measureText();
        return getHeight() / 2 - textBounds.height() / 2;
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + Math.round(paint.measureText(text));
    }

    @Override
    public int getContentBottom() {
        measureText();
        return getHeight() / 2 + textBounds.height() / 2;
    }

    private void measureText() {
        paint.getTextBounds(text, 0, text.length(), textBounds);
    }
}
