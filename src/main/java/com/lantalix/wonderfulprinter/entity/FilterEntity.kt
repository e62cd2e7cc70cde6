/*
 * Pairs an integer filterName with an ImageFilterType; both are mutable.
 */
package com.lantalix.wonderfulprinter.entity

data class FilterEntity constructor(var filterName: Int, var type: ImageFilterType)
