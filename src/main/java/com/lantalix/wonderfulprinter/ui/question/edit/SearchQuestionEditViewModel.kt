/*
 * Holds the state and bitmap helpers for the search-question edit page. The printer width starts
 * from the printer SDK, and the custom paper length is exposed as LiveData. getBitmapRects cuts a
 * tall bitmap into vertical bands using fractional split positions. getCombinedBmp widens a bitmap
 * to a whole multiple of the print width.
 */
package com.lantalix.wonderfulprinter.ui.question.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.kotlin.extent.isNull

/**
 * 搜题打印页面 ViewModel
 */
class SearchQuestionEditViewModel : BaseViewModel() {
    /**
     * 横版竖版HTML
     */
    val verticalPaths = ArrayList<String>()
    val horizontalPaths = ArrayList<String>()

    /**
     * 打印宽度
     */
    val paperWidth = MutableLiveData<Int>(PrinterManager.getPixelWidth())

    /**
     * 打印方向
     */
    var orientation = 1

    /**
     * 自合卷长度修改
     */
    var customPaperLength = MutableLiveData<Int>()
    /**
     * The IntRange annotation is only a lint hint and is not checked at runtime. The value is
     * written only when it is unset or has changed, so observers are not notified again for the
     * same length.
     */
    fun changePaperLength(@IntRange(from = 5, to = 30) paperLength: Int) {
        if (customPaperLength.value.isNull()) {
            customPaperLength.value = paperLength
        } else if (customPaperLength.value != paperLength) {
            customPaperLength.value = paperLength
        }
    }


    /**
     * Split positions are treated as fractions of the height. For example, height 1000 and
     * positions [0.3, 0.7] give bands 0–300, 300–700 and 700–1000. The last band is always added,
     * so no split positions yields one full-height rect, and the result is never null.
     */
    fun getBitmapRects(bmp: Bitmap, heightPerSection: Int): List<Rect>? {
        val bmpWidth = bmp.width
        val bmpHeight = bmp.height
        val result = arrayListOf<Rect>()
        var lastSplitPositionNum = 0
        val splitPositions = BitmapImageUtils.getSplitPositions(bmp, heightPerSection)
        splitPositions.forEach {
            val top = lastSplitPositionNum
            val bottom = (it * bmpHeight).toInt()
            result.add(Rect(0, top, bmpWidth, bottom))
            lastSplitPositionNum = bottom
        }
        result.add(Rect(0, lastSplitPositionNum, bmpWidth, bmpHeight))
        return result
    }

    /**
     * Pads the width up to the next multiple of printWidth, which must be positive. For example,
     * width 500 and printWidth 384 give (1+1)*384 = 768. When no padding is needed, the same
     * instance is returned.
     */
    fun getCombinedBmp(bmp: Bitmap, printWidth: Int): Bitmap {
        var result = bmp
        if (bmp.width % printWidth > 0) {
            val bitmapColor = Bitmap.createBitmap((bmp.width / printWidth + 1) * printWidth, bmp.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapColor)
            canvas.drawColor(Color.WHITE)
            // The source is drawn at x = 768 - 500 = 268, so it sits flush right with white
            // filling the left side.
            canvas.drawBitmap(bmp, bitmapColor.width - bmp.width.toFloat(), 0.toFloat(), null)
            // The input bitmap is recycled whenever a padded copy is made, so callers must use
            // only the returned bitmap afterwards.
            bmp.recycle()
            result = bitmapColor
        }
        return result
    }
}
