/*
 * Enumerates two picture modes: black-and-white and gray.
 */
package com.lantalix.wonderfulprinter.ui.editpicture

enum class PicMode {
    BlackWhite,
    Gray
}
