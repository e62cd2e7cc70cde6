package com.lantalix.wonderfulprinter.entity

//首页实体类
data class HomeFuncEntity(
    val funcNameResId: Int,
    val imgResId: Int,
    val clickListener: (() -> Unit) ,
    var isNew: Boolean = false
)
