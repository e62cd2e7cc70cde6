/*
 * Declares three constants, VERTICAL, HORIZONTAL and SENDPAPER, with no other members.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

enum class EditPaperScene{
    VERTICAL,HORIZONTAL,SENDPAPER
}
