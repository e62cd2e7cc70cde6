/*
 * Pairs two integer resource references for a filter's name and background.
 */
package com.lantalix.wonderfulprinter.entity

data class PictureFilterEntity(
    val filterNameRes: Int,
    val filterBackgroundRes: Int
)
