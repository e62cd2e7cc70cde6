/*
 * Holds one detected text item in which every field is a nullable var, and WordCoordPoint and
 * Words hold untyped List<Any> elements.
 */
package com.lantalix.wonderfulprinter.entity

class TextDetection(

    var AdvancedInfo: String?,
    var Confidence: Int?,
    var DetectedText: String?,
    var ItemPolygon: ItemPolygon?,
    var Polygon: List<Polygon>?,
    var WordCoordPoint: List<Any>?,
    var Words: List<Any>?
)
