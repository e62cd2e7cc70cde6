/*
 * Groups PostImage items under a year and month, with an optional mark.
 */
package com.lantalix.wonderfulprinter.entity

data class PersonalImageGroup(
    val year: String?,
    val month: String?,
    val list: MutableList<PostImage>?,
    val mark: String? = null
)
