/*
 * Holds one feedback tag: an integer status, a theme label and its theme id.
 */
package com.lantalix.wonderfulprinter.entity

data class FeedbackTagEntity(
    val status: Int,
    val theme: String,
    val theme_id: Int
)
