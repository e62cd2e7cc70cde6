/*
 * Immutable value holding a label's id, count and name.
 */
package com.lantalix.wonderfulprinter.entity

data class SearchMaterialLabel(val id: Int, val count: Int, val name: String)
