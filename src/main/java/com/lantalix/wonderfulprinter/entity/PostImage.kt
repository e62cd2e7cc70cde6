/*
 * Holds one image record of a post, with full and preview URLs.
 */
package com.lantalix.wonderfulprinter.entity

data class PostImage(
    val id: Int,
    val image_id: Int,
    val image_url: String,
    val post_id: Int,
    val preview_image_url: String,
    val created_at:String
)
