package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

/**
 * 可序列化的矩形
 */
class SerializableRectF(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) : Serializable
