/*
 * Pairs a picture path with a float weight and is Java-serializable.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

data class PicItemEntity(
    val picPath: String,
    val weight: Float
) : Serializable
