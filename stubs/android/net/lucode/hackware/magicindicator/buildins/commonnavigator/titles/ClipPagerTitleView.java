// Stand-in for MagicIndicator: a title that shows its text centred in one colour (the app sets only
// the text and its colour); selection shows as the view's selected state. It reports where the text
// lies, so a badge can be placed against it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class ClipPagerTitleView extends TextView implements IMeasurablePagerTitleView {
    private final Rect textBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context, null);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
    }

    /**
     * Empty here, and onEnter is too; in MagicIndicator, onEnter and onLeave advance a clip that
     * repaints the text in a second, clip colour as the scroll reaches it.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        return (getWidth() - textWidth()) / 2;
    }

    @Override
    public int getContentTop() {
        measureText();
        return getHeight() / 2 - textBounds.height() / 2;
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + textWidth();
    }

    @Override
    public int getContentBottom() {
        measureText();
        return getHeight() / 2 + textBounds.height() / 2;
    }

    private int textWidth() {
        return Math.round(getPaint().measureText(String.valueOf(getText())));
    }

    private void measureText() {
        String text = String.valueOf(getText());
        getPaint().getTextBounds(text, 0, text.length(), textBounds);
    }
}
