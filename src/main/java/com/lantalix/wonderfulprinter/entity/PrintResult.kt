package com.lantalix.wonderfulprinter.entity

/**
 * 打印返回的结果
 */
data class PrintResult(
    val isStateNormal: Boolean,
    val printSuccess: Boolean
)
