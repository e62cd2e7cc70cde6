package com.lantalix.wonderfulprinter.entity

/**
 * 直播推送实体类
 */
//预告和开播推送：含有action=1
// status=0 预告，status=1 开播
//跳转参数 action_param=目标链接
//跳转类型 action=1，
data class LiveEntity(
    val estimate_start_time: String,
    val status: Int,
    val target_url: String,
    val action: Int,
    val action_param: String
)
