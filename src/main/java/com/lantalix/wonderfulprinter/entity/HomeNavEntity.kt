/*
 * One home navigation entry: action with parameter, image URL, order_list and status.
 */
package com.lantalix.wonderfulprinter.entity

data class HomeNavEntity(
    val action: String,
    val action_param: String,
    val id: Int,
    val image_url: String,
    val order_list: Int,
    val status: Int
)
