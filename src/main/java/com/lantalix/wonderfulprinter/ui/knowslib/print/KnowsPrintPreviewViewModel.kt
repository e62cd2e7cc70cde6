/*
 * Holds the print width and paper length as LiveData for a print preview, with helpers that cut a
 * tall bitmap into horizontal bands, pad it to the print width and recycle cut bands. The width is
 * set at construction, so each later unwrap of printWidth depends on init having run first.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import repository.KnowsLibRepository

class KnowsPrintPreviewViewModel : BaseViewModel() {
    val printWidth = MutableLiveData<Int>()
    val printLength = MutableLiveData<Int>()
    /**
     * Bands owned by this model; releaseHorizontalBitmaps recycles each one not yet recycled and
     * empties the list.
     */
    var horizontalBitmaps: MutableList<Bitmap> = ArrayList()

    val repository = KnowsLibRepository()
    init {
        initPrintWidth()
    }

    fun calculatePrintLength(bmpWidth: Int, bmpHeight: Int) {
        // Scales the height to the print width, then divides by the printer's bytes per line: a
        // 624x1000 image at width 1248 is scaled by 2, giving 2000 divided by getBytesPerLine().
        printLength.value =
            Math.round(bmpHeight * 1f / ((bmpWidth * 1.0f) / printWidth.value!!) / PrinterManager.getBytesPerLine())
    }

    fun getBitmapRects(bitmap: Bitmap, heightPerSection: Int): List<Rect>? {
        val bitmapWidth: Int = bitmap.width
        val bitmapHeight: Int = bitmap.height

        val list: MutableList<Rect> = ArrayList<Rect>()

        val splitPositions: FloatArray =
            BitmapImageUtils.getSplitPositions(bitmap, heightPerSection)

        // Each split fraction times the height ends one band and starts the next: height 1000 with
        // [0.3, 0.7] gives 0–300 and 300–700, and the last band, 700–1000, is added after the
        // loop. With no positions, the whole bitmap is one band.
        var preSectionEndY = 0
        for (splitPosition in splitPositions) {
            val currSectionEndY = (bitmapHeight * splitPosition).toInt()
            list.add(
                Rect(
                    0,
                    preSectionEndY,
                    bitmapWidth,
                    currSectionEndY
                )
            )
            preSectionEndY = currSectionEndY
        }

        list.add(Rect(0, preSectionEndY, bitmapWidth, bitmapHeight))
        return list
    }


    fun getCombinedBmp(bmp: Bitmap): Bitmap {
        var srcBmp = bmp
        // A width that is a multiple of printWidth is returned unchanged. Any other width is drawn
        // right-aligned on a white canvas printWidth wide, so 1000 at 1248 starts at x=248. The
        // input is recycled, so callers must use only the result.
        if (srcBmp.width % (printWidth.value!!) != 0) {
            //不能被整除
            val newBmp =
                Bitmap.createBitmap(
                    printWidth.value!!, srcBmp.height,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(newBmp)
            canvas.drawColor(Color.WHITE) //将画布背景设置为白色
            canvas.drawBitmap(srcBmp, (newBmp.width - srcBmp.width).toFloat(), 0f, null)
            srcBmp.recycle()
            srcBmp = newBmp
        }

        return srcBmp
    }

    fun initPrintWidth() {
        if (PrinterManager.isL3Serials()) {
            // L3 printers use a stored width that defaults to 1248; other printers read the width
            // from PrinterStateManager.
            printWidth.value = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        } else {
            printWidth.value = PrinterStateManager.getPrinterWidth()
        }
    }

    /**
     * 释放切分好的bitmap
     */
    fun releaseHorizontalBitmaps() {
        if (horizontalBitmaps.isEmpty()) {
            return
        }
        for(bitmap in horizontalBitmaps){
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        horizontalBitmaps.clear()
    }


    fun updateQuestionPrintCount(questionId: Int) {
        // An id of 0 is skipped. The request is tied to autoDispose, and its result is ignored.
        if (questionId == 0) {
            return
        }
        autoDispose(repository.updateQuestionPrintCount(questionId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe())
    }
}
