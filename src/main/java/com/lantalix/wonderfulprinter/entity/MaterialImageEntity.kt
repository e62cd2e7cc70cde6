/*
 * Holds an image's height and width together with its full and preview URLs.
 */
package com.lantalix.wonderfulprinter.entity

data class MaterialImageEntity(
    val height: Int,
    val width: Int,
    val url: String,
    val preview_url: String
)
