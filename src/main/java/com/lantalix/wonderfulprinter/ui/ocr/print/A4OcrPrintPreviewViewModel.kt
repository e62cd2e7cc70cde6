/*
 * Holds the picture path for the A4 OCR preview and produces two bitmaps from it. For display, it
 * makes a copy scaled to the screen width less 50dp. For printing, it wraps the unscaled original
 * in a Single.
 */
package com.lantalix.wonderfulprinter.ui.ocr.print

import android.graphics.Bitmap

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel

import kotlin.math.roundToInt

import io.reactivex.Single

import unnamed.isAlive

class A4OcrPrintPreviewViewModel : BaseViewModel() {

    var originBitmapPath: String = ""

    /**
     * Computed once, when the view model is constructed.
     */
    val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50F)

    fun getContentBitmap(block: (bitmap: Bitmap) -> Unit) {
        if (originBitmapPath.isEmpty()) {
            return
        }
        ImageUtils.getSize(originBitmapPath).let {
            //按照比例缩放
            val widthHeightRatio = it[1] * 1F / it[0]
            ImageUtils.getBitmap(originBitmapPath, width, (widthHeightRatio * width).roundToInt())?.run {
                // The callback runs only when a bitmap was decoded and isAlive() is true.
                if (isAlive()) {
                    block(this)
                }
            }
        }
    }

    /**
     * Each read creates a new Single that decodes the file at subscription.
     */
    val printBitmap: Single<Bitmap>
        get() = Single.create {
            //原始图片
            it.onSuccess(ImageUtils.getBitmap(originBitmapPath))
        }

}
