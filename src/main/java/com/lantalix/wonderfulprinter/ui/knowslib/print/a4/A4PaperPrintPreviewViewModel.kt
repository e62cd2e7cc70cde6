/*
 * Turns print items into A4 page images for a multi-page preview. getUrlByPosition builds the HTML
 * address for one item, and getWebViewBmpPath slices a WebView into page-sized JPEG files,
 * reporting each path through a callback. Those paths live in picPathList, which getCount,
 * getPrintBmp, getContentBmp and getRealCount read by index. Capture runs measure, slice, pad or
 * join, save, notify; an optional leftover bitmap from the previous page is joined to the top of
 * the first slice.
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
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.wonderfulprinter.entity.PaperPrintEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapImageUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.ui.knowslib.paperlib.PaperDetailFragment

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import io.reactivex.Single

import io.reactivex.android.schedulers.AndroidSchedulers

class A4PaperPrintPreviewViewModel : BaseMutiplePageViewModel() {
    /**
     * Read by getCount; while false, the pager gets one more page than there are saved images.
     */
    var isCaptureFinished = false

    /**
     * Target width for preview bitmaps: the screen width minus 52dp.
     */
    private val viewPagerWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52F)

    val picPathList: MutableLiveData<ArrayList<String>> = MutableLiveData()

    var jsCode = ""

    init {
        // Starts empty so the non-null assertions in the getters hold before any capture.
        picPathList.value = arrayListOf()
    }

    fun getUrlByPosition(position: Int, paperPrintEntityList: ArrayList<PaperPrintEntity>): String? {
        // An empty list or an out-of-range index yields an empty string instead of an address.
        return if (paperPrintEntityList.isEmpty() || position < 0 || position >= paperPrintEntityList.size ||
            paperPrintEntityList[position] == null
        ) "" else {
            val paperPrintEntity = paperPrintEntityList[position]
            val id = paperPrintEntity.id
            // Question items use the question print page and also send the paper id held by
            // PaperDetailFragment; every other type uses the material print page.
            if ("question" == paperPrintEntity.type) { //试题详情
                "http://papers.example/api/v2_0/knowledge/paper/html/questionPrint?questionId=" + id +
                        "&paperId=" + PaperDetailFragment.paperId
            } else {
                "http://papers.example/api/v2_0/knowledge/paper/html/materialPrint?label=0&materialId=" + id
            }
        }
    }

    override fun getCount(): Int {
        // For example, three saved pages give 4 while capture runs and 3 once finished.
        return if (isCaptureFinished) picPathList.value!!.size else picPathList.value!!.size + 1
    }

    override fun getPrintBmp(index: Int): Single<Bitmap> {
        // Decodes synchronously at full size; the index must be within picPathList.
        return Single.just(BitmapFactory.decodeFile(picPathList.value!![index]))
    }

    override fun getContentBmp(index: Int): Single<Bitmap> {
        // Reads the stored size first so the scaled height keeps the aspect ratio: a 1000x1500
        // image with a 500px target becomes 500x750.
        val imageSize = ImageUtils.getSize(picPathList.value!![index])
        // Decoding runs on the io scheduler and the result is delivered on the main thread.
        return Single.create<Bitmap> {
            it.onSuccess(ImageUtils.getBitmap(
                    picPathList.value!![index], viewPagerWidth,
                    (imageSize[1] * 1.0F / imageSize[0] * viewPagerWidth).roundToInt()
            ))
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    fun getRealCount(): Int {
        return picPathList.value!!.size
    }

    /**
     * 截图WebView的内容，按页分割后保存到本地
     * @param webView
     * @param lastBmpPath 上一页留下的bitmap剩余部分路径，即每页最底部的一小段bitmap路径
     * @param remainHeight 每页应填充的高度
     * @param doBefore  截图之前的操作
     * @param onError   发生错误时的处理
     * @param perCallback  每成功保存一张时的回调
     */
    fun getWebViewBmpPath(webView: WebView, lastBmpPath: String? = null,
                          remainHeight: Int, doBefore: () -> Unit = {},
                          onError: () -> Unit = {},
                          perCallback: (String, Boolean, Boolean) -> Unit) {
        /************局部变量*************/
        var lastBmp: Bitmap? = if (lastBmpPath == null) null else BitmapFactory.decodeFile(lastBmpPath)
        val bmpDivider = SizeUtils.dp2px(12F) //拼接bitmap时的分隔区域
        val originLimit = remainHeight //每页应填充的高度，包括每页bitmap的上中下三部分
        /** 本页应截图的高度 **/
        var limit = if (null == lastBmp) remainHeight - bmpDivider else remainHeight - lastBmp.height
        val bmpPaint = Paint() //绘制分隔区域时使用
        bmpPaint.color = Color.WHITE
        // If the width or the measured height is zero, nothing is saved and no callback fires.
        val pageWidth = webView.width

        // A fresh directory per call keeps names such as 1.jpg from overwriting files from earlier
        // runs.
        val dir = PathUtils.getCachePathExternalFirst() + "/printBmps/" + System.currentTimeMillis() +
                (0..1000).random() + "/" //文件存放的目录，每次都用一个（随机）不同的目录存放分割后的图片
        doBefore.invoke()
        // Pads or joins each slice, saves it and reports it; it also changes lastBmp and limit, so
        // it must finish before the next slice is sized.
        suspend fun saveBmpToLocal(bmp: Bitmap, path: String, isLast: Boolean) {
            var bmpHeight = 0
            withContext(Dispatchers.IO) {
                if (null == lastBmp) { //没有上一页的剩余部分，顶部先绘制分隔区域
                    // The height grows by the divider, so a full slice of limit pixels yields
                    // exactly originLimit.
                    val newBmp = Bitmap.createBitmap(pageWidth, bmp.height + bmpDivider, Bitmap.Config.RGB_565)
                    val canvas = Canvas(newBmp)
                    canvas.drawRect(0f, 0f, pageWidth * 1f, bmpDivider * 1f, bmpPaint)
                    canvas.drawBitmap(bmp, null,
                            RectF(0f, bmpDivider * 1f, pageWidth * 1f, bmp.height + bmpDivider * 1f), null)
                    bmp.recycle()
                    ImageUtils.save(newBmp, path, Bitmap.CompressFormat.JPEG, true)
                    bmpHeight = newBmp.height
                } else { //需要和上一页的bitmap拼接
                    // The leftover sits above the slice, so 200 + 800 gives a full 1000px page.
                    val newBmp = Bitmap.createBitmap(pageWidth, lastBmp!!.height + bmp.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(newBmp)
                    canvas.drawBitmap(lastBmp!!, 0f, 0f, null)
                    canvas.drawBitmap(bmp, 0f, lastBmp!!.height * 1f, null)
                    bmp.recycle()
                    ImageUtils.save(newBmp, path, Bitmap.CompressFormat.JPEG, true)  //保存到本地
                    bmpHeight = newBmp.height
                    // Later pages fall back to the divider layout, so limit becomes originLimit
                    // minus the divider; the leftover is freed and cleared so it is joined only
                    // once.
                    limit = originLimit - bmpDivider
                    lastBmp?.recycle()
                    lastBmp = null
                }
            }
            //最后一张且未填满一页时，第二个参数为false
            perCallback.invoke(path, !(isLast && bmpHeight < originLimit), isLast)
        }
        PrintUtils.measureWebViewHeight(webView) { measuredHeight -> //webView内容的最终高度，像素单位
            if (measuredHeight > 0 && pageWidth > 0) {
                launch({
                    if (measuredHeight <= limit) { //一页可以容纳下全部内容
                        val bmp = Bitmap.createBitmap(pageWidth, measuredHeight, Bitmap.Config.RGB_565)
                        val canvas = Canvas(bmp)
                        // A new RGB_565 bitmap starts black, so it is filled white before the
                        // WebView draws over it.
                        canvas.drawColor(Color.WHITE)
                        webView.draw(canvas)
                        saveBmpToLocal(bmp, dir + "1.jpg", true)
                    } else {
                        // One Canvas serves every slice; setBitmap retargets it, and save/restore
                        // keep each translate from accumulating.
                        val canvas = Canvas()
                        /**累计的已截图填充的高度，也可以当作起始填充的高度**/
                        var totalHeight = 0f
                        var i = 1 //截图的第几页
                        do {
                            // With a measured height of 2000 and limit 964, the slices are 964,
                            // 964, then 72, unless a split shortens them.
                            val bmp = if (measuredHeight - totalHeight < limit) //剩余内容不足一页
                                Bitmap.createBitmap(pageWidth, (measuredHeight - totalHeight).toInt(), Bitmap.Config.RGB_565) else
                                Bitmap.createBitmap(pageWidth, limit, Bitmap.Config.RGB_565)
                            canvas.setBitmap(bmp)
                            canvas.drawColor(Color.WHITE)
                            canvas.save()
                            // Shifting by -totalHeight puts the content starting at totalHeight at
                            // the top of the slice.
                            canvas.translate(0f, -totalHeight)
                            webView.draw(canvas)
                            canvas.restore()
                            // The fraction of limit at which this slice is cut; 1 or more keeps
                            // the full slice.
                            val splitRatio = BitmapImageUtils.getSplitRatio(bmp, limit)
                            if (splitRatio < 1) { //当前高度不能充满本页
                                bmp.recycle()
                                // For example, limit 964 and ratio 0.9 redraw an 868px slice,
                                // while totalHeight advances by the unrounded 867.6.
                                val newBmp = Bitmap.createBitmap(pageWidth, (limit * splitRatio).roundToInt(), Bitmap.Config.RGB_565)
                                canvas.setBitmap(newBmp)
                                canvas.drawColor(Color.WHITE)
                                canvas.save()
                                canvas.translate(0f, -totalHeight)
                                webView.draw(canvas)
                                canvas.restore()
                                totalHeight += limit * splitRatio
                                // The last flag turns true once the accumulated height reaches the
                                // measured height, which also ends the loop.
                                saveBmpToLocal(newBmp, "$dir$i.jpg", totalHeight >= measuredHeight)
                                i++
                            } else {  //当前视图能充填本页
                                totalHeight += limit
                                saveBmpToLocal(bmp, "$dir$i.jpg", totalHeight >= measuredHeight)
                                i++
                            }
                        } while (totalHeight < measuredHeight)
                    }
                }, {
                    // This is the second block passed to launch; it shows a short toast and then
                    // runs onError.
                    ToastUtils.showShort("生成图片失败")
                    onError.invoke()
                })
            }
        }
    }
}
