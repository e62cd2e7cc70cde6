// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), not served by any registry.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves with the content while the layout is pulled. */
public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0, true);
    public static final SpinnerStyle Scale = new SpinnerStyle(1, true);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(2, false);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(3, true);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(4, true);

    public final int ordinal;
    public final boolean front;

    protected SpinnerStyle(int ordinal, boolean front) {
        this.ordinal = ordinal;
        this.front = front;
    }
}
