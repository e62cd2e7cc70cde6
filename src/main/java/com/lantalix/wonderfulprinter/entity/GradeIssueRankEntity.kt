package com.lantalix.wonderfulprinter.entity

/**
 * 用户错题分析界面
 */
data class GradeIssueRankEntity(
    val rank: Int,
    val subjects: List<UserWrongBookEntity>?
)
