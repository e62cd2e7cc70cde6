/*
 * Forwards a click to the delegate only when more than intervalMillis have passed since the last
 * forwarded click.
 */
package com.lantalix.wonderfulprinter.widget;

import android.view.View;

public class ThrottleClickListener implements View.OnClickListener {

    public long intervalMillis;
    public View.OnClickListener delegate;
    /**
     * Static, so all instances share one timestamp: a click forwarded by any listener blocks every
     * other listener for its interval.
     */
    public static long lastClickTime = 0;

    public ThrottleClickListener(View.OnClickListener delegate, long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Also forwards when the clock reads at or before the stored time, for example after the
        // system clock moves back.
        if (System.currentTimeMillis() <= lastClickTime ||
            System.currentTimeMillis() - lastClickTime > intervalMillis) {
            delegate.onClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
