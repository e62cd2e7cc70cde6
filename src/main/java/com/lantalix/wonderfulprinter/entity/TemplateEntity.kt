/*
 * Bundles a preview path, an isRow flag, a count and a RowColumnEntity list into one Serializable
 * value.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable
import java.util.ArrayList

data class TemplateEntity (val previewPath: String, val isRow: Boolean,val count: Int,val rowColumnData: ArrayList<RowColumnEntity>): Serializable {


}
