// Stand-in for MagicIndicator: where one title sits in the navigator, handed to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Unlike MagicIndicator's class, whose fields carry an m prefix, this one holds no content-edge
 * bounds, only the title's own.
 */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public int width() {
        return right - left;
    }
}
