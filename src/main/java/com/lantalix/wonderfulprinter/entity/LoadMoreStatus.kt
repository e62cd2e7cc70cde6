package com.lantalix.wonderfulprinter.entity

/**
 * 加载更多出错时显示的内容状态
 *
 */
enum class LoadMoreStatus {
    /**
     * Reordering these constants changes their ordinal values and any ordinal-based comparison.
     */
    Success,    //加载成功
    Fail,   //加载失败，可以点击重置
    NoMoreData, //没有数据
}
