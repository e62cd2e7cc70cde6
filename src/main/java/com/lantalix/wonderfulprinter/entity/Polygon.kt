/*
 * Holds a mutable pair of nullable X and Y integers.
 */
package com.lantalix.wonderfulprinter.entity

class Polygon(
    var X: Int?,

    var Y: Int?
)
