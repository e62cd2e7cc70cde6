/*
 * Describes one listed material: id, print and view counts, optional images and its user.
 */
package com.lantalix.wonderfulprinter.entity

data class OverseaMaterialSquareListEntity(
    val id: Int,
    val print_count: Int,
    val view_count: Int,
    val image_list: List<MaterialImageEntity>?,
    val user: UserBean
)
