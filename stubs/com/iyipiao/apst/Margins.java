/* Stand-in for the AdvancedPagerSlidingTabStrip's Margins (iyipiao fork, not served by any registry): margins in pixels. */
package com.iyipiao.apst;

/**
 * 标签内容或小红点的外边距（像素）。
 */
public class Margins {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
