/*
 * Load states a paged source reports, which drive the refresh header and empty view.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.fans

enum class NetworkStatus {
    /**
     * 加载中
     */
    INITIAL_LOADING,

    /**
     * 空空如也
     */
    INITIAL_EMPTY,

    /**
     * 加载更多
     */
    LOADING,


    /**
     * 加载完成
     */
    LOADED,

    /**
     * 加载失败
     */
    FAILED,

    /**
     * 全部完成
     */
    COMPLETED,
}
