/*
 * Renders a text file as page bitmaps for preview and printing through one shared TextPager.
 * initFilePath must run first because it builds that pager, which the fontSize setter, rendering,
 * reading and paging all use. Font size is held in pixels multiplied by scale, and
 * onPrintWidthChange recomputes scale and pushes the new size, width and height into the pager.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.txt

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Single
import document.TextPager
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class TxtViewModel : BaseDocViewModel() {
    /**
     * Uses vpWidth for L-line printers, so it is computed when the model is created and refreshed
     * in onPrintWidthChange.
     */
    var scale = getFontScale()
    private lateinit var txtBitmapRepository: TextPager
    lateinit var filePath : String
    var pageCount = 0

    /**
     * 该值为字号渲染尺寸
     */
    var fontSize = SizeUtils.dp2px(24F) * scale
        set(value) {
            //按当前缩放比例计算字体渲染尺寸
            field = SizeUtils.dp2px(value) * scale
            // The initial value skips this setter, so TextPager gets its starting size from the
            // constructor in initFilePath.
            txtBitmapRepository.setFontSize(field.toInt())
        }
    
    /**
     * Serializes renderPage calls on io threads because both bitmap methods share one TextPager.
     */
    private val mLock: Lock = ReentrantLock()

    fun initFilePath(path : String){
        this.filePath = path

        val printLength = if (PrinterStateManager.isL1Printer()) {
            (vpHeight * scale).toInt()
        } else {
            3304
        }

        txtBitmapRepository = TextPager(
            printLength,
            printWidth.value!!,
            fontSize, filePath
        )
    }


    private fun getFontScale(): Float {
        return 3F / ScreenUtils.getScreenDensity() * if (!PrinterManager.isLProductLine()){
            1F
        } else {
            if (PrinterManager.getBytesPerLine() == 8) 384F / vpWidth else 648F / vpWidth
        }
    }

    /**
     * 异步返回txt页面位图
     */
    override fun getContentBmp(index: Int): Single<Bitmap> {
        return Single.create<Bitmap> {
            mLock.lock()
            val bitmap = txtBitmapRepository.renderPage(index)
            if (PrinterStateManager.isL1Printer()) {
                it.onSuccess(bitmap)
            } else {
                // Scales uniformly so the result is vpWidth wide: a 1000 px page with vpWidth 500
                // uses factor 0.5 on both axes, keeping its aspect ratio.
                it.onSuccess(
                    ImageUtils.scale(
                        bitmap, vpWidth * 1F / bitmap.width,
                        vpWidth * 1F / bitmap.width, true
                    )
                )
            }
            mLock.unlock()
        }
            .subscribeOn(Schedulers.io())
            .doOnError { mLock.unlock() }
    }

    override fun getPrintBmp(index: Int): Single<Bitmap> {
        return Single.create<Bitmap> {
            mLock.lock()
            it.onSuccess(txtBitmapRepository.renderPage(index))
            mLock.unlock()
        }
            .subscribeOn(Schedulers.io())
            .doOnError { mLock.unlock() }
    }

    suspend fun getTxtContent(): String = withContext(Dispatchers.IO) {
        txtBitmapRepository.readAllText()
    }

    fun onPrintWidthChange(printWidth: Int){
        // This is read with the old scale before it changes. If scale was 2, fontSize is dp2px(24)
        // * 2 and this yields about 24 dp, which the setter then rescales with the new factor.
        val fontSizePx = SizeUtils.px2dp(fontSize) / scale
        scale = getFontScale()
        fontSize = fontSizePx
        txtBitmapRepository.setLineWidth(printWidth)

        val printLength = if (PrinterStateManager.isL1Printer()) {
            vpHeight * scale
        } else {
            3304
        }

        txtBitmapRepository.setPageHeight(printLength.toInt())

    }

    override fun getCount(): Int = pageCount

    override fun getPrintLength(checkPages: IntArray): Single<Int> {
        // Renders only page 0 and counts each checked page with its length, so an empty array
        // gives 0.
        return getPrintBmp(0).map {
            checkPages.size * PrintUtils.calculatePrintLength(
                it.width,
                it.height,
                printWidth.value!!
            )
        }
    }

    fun requestPageCount() = txtBitmapRepository.paginate()
}
