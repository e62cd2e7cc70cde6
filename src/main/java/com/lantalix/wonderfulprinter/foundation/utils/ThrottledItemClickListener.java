/*
 * Wraps an adapter item-click listener. A click that comes less than intervalMillis (500 ms by
 * default) after the last forwarded click is dropped, and the optional callback is told instead.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ThrottledItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public long lastClickTime = 0;
    public long intervalMillis = 500; // 间隔毫秒数
    public BaseQuickAdapter.OnItemClickListener mListener;
    public ThrottleCallback callback;

    public interface ThrottleCallback {
        void onThrottled();
    }

    public ThrottledItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();

        // Dropped clicks leave lastClickTime alone. With the default 500 ms, clicks at 0, 499 and
        // 500 ms are forwarded, dropped and forwarded in turn.
        if (currentTime - lastClickTime >= intervalMillis) {
            // 点击间隔超过指定的毫秒数，触发onItemClick事件
            mListener.onItemClick(adapter, view, position);

            // 更新上次点击时间
            lastClickTime = System.currentTimeMillis();
        } else {
            // 点击间隔太短，触发快速点击回调
            if (callback != null) {
                callback.onThrottled();
            }
        }
    }
}
