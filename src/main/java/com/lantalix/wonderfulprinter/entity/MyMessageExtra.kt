/*
 * Carries the single has_clock_in_today flag as an immutable data class.
 */
package com.lantalix.wonderfulprinter.entity

data class MyMessageExtra(
    val has_clock_in_today: Boolean
)
