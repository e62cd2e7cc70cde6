/*
 * Pairs a list of PicItemEntity with a float weight; Serializable.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

data class RowColumnEntity(val data: ArrayList<PicItemEntity>, val weight: Float):Serializable
