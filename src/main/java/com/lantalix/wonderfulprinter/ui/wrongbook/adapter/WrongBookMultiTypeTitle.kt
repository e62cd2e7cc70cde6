/*
 * Multi-type list item that carries only a title string.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

data class WrongBookMultiTypeTitle(
    val title: String
) : IWrongBookMultiTypeInterface
