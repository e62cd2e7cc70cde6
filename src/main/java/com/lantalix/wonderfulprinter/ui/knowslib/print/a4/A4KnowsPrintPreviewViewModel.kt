/*
 * Serves a multi-page print preview whose pages are JPEG files listed in picPathList, decoding
 * each page by index at pager width or full size. getWebViewBmpPath measures a WebView's content,
 * draws it top to bottom in slices no taller than the space left on a page, and saves each slice
 * to a fresh cache folder, passing every path to perCallback. A leftover page passed as
 * runningBmpPath is filled first, so content from separate calls can continue on one page. While
 * isCaptureFinished is false, getCount reports one page more than the saved list.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.webkit.WebView

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.launch

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import io.reactivex.Single

import repository.KnowsLibRepository

class A4KnowsPrintPreviewViewModel : BaseMutiplePageViewModel() {

    val repository = KnowsLibRepository()

    var isCaptureFinished = false

    val picPathList = MutableLiveData<ArrayList<String>>().also {
        it.value = ArrayList()
    }

    /**
     * Width each preview page is scaled to in getContentBmp: the screen width less 52dp.
     */
    private val viewPagerWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)

    /**
     * With 3 saved paths and capture still running this returns 4; once finished, 3.
     */
    override fun getCount(): Int {
        return if (isCaptureFinished) {
            picPathList.value!!.size
        } else {
            picPathList.value!!.size + 1
        }
    }

    override fun getPrintBmp(index: Int): Single<Bitmap> {
        // The file is decoded when this method is called, not when the Single is subscribed.
        return Single.just(BitmapFactory.decodeFile(picPathList.value!![index]))
    }

    override fun getContentBmp(index: Int): Single<Bitmap> {
        // dimens holds width then height; with a 1000x1400 image and a 500px pager width, the page
        // is decoded at 500x700 on the io scheduler and delivered on the main thread.
        val dimens = ImageUtils.getSize(picPathList.value!![index])
        return Single.create<Bitmap> {
            it.onSuccess(ImageUtils.getBitmap(picPathList.value!![index],
                viewPagerWidth,
                (dimens[1] * 1f / dimens[0] * viewPagerWidth).roundToInt()))
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Counts only saved pages, without the extra page getCount may add.
     */
    fun getRealCount(): Int {
        return picPathList.value!!.size
    }

    /**
     * Renders the web view into page-sized JPEG slices and reports each saved path to [perCallback].
     */
    fun getWebViewBmpPath(webView: WebView, runningBmpPath: String? = null, originLimit: Int, doBefore: () -> Unit = { }, onError: () -> Unit = { }, perCallback: (path: String, needContinue: Boolean, isFinished: Boolean) -> Unit) {

        // A partly filled page from an earlier run; the first slice is drawn beneath it instead of
        // starting a new page.
        var lastBmp: Bitmap? = if (runningBmpPath != null) {
            BitmapFactory.decodeFile(runningBmpPath)
        } else {
            null
        }

        val topHeight = SizeUtils.dp2px(12f)

        // Height of the first slice: for example, originLimit 1600 and topHeight 36 give 1564, or
        // 600 below a 1000px leftover page. The value returns to originLimit - topHeight once the
        // leftover is used.
        var LIMIT_HEIGHT = if (lastBmp == null) {
            originLimit - topHeight
        } else {
            originLimit - lastBmp.height
        }

        val paint = Paint().apply {
            color = Color.WHITE
        }
        val width = webView.width

        // Timestamp plus a random number gives each call its own folder, so its "1.jpg", "2.jpg"
        // names do not overwrite an earlier run's files.
        val destination = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/printBmps/" + System.currentTimeMillis() + (0..1000).random() + "/"

        // Prepends the top margin, or appends to the unfinished previous page, then saves the result as JPEG.
        suspend fun saveBmpToLocal(bitmap: Bitmap, path: String, isFinished: Boolean) {
            // Height of the saved page, read after the IO block to decide needContinue.
            var bmpHeight = 0
            withContext(Dispatchers.IO) {
                when {
                    // A new page gets a white band of topHeight above the slice.
                    lastBmp == null -> {
                        val newBmp = Bitmap.createBitmap(width, topHeight + bitmap.height, Bitmap.Config.RGB_565)
                        Canvas(newBmp).apply {
                            drawRect(0f, 0f, width * 1.0f, topHeight * 1.0f, paint)
                            drawBitmap(bitmap, null, RectF(0f, topHeight * 1.0f, width * 1.0f, topHeight + bitmap.height * 1.0f), null)
                        }.also {
                            bitmap?.recycle()
                            ImageUtils.save(newBmp, path, Bitmap.CompressFormat.JPEG, true)
                            bmpHeight = newBmp.height
                        }
                    }
                    else -> {
                        // The slice is stacked under the leftover page, after which lastBmp is
                        // cleared so every later slice starts a new page with the top band.
                        val newBmp = Bitmap.createBitmap(width, lastBmp!!.height + bitmap.height, Bitmap.Config.RGB_565)

                        Canvas(newBmp).apply {
                            drawBitmap(lastBmp!!, 0f, 0f, null)
                            drawBitmap(bitmap, 0f, lastBmp!!.height.toFloat(), null)
                        }.also {
                            bitmap?.recycle()
                            ImageUtils.save(newBmp, path, Bitmap.CompressFormat.JPEG, true)
                            bmpHeight = newBmp.height

                            LIMIT_HEIGHT = originLimit - topHeight
                            lastBmp?.recycle()
                            lastBmp = null

                        }
                    }
                }
            }

            // needContinue is false only for the final slice whose page is shorter than
            // originLimit, meaning that page still has room; for example, a last page of 900px
            // with a 1600px limit.
            perCallback.invoke(path, !(isFinished && bmpHeight < originLimit), isFinished)
        }

        doBefore.invoke()

        PrintUtils.measureWebViewHeight(webView) { webViewContentHeight ->

            if (webViewContentHeight <= 0 || width <= 0) {
                return@measureWebViewHeight
            }

            launch({
                // Content that fits in the space left becomes a single slice marked finished.
                if (webViewContentHeight <= LIMIT_HEIGHT) {
                    Bitmap.createBitmap(width, webViewContentHeight, Bitmap.Config.RGB_565).apply {

                    val canvas = Canvas(this)
                    canvas.drawColor(Color.WHITE)
                    webView.draw(canvas)
                }.also {
                        saveBmpToLocal(it, destination + "1" + ".jpg", true)
                    }
                  return@launch
                }
                val canvas = Canvas()
                var count = 1
                var top = 0f
                // LIMIT_HEIGHT is read again on each pass, so after the first slice fills a
                // leftover page the later slices use the full page height.
                do {
                    // The last slice only takes the rows that remain.
                    val bitmap = if (webViewContentHeight - top < LIMIT_HEIGHT) {
                        Bitmap.createBitmap(width, (webViewContentHeight - top).toInt(), Bitmap.Config.RGB_565)
                    } else {
                        Bitmap.createBitmap(width, LIMIT_HEIGHT, Bitmap.Config.RGB_565)
                    }


                    canvas.setBitmap(bitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.save()
                    // Shifting up by top makes the WebView paint its content starting at top into
                    // this slice.
                    canvas.translate(0f, -top)
                    webView.draw(canvas)
                    canvas.restore()
                    // A ratio below 1 means the slice is cut shorter at the point BitmapImageUtils
                    // picks; with a limit of 1564 and a ratio of 0.9, a 1408px slice is drawn and
                    // top advances by the unrounded 1407.6.
                    val splitRatio = BitmapImageUtils.getSplitRatio(bitmap, LIMIT_HEIGHT)
                    if (splitRatio < 1f) {
                        bitmap.recycle()
                        val shorterSlice = Bitmap.createBitmap(width, (LIMIT_HEIGHT * splitRatio).roundToInt(), Bitmap.Config.RGB_565)
                        canvas.setBitmap(shorterSlice)
                        canvas.drawColor(Color.WHITE)
                        canvas.save()
                        canvas.translate(0f, -top)
                        webView.draw(canvas)
                        canvas.restore()
                        top += LIMIT_HEIGHT * splitRatio
                        saveBmpToLocal(shorterSlice, destination + "${count}" + ".jpg", top >= webViewContentHeight)
                        count++
                    } else {
                        // No earlier cut point, so the full-height slice is kept.
                        top += LIMIT_HEIGHT * 1f
                        saveBmpToLocal(bitmap, destination + "$count" + ".jpg", top >= webViewContentHeight)
                        count++
                    }

                } while (top < webViewContentHeight)
            }, {
                // Shows a short failure toast, then lets the caller react through onError.
                ToastUtils.showShort("生成图片失败")
                onError.invoke()
            })
        }
    }

    fun updateQuestionPrintCount(questionPrintNum: Int) {
        // A count of zero sends no request.
        if (questionPrintNum == 0) {
            return
        }
        // The result is ignored, and errors are only printed; the subscription is handed to
        // autoDispose.
        autoDispose(repository.updatePrintCount(questionPrintNum)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, { it.printStackTrace() }))
    }

}
