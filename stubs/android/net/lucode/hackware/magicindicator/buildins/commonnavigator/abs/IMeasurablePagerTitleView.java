// Stand-in for MagicIndicator: a title that can tell where its content (the text) lies inside it,
// so badges can be placed against the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
