/*
 * Supplies the bitmaps for a Word document whose pages are image files in pathList, one path per
 * page. getContentBmp makes preview bitmaps scaled to vpWidth, and getPrintBmp makes thresholded
 * print bitmaps. Both decode on the IO scheduler, and on L1 printers they return the file decoded
 * as is. getPrintLength estimates the total print length from the first page.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.word

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel
import app.imaging.BitmapProcessor
import io.reactivex.Single
import document.WordDocumentLoader
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class WordViewModel : BaseDocViewModel() {
  /**
   * Index i holds the image of page i, and getCount returns its size.
   */
  var pathList: MutableList<String> = mutableListOf()
  private val wordBitmapRepository = WordDocumentLoader()

  override fun getCount(): Int {
    return pathList.size
  }

  fun getWordHtml(filePath: String): Single<String> {
    return wordBitmapRepository.loadText(filePath)
  }

  fun getFontScale(): Float {
    // With no printer connected, the result is just 3 / ScreenUtils.getScreenDensity().
    val scale = 3.0f / ScreenUtils.getScreenDensity()
    if (!PrinterManager.isCurrentConnected()) {
      return scale * 1.0f
    }
    // Ratio of the printable width to the preview width
    val printableWidth = if (PrinterManager.getBytesPerLine() == 8) 384.0f else 648.0f
    return printableWidth / vpWidth * scale
  }

  override fun getContentBmp(index: Int): Single<Bitmap> {
    return Single.create<Bitmap> {
      if (PrinterStateManager.isL1Printer()) {
        it.onSuccess(BitmapFactory.decodeFile(pathList[index]))
        return@create
      }
      // The height is scaled to keep the aspect ratio. For example, a 1000x1500 image at a vpWidth
      // of 720 gives a height of 1080.
      val size = ImageUtils.getSize(pathList[index])
      it.onSuccess(
        ImageUtils.getBitmap(
          pathList[index],
          vpWidth,
          (size[1] * 1.0f / size[0] * vpWidth).roundToInt()
        )
      )
    }.subscribeOn(Schedulers.io())
  }


  override fun getPrintBmp(index: Int): Single<Bitmap> {
    return Single.create<Bitmap> {
      if (PrinterStateManager.isL1Printer()) {
        it.onSuccess(BitmapFactory.decodeFile(pathList[index]))
        return@create
      } else {

        val bitmap = ImageUtils.getBitmap(pathList[index])
        val doubliPictures = BitmapProcessor.adaptiveThreshold(bitmap, 50)
        // The source is recycled once the thresholded copy exists, since only the copy is emitted.
        bitmap.recycle()
        it.onSuccess(doubliPictures)
      }

    }.subscribeOn(Schedulers.io())
  }

  override fun getPrintLength(checkPages: IntArray): Single<Int> {
    // Every checked page is assumed to be as long as page 0. For example, 3 checked pages give 3
    // times page 0's length. printWidth must already be set.
    return getPrintBmp(0).map {
      checkPages.size * PrintUtils.calculatePrintLength(
        it.width,
        it.height,
        printWidth.value!!
      )
    }
  }
}
