package com.lantalix.wonderfulprinter.foundation.utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Toast Utils
 */

public class ToastHelper {

    /**
     * Show toast by resId
     *
     * @param resId resId
     */
    public static void showToastRes(@StringRes int resId) {
        // Both methods only forward to ToastUtils; resId must be a string resource.
        ToastUtils.showShort(resId);
    }

    /**
     * 显示Toast,输入为字符串
     */
    public static void showToast(CharSequence text) {
         ToastUtils.showShort(text);
    }
}
