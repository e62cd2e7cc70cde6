/*
 * Adds a LiveWidget to a FrameLayout with the params from getInitialLayoutParam.
 */
package com.lantalix.wonderfulprinter.widget

import android.widget.FrameLayout

/**
 * 添加LiveWidget到FrameLayout中
 */
fun LiveWidget.addWidgetToContainer(container: FrameLayout) {
    container.addView(this, getInitialLayoutParam())
}
