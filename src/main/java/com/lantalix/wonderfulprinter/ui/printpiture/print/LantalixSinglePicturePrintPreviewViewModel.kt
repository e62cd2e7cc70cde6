/*
 * Holds the print settings for one picture and turns the image at originPicturePath into a preview
 * bitmap and into print bitmaps scaled to the printer width. calculationPrintPreviewHeight derives
 * a preview height from the image's aspect ratio and printer line data. getPreviewBitmap processes
 * a copy at page width according to the print mode inside a Single. getPrintBitmap either cuts a
 * cached full-size bitmap into fenceLineCount columns or loads the whole picture. Set
 * originPicturePath before any of these calls, and set gpuImage before a non-Text preview; the
 * cached bitmap is recycled in onCleared.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.print

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.os.SystemClock

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2

import app.imaging.BitmapProcessor

import jp.co.cyberagent.android.gpuimage.GPUImage

import kotlin.math.roundToInt

import unnamed.isAlive
import unnamed.isDead
import unnamed.recycleIfAlive

import io.reactivex.Single

class LantalixSinglePicturePrintPreviewViewModel : BaseViewModel() {
    /**
     * Used only by the non-Text branch of getPreviewBitmap; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gpuImage: GPUImage

    var mBitmapPreviewHeight: Int = 0

    /**
     * Written by calculationPrintPreviewHeight and used by getPrintBitmap as the width every print
     * bitmap is scaled to, so calculationPrintPreviewHeight must run first.
     */
    var mPrinterWidth: Int = 0

    // 屏幕宽度减去 44dp 的边距
    var pageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44f)

    var printCount: Int = 1
    /**
     * Any value above 1 makes getPrintBitmap slice the picture into this many vertical columns;
     * the index passed there is expected in 0 until fenceLineCount.
     */
    var fenceLineCount: Int = 1
    var originPicturePath = ""
    var printModel: PrintMode = PrintMode.Halftone

    /**
     * 计算预览界面的高度
     */
    fun calculationPrintPreviewHeight(
        mPrinterWidth: Int = 384,
        finishCallback: (() -> Unit)? = null
    ) {
        this.mPrinterWidth = mPrinterWidth

        // 图像宽度与打印宽度之比
        val bitmapSize = ImageUtils.getSize(originPicturePath)
        // Example: a 1536×2048 image on a 384-wide printer gives a ratio of 4, so the printed
        // content height is 2048 / 4 = 512.
        val originRatio = bitmapSize[0] * 1F / mPrinterWidth

        // 图像经过处理后实际打印内容高度
        val printerBitmapHeight = bitmapSize[1] / originRatio

        // 实际打印内容的行数
        val lineCount = printerBitmapHeight / PrinterManager.getBytesPerLine()
        // Only NaN aborts here, for example when a 0×0 size gives 0/0; in that case the height is
        // not updated and the callback is not invoked.
        if (lineCount.isNaN()) return

        // 行数取整后加上 speedLevel 得到预览高度
        val paperLength = lineCount.roundToInt() + PrinterManager.getSpeedLevel()

        val mBitmapPreviewHeight: Int = paperLength
        this.mBitmapPreviewHeight = mBitmapPreviewHeight

        // The callback runs only after mBitmapPreviewHeight is stored, so the caller can read it
        // inside the callback.
        finishCallback?.invoke()
    }


    override fun onCleared() {
        // The isInitialized check is needed because reading an unassigned lateinit property
        // throws.
        if (::printBigPictureBitmap.isInitialized && printBigPictureBitmap.isAlive()) {
            printBigPictureBitmap.recycleIfAlive()
        }

        super.onCleared()
    }


    /**
     * Full-resolution copy of the picture, loaded lazily and reused across getPrintBitmap calls
     * for the separate columns.
     */
    private lateinit var printBigPictureBitmap: Bitmap

    /**
     * 提供预览Bitmap
     */
    fun getPreviewBitmap(): Single<Bitmap> {
        // The body runs on each subscription, on whatever scheduler the subscriber supplies.
        return Single.create { emitter ->
            if (originPicturePath.isEmpty()) {
                emitter.onError(Throwable("originPicturePath is empty"))
                return@create
            }

            val bitmapSize = ImageUtils.getSize(originPicturePath)
            // The requested height keeps the aspect ratio, for example 1000×2000 at a pageWidth of
            // 980 gives 1960.
            val bitmap = ImageUtils.getBitmap(
                originPicturePath,
                pageWidth,
                (bitmapSize[1] * 1F / bitmapSize[0] * pageWidth).roundToInt(),
            )

            if (bitmap.isDead()) {
                emitter.onError(Throwable("is unsafe bitmap"))
                return@create
            }

            val localFile = if (printModel == PrintMode.Text) {
                // Integer division happens first: a width of 980 gives 24 * 1.2 = 28.8, which
                // truncates to 28.
                BitmapProcessor.adaptiveThreshold(bitmap, ((bitmap.width / 40) * 1.2).toInt())
            } else {
                // Joining uptime and wall-clock milliseconds keeps each temporary JPEG name
                // distinct between calls.
                val path =
                    PathUtils.getExternalAppCachePath() + "/halftoneFolder/" + SystemClock.uptimeMillis() + "-" + System.currentTimeMillis() + ".jpg"
                ImageUtils.save(
                    bitmap,
                    path,
                    Bitmap.CompressFormat.JPEG,
                    false
                )

                // Reads the saved JPEG back so it can be decoded region by region instead of all
                // at once.
                val regionDecoder = BitmapRegionDecoder.newInstance(
                    path,
                    false,
                )

                // 3. 创建输出 Bitmap
                var processedBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    Bitmap.Config.RGB_565,
                )
                val canvas = android.graphics.Canvas(processedBitmap)

                // 4. 分片处理
                val chunkSize = 2000

                // 计算需要分成几块
                val strips = BitmapUtils2.splitIntoStrips(bitmap, chunkSize)
                // Each strip is decoded and drawn through gpuImage onto the canvas that backs
                // processedBitmap.
                for (strip in strips) {
                    BitmapUtils2.drawRegionWithGpu(regionDecoder, canvas, strip, gpuImage)
                }
                regionDecoder.recycle()

                bitmap.recycleIfAlive()
                processedBitmap
            }

            // Both branches end here, so every mode is dithered before the intermediate bitmaps
            // are released.
            val dither = BitmapProcessor.dither(localFile)
            localFile.recycleIfAlive()
            bitmap.recycleIfAlive()

            // If the dithered result is not usable, the Single fails instead of emitting it.
            if (dither.isAlive()) {
                emitter.onSuccess(dither)
            } else {
                emitter.onError(Throwable("error"))
            }
        }
    }

    fun getPrintBitmap(index: Int): Single<Bitmap>? {
        return Single.create<Bitmap> { emitter ->
            val bitmap: Bitmap = if (fenceLineCount > 1) {
                // Reloads when the cache was never filled or its bitmap has been recycled.
                if (!::printBigPictureBitmap.isInitialized) {
                    printBigPictureBitmap = ImageUtils.getBitmap(originPicturePath)
                } else if (printBigPictureBitmap.isDead()) {
                    printBigPictureBitmap = ImageUtils.getBitmap(originPicturePath)
                }
                val originBitmap = printBigPictureBitmap

                val singleBitmapWidth = originBitmap.width * 1F / fenceLineCount

                // The last column takes whatever width is left, so rounding losses land there.
                // Width 1000 over 3 gives 333, 334, then 1000 − 667 = 333.
                if (index ==
                    fenceLineCount - 1
                ) {
                    val startPosition: Int = (index * singleBitmapWidth).roundToInt()
                    val endPosition: Int = originBitmap.width - startPosition
                    Bitmap.createBitmap(
                        originBitmap,
                        startPosition,
                        0,
                        endPosition,
                        originBitmap.height,
                    )
                } else {
                    val startPosition: Int = (index * singleBitmapWidth).roundToInt()
                    // For width 1000 over 3 columns at index 1, the start is 333 and the width is
                    // round(666.67) − 333 = 667 − 333 = 334.
                    val endPosition: Int = ((index + 1) * singleBitmapWidth).roundToInt() - startPosition
                    Bitmap.createBitmap(
                        originBitmap,
                        startPosition,
                        0,
                        endPosition,
                        originBitmap.height,
                    )
                }
            } else {
                // In single-column mode the picture is decoded again on every call; Text mode
                // additionally runs extractText and releases the source afterwards.
                if (printModel == PrintMode.Text) {
                    val sourceBitmap = ImageUtils.getBitmap(originPicturePath)
                    val bitmap = BitmapProcessor.extractText(sourceBitmap, 0)
                    sourceBitmap.recycleIfAlive()
                    bitmap
                } else {
                    ImageUtils.getBitmap(originPicturePath)
                }
            }

            // Example: a 1000-wide bitmap on a 384-wide printer gives a ratio of 0.384, which is
            // applied to both axes so the aspect ratio is kept.
            val ratio = mPrinterWidth * 1f / bitmap.width

            val scaledBitmap = ImageUtils.scale(bitmap, ratio, ratio, true)

            emitter.onSuccess(scaledBitmap)
        }
    }
}
