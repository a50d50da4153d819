// Stand-in for MagicIndicator: the edges of a title's text a badge can be placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * Only two of MagicIndicator's anchors are here; the library also has the view's own edges, the
 * other content edges and the centres.
 */
public enum BadgeAnchor {
    /** Horizontal: the right edge of the title's text. */
    CONTENT_RIGHT,
    /** Vertical: the top edge of the title's text. */
    CONTENT_TOP
}
