/*
 * Holds one table cell's text, bounds, row and column. The bounds are kept as a SerializableRectF,
 * since RectF itself is not Serializable, and each read returns a fresh RectF copy. setText marks
 * mItemTextUpdated. Equality compares text, position and bounds but ignores the focus flag.
 */
package com.lantalix.wonderfulprinter.entity

import android.graphics.RectF
import java.io.Serializable

class LantalixTableSingleItemEntity(
    rectF: RectF,
    text: String,
    var row: Int,
    var column: Int,
    var isFocusRegion: Boolean = false  //是否是客户关注的区域
) : Serializable {
    private var text: String = text

    private var region: SerializableRectF = SerializableRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)


    fun reset() {
        text = ""
        isFocusRegion = false
        column = 0
        row = 0
        region = SerializableRectF()
    }

    /**
     * This is set only by setText and never cleared here; reset leaves it unchanged.
     */
    var mItemTextUpdated: Boolean = false

    fun getText(): String {
        return text
    }

    fun setText(text: String) {
        this.text = text
        mItemTextUpdated = true
    }


    fun getRegion(): RectF {
        return RectF(region.left, region.top, region.right, region.bottom)
    }

    fun setRegion(rectF: RectF) {
        this.region = SerializableRectF(rectF.left, rectF.top, rectF.right, rectF.bottom)
    }

    fun isTheTableFirstItem(): Boolean {
        return row == 1 && column == 1
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else when (other is LantalixTableSingleItemEntity) {
            true -> {
                text == other.text && row == other.row && column == other.column &&
                        region.left == other.region.left && region.top == other.region.top &&
                        region.bottom == other.region.bottom && region.right == other.region.right
            }
            false -> false
        }
    }

    override fun hashCode(): Int {
        // The hash depends only on row and column, so equal cells share a hash; for example, row
        // 2, column 3 gives 23, and row 1, column 13 also gives 23.
        return row * 10 + column * 1
    }


    override fun toString(): String {
        return "left = ${region.left} right = ${region.right} top = ${region.top} bottom = ${region.bottom}  text = $text"
    }
}
