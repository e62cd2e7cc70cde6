package com.lantalix.wonderfulprinter.ui.scanningmanuscripts;

import androidx.annotation.StringRes;

import java.util.List;

/**
 * 加载图片回调
 *
 */
public interface LoadBitmapCallBack<T> {
    /**
     * 加载成功
     */
    void success(List<T> tList);

    /**
     * 加载失败
     */
    void error(@StringRes int resId);
}
