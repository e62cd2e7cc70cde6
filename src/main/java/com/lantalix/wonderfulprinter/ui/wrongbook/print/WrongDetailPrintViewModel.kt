/*
 * Prepares a wrong-question bitmap for printing, using the printWidth from BasePrintViewModel.
 * getBitmapRects splits the image into horizontal strips at the cut points chosen by
 * BitmapImageUtils, and getCombinedBmp pads a narrower image onto a white canvas of the print
 * width. horizontalBitmaps holds bitmaps filled by the caller, and releaseHorizontalBitmaps frees
 * them.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect

import com.lantalix.wonderfulprinter.foundation.base.BasePrintViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils

import repository.WrongBookRepository

/**
 * 错题详情打印
 */
class WrongDetailPrintViewModel : BasePrintViewModel() {
    var horizontalBitmaps = mutableListOf<Bitmap>()

    val repository = WrongBookRepository()
    /**
     * Split positions are treated as fractions of the height. With a height of 1000 and positions
     * [0.3, 0.7], the strips are 0–300, 300–700 and 700–1000. The final rect always reaches the
     * bottom, so n positions yield n+1 rects, and an empty list yields one full-size rect.
     */
    fun getBitmapRects(bitmap: Bitmap, heightPerSection: Int): List<Rect>? {
        val originWidth = bitmap.width
        val originHeight = bitmap.height
        val splitRects = mutableListOf<Rect>()
        var top = 0
        val positions = BitmapImageUtils.getSplitPositions(bitmap, heightPerSection)
        positions.forEachIndexed { _, scale ->
            val bottom = (scale * originHeight).toInt()
            splitRects.add(Rect(0, top, originWidth, bottom))
            top = bottom
        }
        splitRects.add(Rect(0, top, originWidth, originHeight))
        return splitRects
    }

    /**
     * 校正bitmap，处理成整纸打印
     */
    fun getCombinedBmp(bitmap: Bitmap): Bitmap {
        var tempCombinedBmp: Bitmap = bitmap
        // Padding happens only when the width is not a multiple of the print width. For example, a
        // 1000-wide image with a print width of 1248 goes onto a 1248-wide white canvas at x =
        // 248, which right-aligns it. An image exactly as wide as the print width is returned
        // unchanged.
        if (bitmap.width % printWidth.value!!.toInt() > 0) {
            tempCombinedBmp = Bitmap.createBitmap(printWidth.value!!.toInt(), bitmap.height, Bitmap.Config.ARGB_8888)
            // 白底上右对齐绘制原图
            val canvas = Canvas(tempCombinedBmp)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap,(tempCombinedBmp.width.toFloat() - bitmap.width.toFloat()),0f,null)
            // When a new bitmap is made, the input is recycled, so callers must use only the
            // returned bitmap afterwards.
            bitmap.recycle()
        }
        return tempCombinedBmp
    }

    fun releaseHorizontalBitmaps(){
        if (horizontalBitmaps.isNotEmpty()){
            // Bitmaps that are already recycled are skipped, and the list is cleared so it does
            // not keep references to freed bitmaps.
            horizontalBitmaps.forEach { if (!it.isRecycled) it.recycle() }
            horizontalBitmaps.clear()
        }
    }

    /**
     * 保存打印日志
     */
    fun savePrintLog(ids: String) {
        // Sends the ids through removeWrongBook, as the batch print model does. The response is
        // passed to onSavePrintLogResult and ignored.
        performRequestWithoutDialog(repository.removeWrongBook(ids)) { onSavePrintLogResult(it) }
    }

    companion object {
        /**
         * The print log response carries nothing the screen needs, so it is dropped.
         */
        @JvmStatic
        fun onSavePrintLogResult(result: Any?) {
        }
    }

}
