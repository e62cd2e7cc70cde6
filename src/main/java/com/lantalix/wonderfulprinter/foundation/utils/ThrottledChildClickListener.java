/*
 * Wraps an adapter child-click listener. A click that comes less than intervalMillis (500 ms by
 * default) after the last forwarded click is dropped, and the optional callback is told instead.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ThrottledChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public long lastClickTime = 0;
    public long intervalMillis = 500; // 间隔毫秒数
    public BaseQuickAdapter.OnItemChildClickListener mListener;
    public ThrottleCallback callback;
    public interface ThrottleCallback {
        void onThrottled();
    }

    public ThrottledChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();

        // Only forwarded clicks reset lastClickTime, which starts at 0, so the first click always
        // passes. Clicks at 0, 300 and 600 ms: the first is forwarded, the second dropped, the
        // third forwarded.
        if (currentTime - lastClickTime >= intervalMillis) {
            // 点击间隔超过指定的毫秒数，触发onItemChildClick事件
            mListener.onItemChildClick(adapter, view, position);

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
