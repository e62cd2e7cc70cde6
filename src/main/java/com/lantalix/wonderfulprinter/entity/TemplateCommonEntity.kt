/*
 * Holds one common template record whose fields match TemplateCalendarEntity one for one, but the
 * generated equals checks the type, so the two classes never compare equal.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

/**
 * Leaving out isRecentUse at construction sets it to false.
 */
data class  TemplateCommonEntity ( val id:Int,
                                   val language:Int,
                                   val name:String,
                                   val list_order:Int,
                                   val preview_image_url:String,
                                   val preview_width:Int,
                                   val preview_height:Int,
                                   val template:String,
                                   val created_at:String?,
                                   var is_new:Int,
                                   var isRecentUse: Boolean = false) : Serializable {
}
