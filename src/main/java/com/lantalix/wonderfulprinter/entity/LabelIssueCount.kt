/*
 * Holds one label's count, id, name and type as a single immutable value.
 */
package com.lantalix.wonderfulprinter.entity

data class LabelIssueCount(val count: Int, val id: Int, val name: String, val type: Int)
