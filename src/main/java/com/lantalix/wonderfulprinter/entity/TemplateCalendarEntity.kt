/*
 * Holds one calendar template record in a Serializable data class; every field is fixed except
 * is_new and isRecentUse, and only created_at may be null.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

/**
 * Both vars are constructor properties, so changing either one changes the results of equals and
 * hashCode.
 */
data class TemplateCalendarEntity ( val id:Int,
                                    val language:Int,
                                    val name:String,
                                    val list_order:Int,
                                    val preview_image_url:String,
                                    val preview_width:Int,
                                    val preview_height:Int,
                                    val template:String,
                                    val created_at:String?,
                                    var is_new:Int,
                                    var isRecentUse: Boolean = false): Serializable {
}
