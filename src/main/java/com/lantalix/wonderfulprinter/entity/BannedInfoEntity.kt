/*
 * Server record of per-function bans and the ban window, as time strings.
 */
package com.lantalix.wonderfulprinter.entity

data class BannedInfoEntity(
    val id: Int,
    val post: Int,
    val post_comment: Int,
    val send_friend_message: Int,
    val send_paper: Int,
    val feedback: Int,
    val start_at: String,
    val current_time: String,
    val stop_at: String
)
