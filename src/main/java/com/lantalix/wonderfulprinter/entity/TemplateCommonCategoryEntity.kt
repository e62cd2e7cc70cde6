/*
 * Holds one template category record in a Serializable data class, and is_new is the only field
 * that can change after construction.
 */
package com.lantalix.wonderfulprinter.entity

import java.io.Serializable

data class TemplateCommonCategoryEntity( val id : Int,
                                         val language:Int,
                                         val name:String,
                                         val layout:Int,
                                         val print_type_id:Int,
                                         var is_new:Int) : Serializable {
}
