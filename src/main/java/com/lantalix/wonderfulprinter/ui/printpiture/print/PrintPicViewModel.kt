/*
 * Turns one source picture into page bitmaps for a multi-page print preview and for printing.
 * Setting originPicturePath clears the halftone cache folder. If isL1Printer is true, the original
 * file becomes fullPrintWidthAndHeightBitmapPath; otherwise initAPreview draws it onto one
 * 2336×3304 white page and saves that. Setting printPicType to 1 can run pagingOriginPicture,
 * which slices the picture into page files in pathList. getCount, getContentBmp, getPrintBmp and
 * getPrintCountForPSeries each choose between the single file and pathList from isL1Printer and
 * printPicType, so those values must not change between the count and the page requests.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.print

import android.graphics.Bitmap
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel
import app.imaging.BitmapProcessor
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class PrintPicViewModel : BaseMutiplePageViewModel() {

    /**
     * Width used to decode previews: screen width minus 52 dp, for example 1080 − 156 = 924 px at
     * density 3. The preview height follows from the image's aspect ratio.
     */
    var vpWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52.0f)
    /**
     * Set only by calculationPrintPreviewHeight. On isL1Printer, getPrintBitmap divides this by
     * the bitmap width to get its scale ratio, so that call has to come first.
     */
    var mPrinterWidth = 0
    var mSingleBitmapPreviewHeight = 0

    private var fullPrintWidthAndHeightBitmapPath = ""
    /**
     * Full-size decode kept across index calls while slicing fence lines. It is reloaded when
     * missing or recycled, and recycled in onCleared.
     */
    private var printBigPictureBitmap: Bitmap? = null

    var printCount = 1
    /**
     * Number of vertical strips an isL1Printer print is cut into. Values of 1 or less mean no
     * cutting.
     */
    var fenceLineCount = 1
    /**
     * 1 prints the pages in pathList and 2 prints the single full page. Every assignment refreshes
     * the adapter.
     */
    var printPicType = 2
        set(value) {
            field = value
            // Paging runs only while pathList is empty. initAPreview may already have added the
            // single short page, and in that case that one entry is reused.
            if (value == 1 && pathList.size < 1) {
                notifyAdapterChange.setValue(true)
                pagingOriginPicture()
            } else {
                notifyAdapterChange.setValue(true)
            }
        }
    /**
     * Every assignment refreshes the adapter, so previews are redrawn in the new mode.
     */
    var printModel = PrintMode.Halftone
        set(value) {
            field = value
            notifyAdapterChange.setValue(true)
        }

    var notifyAdapterChange = MutableLiveData<Boolean>()

    var pathList = mutableListOf<String>()
    /**
     * getContentBmp writes temporary preview JPEGs here. The folder is deleted each time
     * originPicturePath is assigned.
     */
    private val handleHalftonePictureFolderPath = PathUtils.getExternalAppCachePath() + "/halftoneFolder"

    lateinit var gpuImage: GPUImage

    var printPictureViewModel: PrintPictureViewModel? = null

    //  原始图
    var originPicturePath = ""
        set(value) {
            field = value
            launch({
                showProgressDialog(StringUtils.getString(R.string.loading_image), false)
                withContext(Dispatchers.IO) {
                    // Removes temp files left from the previous picture on the IO dispatcher
                    // before any new preview is generated.
                    if (FileUtils.isDir(handleHalftonePictureFolderPath)) {
                        FileUtils.delete(handleHalftonePictureFolderPath)
                    }

                }
                // isL1Printer prints from the original file. Every other printer needs the
                // rendered page, which initAPreview produces.
                if (PrinterStateManager.isL1Printer()) {
                    fullPrintWidthAndHeightBitmapPath = originPicturePath
                } else {
                    initAPreview()
                }
            }, {
                it.logError()
                ToastUtils.showShort(R.string.get_bitmap_failed)
            }, {
                dismissProgressDialog()
                // Runs in the last block, so the adapter is refreshed and the dialog closed
                // whatever the earlier blocks did.
                notifyAdapterChange.setValue(true)
            })
        }

    override fun getCount(): Int {
        // One page for isL1Printer or single-page mode; otherwise one page per pathList entry.
        return if (PrinterStateManager.isL1Printer() || printPicType == 2) 1 else pathList.size
    }

    override fun getContentBmp(index: Int): io.reactivex.Single<Bitmap> {
        val imagePath = if (PrinterStateManager.isL1Printer() || printPicType == 2) {
            fullPrintWidthAndHeightBitmapPath
        } else {
            pathList[index]
        }
        // Size is read on the caller's thread before the Single runs; [0] is the width and [1] the
        // height. For example, 2336×3304 at vpWidth 924 gives a decode height of 3304/2336×924 ≈
        // 1306.9, which rounds to 1307.
        val imageSize = ImageUtils.getSize(imagePath)
        return io.reactivex.Single.create<Bitmap> { emitter ->
            val bitmap = ImageUtils.getBitmap(imagePath, vpWidth, (imageSize[1] * 1.0f / imageSize[0] * vpWidth).roundToInt())
            val handleBitmap = if (printModel != PrintMode.Text) {
                // Uses uptimeMillis so each preview gets its own file. The decoded bitmap is saved
                // first so that BitmapRegionDecoder can read it back strip by strip.
                val filePath = "$handleHalftonePictureFolderPath/" + SystemClock.uptimeMillis() + ".jpg"
                ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, false)
                val newBitmap = BitmapRegionDecoder.newInstance(filePath, false)
                // Output is the same size as the decoded preview, without alpha. It is drawn
                // through the canvas by drawRegionWithGpu for each strip that splitIntoStrips
                // returns for the bitmap and 2000, using gpuImage.
                val dstBit = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(dstBit)
                BitmapUtils2.splitIntoStrips(bitmap, 2000)
                        .forEach { BitmapUtils2.drawRegionWithGpu(newBitmap, canvas, it, gpuImage) }
                // Only dstBit leaves this branch; the decoder and the decoded bitmap are released
                // here.
                newBitmap.recycle()
                bitmap.recycle()
                dstBit
            } else {
                //  文字模式预览
                val zoomSize = 40
                val goodRatio = 1.2
                // The threshold block size follows the preview width. For example, 924/40 = 23 by
                // integer division, then 23 × 1.2 = 27.6, so 27 is passed to adaptiveThreshold.
                val bmpSlice = bitmap.width / zoomSize
                val size = bmpSlice * goodRatio
                val result = BitmapProcessor.adaptiveThreshold(bitmap, size.toInt())
                result
            }
            // isL1Printer previews are also dithered, and the intermediate bitmap is recycled once
            // the dithered copy exists.
            if (PrinterStateManager.isL1Printer()) {
                val returnBitmap = BitmapProcessor.dither(handleBitmap)
                handleBitmap.recycle()
                emitter.onSuccess(returnBitmap)
            } else {
                emitter.onSuccess(handleBitmap)
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnError {}
    }

    override fun getPrintBmp(index: Int): io.reactivex.Single<Bitmap> {
        // Work is subscribed on the IO scheduler with no observeOn, so subscribers receive the
        // bitmap on that thread.
        return io.reactivex.Single.create<Bitmap> { emitter ->
            val printBitmap = getPrintBitmap(index)
            emitter.onSuccess(printBitmap)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError {}
    }

    private fun getPrintBitmap(index: Int): Bitmap {
        return if (PrinterStateManager.isL1Printer()) {
            //  L1
            var t: Bitmap
            if (fenceLineCount > 1) {
                if (printBigPictureBitmap != null) {
                    if (printBigPictureBitmap!!.isRecycled) {
                        printBigPictureBitmap = ImageUtils.getBitmap(fullPrintWidthAndHeightBitmapPath)
                    }
                } else {
                    printBigPictureBitmap = ImageUtils.getBitmap(fullPrintWidthAndHeightBitmapPath)
                }
                val tempBitmap = printBigPictureBitmap!!
                // The strip width is kept as a float and both edges are rounded, so neighbouring
                // strips meet with no gap or overlap. For example, width 2000 with 3 fences gives
                // 666.67: strip 0 covers 0–667, strip 1 covers 667–1333, and the last strip covers
                // 1333–2000.
                val initWidth = 1.0f * tempBitmap.width / fenceLineCount
                // The last strip runs to the bitmap's right edge and takes whatever pixels
                // rounding left over.
                if (index == fenceLineCount - 1) {
                    //  最后一张
                    val startX = (index * initWidth).roundToInt()
                    t = Bitmap.createBitmap(tempBitmap, startX, 0, tempBitmap.width - startX, tempBitmap.height)
                } else {
                    val startX = (index * initWidth).roundToInt()
                    t = Bitmap.createBitmap(tempBitmap, startX, 0, ((index + 1) * initWidth).roundToInt() - startX, tempBitmap.height)
                }
            } else {
                // Text mode without fences returns the extractText result directly, so it skips
                // the mPrinterWidth scaling below.
                if (printModel == PrintMode.Text) {
                    val temBitmap = ImageUtils.getBitmap(fullPrintWidthAndHeightBitmapPath)
                    val handleBitmap = BitmapProcessor.extractText(temBitmap, 0)
                    temBitmap.recycle()
                    return handleBitmap
                }
                t = ImageUtils.getBitmap(fullPrintWidthAndHeightBitmapPath)
            }
            // Scales each strip or page to the printer width. For example, 384/667 ≈ 0.576 applied
            // to both axes keeps the aspect ratio.
            val ratio = mPrinterWidth * 1.0f / t.width
            val printBitmap = ImageUtils.scale(t, ratio, ratio, true)
            printBitmap
        } else {
            // Other printers print the saved page files at their stored resolution, without
            // scaling.
            val bitmap = if (printPicType == 1) {
                //  分页打印
                ImageUtils.getBitmap(pathList[index])
            } else {
                //  一次性打印
                ImageUtils.getBitmap(fullPrintWidthAndHeightBitmapPath)
            }
            bitmap
        }
    }

    /**
     * Number of print jobs. It matches getCount except that isL1Printer reports fenceLineCount
     * when that is above 1.
     */
    fun getPrintCountForPSeries(): Int {
        return if (PrinterStateManager.isL1Printer()) {
            if (fenceLineCount > 1) {
                fenceLineCount
            } else {
                1
            }
        } else {
            if (printPicType == 2) {
                1
            } else {
                pathList.size
            }
        }
    }


    //  分页
    private fun pagingOriginPicture() {
        showProgressDialog(StringUtils.getString(R.string.processing), false)
        pathList.clear()

        val po3Width = 2336
        val po3Height = 3304

        val imageSize = ImageUtils.getSize(originPicturePath)
        // The source is normalised to page width. For example, a 1000×5000 picture gives ratio
        // 1000/2336 ≈ 0.428 and targetHeight 11680.
        val ratio = 1.0f * imageSize[0] / po3Width
        val targetHeight = imageSize[1] / ratio

        launch({
            // Pages are collected off the main thread and handed to pathList on it, which the
            // adapter reads.
            val pages = mutableListOf<String>()
            withContext(Dispatchers.IO) {
                val fileFolderPath = PathUtils.getInternalAppCachePath() + "/printBmps/" + System.currentTimeMillis() + "/"
                if (targetHeight > po3Height) {
                    val pageHeight = po3Height
                    // targetHeight is a Float, so this is 3.535 + 1 = 4.535 for the example above,
                    // and toInt gives 4 pages. realClipHeight is round(3304 × 0.428) = 1414 source
                    // rows per page.
                    val totalPageNum = targetHeight / pageHeight + if (targetHeight.toInt() % pageHeight > 0) 1 else 0
                    val realClipHeight = (pageHeight * ratio).roundToInt()
                    val pic = ImageUtils.getBitmap(originPicturePath)
                    // When printPictureViewModel is set, the filter is applied exactly once: to
                    // the whole picture here when isTextFilter is false, or to each scaled page at
                    // the assignment to outBit when it is true.
                    val newPic = if (printPictureViewModel != null && !printPictureViewModel!!.isTextFilter()) getA4TextFilterBmp(pic) else pic
                    for (i in 0 until totalPageNum.toInt()) {
                        val startY = i * realClipHeight
                        // In the example, page 3 starts at 4242. Since 4242 + 1414 > 5000, only
                        // 758 rows remain, and they are drawn on a white 1414-row bitmap so the
                        // page is not stretched when scaled.
                        val isLastPage = (startY + realClipHeight) > newPic.height
                        val clipHeight = if (isLastPage) newPic.height - startY else realClipHeight
                        val clipBitmap = if (isLastPage) {
                            val temBmp = Bitmap.createBitmap(newPic, 0, startY, newPic.width, clipHeight)
                            val dst = Bitmap.createBitmap(newPic.width, realClipHeight, Bitmap.Config.RGB_565)
                            val canvas = Canvas(dst)
                            canvas.drawColor(Color.WHITE)
                            val paint = Paint()
                            paint.color = Color.WHITE
                            paint.style = Paint.Style.FILL
                            canvas.drawBitmap(temBmp, 0f, 0f, paint)
                            temBmp.recycle()
                            dst
                        } else {
                            Bitmap.createBitmap(newPic, 0, startY, newPic.width, clipHeight)
                        }
                        var outBit = ImageUtils.scale(clipBitmap, po3Width, po3Height, true)
                        val filePathNew = fileFolderPath + "pic_" + i + ".jpg"
                        outBit = if (printPictureViewModel != null && printPictureViewModel!!.isTextFilter()) getA4TextFilterBmp(outBit) else outBit
                        // Only pages that save successfully are added, so pathList can end up
                        // shorter than totalPageNum.
                        if (ImageUtils.save(outBit, filePathNew, Bitmap.CompressFormat.JPEG, true)) {
                            pages.add(filePathNew)
                        }
                    }
                    if (null != newPic && newPic.isRecycled.not()) newPic.recycle()
                } else {
                    // A picture shorter than one page is scaled to page width and drawn at the top
                    // of a white page.
                    val dst = Bitmap.createBitmap(po3Width, po3Height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(dst)
                    canvas.drawColor(Color.WHITE)
                    val temp = ImageUtils.getBitmap(originPicturePath)
                    val newPic = if (printPictureViewModel != null && !printPictureViewModel!!.isTextFilter()) getA4TextFilterBmp(temp) else temp
                    canvas.drawBitmap(ImageUtils.scale(newPic, po3Width, targetHeight.roundToInt(), true), 0f, 0f, Paint())
                    val filePathNew = fileFolderPath + "pic_$0.jpg"
                    if (ImageUtils.save(if (printPictureViewModel != null && printPictureViewModel!!.isTextFilter()) getA4TextFilterBmp(dst) else dst, filePathNew, Bitmap.CompressFormat.JPEG, true)) {
                        pages.add(filePathNew)
                    }
                }
            }
            pathList.addAll(pages)
        }, {
            it.logError()
            ToastUtils.showShort(R.string.handle_pic_failde)
        }, {
            dismissProgressDialog()
            // postValue is used here, while the property setters call setValue.
            notifyAdapterChange.postValue(true)
        })
    }

    fun calculationPrintPreviewHeight(mPrinterWidth: Int = 384, callback: (() -> Unit)? = null) {
        // Skips the work when the width has not changed and a height is already known.
        if (mPrinterWidth == this.mPrinterWidth && mSingleBitmapPreviewHeight != 0) return
        this.mPrinterWidth = mPrinterWidth
        val imageSize = ImageUtils.getSize(fullPrintWidthAndHeightBitmapPath)
        val ratio = 1.0f * imageSize[0] / mPrinterWidth
        // For example, 2336×3304 at width 384 gives 3304 × 384/2336 ≈ 543.1 printer rows. That
        // figure is divided by getBytesPerLine, rounded, and increased by getSpeedLevel.
        val targetHeight = imageSize[1] / ratio
        // A 0×0 size makes ratio 0 and targetHeight 0/0, which is NaN. Returning here leaves the
        // height and callback untouched, but the mPrinterWidth assignment above has already
        // happened.
        if ((targetHeight / PrinterManager.Companion.getBytesPerLine()).isNaN()) return
        mSingleBitmapPreviewHeight = (targetHeight / PrinterManager.Companion.getBytesPerLine()).roundToInt() + PrinterManager.Companion.getSpeedLevel()
        callback?.invoke()
    }


    override fun onCleared() {
        if (null != printBigPictureBitmap && printBigPictureBitmap!!.isRecycled.not()) {
            printBigPictureBitmap!!.recycle()
        }
        super.onCleared()
    }

    /**
     * 获取 A4 打印处理后的 bitmap，无结果时返回原图
     */
    fun getA4TextFilterBmp(bmp: Bitmap): Bitmap {
        // Falls back to the input bitmap when there is no printPictureViewModel or its call
        // returns null.
        return printPictureViewModel?.getHandleBmpJustForA4Print(bmp) ?: bmp
    }

    /**
     * 初始化预览界面
     */
    private suspend fun initAPreview() {
        withContext(Dispatchers.IO) {
            val imageSize = ImageUtils.getSize(originPicturePath)
            val ratio = 1.0f * imageSize[0] / 2336
            val targetHeight = imageSize[1] / ratio
            val fileFolderPath = PathUtils.getInternalAppCachePath() + "/printBmps/" + System.currentTimeMillis() + "/"
            val filePathNew = fileFolderPath + "pic_0.jpg"
            // Every case ends with a 2336×3304 page. The page path is stored only if the save
            // succeeds; otherwise fullPrintWidthAndHeightBitmapPath keeps its earlier value.
            when {
                targetHeight < 3304 -> {
                    val dst = Bitmap.createBitmap(2336, 3304, Bitmap.Config.RGB_565)
                    val canvas = Canvas(dst)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(ImageUtils.scale(ImageUtils.getBitmap(originPicturePath), 2336, targetHeight.roundToInt(), true), 0f, 0f, Paint())
                    if (ImageUtils.save(getA4TextFilterBmp(dst), filePathNew, Bitmap.CompressFormat.JPEG, true)) {
                        fullPrintWidthAndHeightBitmapPath = filePathNew
                        // Only this short-picture case also adds the page to pathList, which the
                        // printPicType setter then treats as already paged.
                        pathList.add(filePathNew)
                    }
                }
                targetHeight > 3304 -> {
                    // scale down to fit the page height and center horizontally
                    val zoomInRatio = targetHeight / 3304
                    // For example, targetHeight 6608 gives zoomInRatio 2 and width 1168, so the
                    // picture is placed at x = 1168 − 584 = 584.
                    val zoomWidth = (2336 / zoomInRatio).roundToInt()
                    val dst = Bitmap.createBitmap(2336, 3304, Bitmap.Config.RGB_565)
                    val canvas = Canvas(dst)
                    canvas.drawColor(Color.WHITE)
                    val t = ImageUtils.getBitmap(originPicturePath)
                    val bit = ImageUtils.scale(t, zoomWidth, 3304, true)
                    canvas.drawBitmap(bit, (1.0f * (dst.width / 2) - bit.width / 2), 0f, Paint())
                    bit.recycle()
                    if (ImageUtils.save(getA4TextFilterBmp(dst), filePathNew, Bitmap.CompressFormat.JPEG, true)) {
                        fullPrintWidthAndHeightBitmapPath = filePathNew
                    }
                }
                else -> {
                    // Reached when targetHeight is exactly 3304, so scaling to the full page keeps
                    // the proportions.
                    val dst = Bitmap.createBitmap(2336, 3304, Bitmap.Config.RGB_565)
                    val canvas = Canvas(dst)
                    canvas.drawColor(Color.WHITE)
                    val t = ImageUtils.getBitmap(originPicturePath)
                    val bit = ImageUtils.scale(t, 2336, 3304, true)
                    canvas.drawBitmap(bit, 0f, 0f, Paint())
                    bit.recycle()
                    if (ImageUtils.save(getA4TextFilterBmp(dst), filePathNew, Bitmap.CompressFormat.JPEG, true)) {
                        fullPrintWidthAndHeightBitmapPath = filePathNew
                    }
                }
            }
        }
    }

}
