/*
 * Wraps a click listener so a click is forwarded only when at least minInterval ms (250 by
 * default) have passed since the last forwarded click; quicker clicks go to rapidClickListener
 * when one is set.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.view.View;

/**
 * 点击防抖：与上次点击间隔小于 minInterval 的点击不转发，改为通知 rapidClickListener
 */
public class DebouncedClickListener implements View.OnClickListener{

    public long lastClickTime = 0L;

    public View.OnClickListener delegate;

    public long minInterval = 250L;

    public RapidClickListener rapidClickListener;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime >= minInterval) {
            delegate.onClick(v);
            // The time is taken after the delegate returns, and rejected clicks leave it
            // unchanged.
            lastClickTime = System.currentTimeMillis();
        } else {
            if (rapidClickListener != null) {
                rapidClickListener.onRapidClick();
            }
        }
    }

    public interface RapidClickListener {
        void onRapidClick();
    }
}
