/*
 * Immutable type and id pair, Serializable so it can go wherever java.io.Serializable is required.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

data class PaperPrintEntity(
    val type: String,
    val id: Int
) : Serializable
