/*
 * Extends StickerStatus with the state of a table sticker: grid size, per-cell and total pixel
 * size, cell contents keyed by Int, table and paper orientation, and text size.
 */
package com.lantalix.wonderfulprinter.entity

import com.blankj.utilcode.util.SizeUtils

class LantalixTableStatus : StickerStatus() {

    /**
     * 当前表格每个单元格的宽高
     */
    var mCurrentTableItemWidth = 0
    var mCurrentTableItemHeight = 0
    /**
     * 当前表格总宽高
     */
    var viewWidth = 0
    var viewHeight=0

    /**
     * 表格内容存放
     */
    var mEntityMap = hashMapOf<Int, LantalixTableSingleItemEntity>()
    /**
     * Default grid is 2 rows by 3 columns.
     */
    var rowCount = 2
    var columnCount = 3

    var tableOrientationIsVertical: Boolean = false

    /**
     * 是否是纸张方向垂直
     */
    var paperOrientationIsVertical: Boolean = true

    /**
     * 文字字体大小
     */
    var textFontSize: Float = SizeUtils.sp2px(15f)*1.0f
}
