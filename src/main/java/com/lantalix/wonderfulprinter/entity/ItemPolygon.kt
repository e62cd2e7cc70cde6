/*
 * Holds a rectangle's position and size as nullable integers, so any may be absent.
 */
package com.lantalix.wonderfulprinter.entity

class ItemPolygon(
    var Height: Int?,
    var Width: Int?,
    var X: Int?,
    var Y: Int?
)
