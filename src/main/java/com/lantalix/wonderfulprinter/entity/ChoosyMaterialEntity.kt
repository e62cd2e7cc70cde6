/*
 * Data class holding one material item's id, image, title, creation time and view count.
 */
package com.lantalix.wonderfulprinter.entity

data class ChoosyMaterialEntity(
        val id: Int,
        val created_at: String,
        val image: String,
        val title: String,
        val views: Int
)
