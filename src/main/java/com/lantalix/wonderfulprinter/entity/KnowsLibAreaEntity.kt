/*
 * Deprecated area record with id, names and a mutable isSelect flag defaulting to false.
 */
package com.lantalix.wonderfulprinter.entity

@Deprecated("")
data class KnowsLibAreaEntity(
    val id: Int,
    val name: String,
    val short_name: String,
    var isSelect: Boolean = false
)
