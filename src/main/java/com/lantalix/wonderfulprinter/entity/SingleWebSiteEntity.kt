/*
 * Immutable value for one website entry and its group id.
 */
package com.lantalix.wonderfulprinter.entity

data class SingleWebSiteEntity(
    val id: Int,
    val title: String,
    val url: String,
    val icon: String,
    val group_id: Int
) {}
