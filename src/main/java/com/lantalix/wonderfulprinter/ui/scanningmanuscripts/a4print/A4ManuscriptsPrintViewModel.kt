/*
 * Prepares manuscript pictures for A4 printing in two layouts: each original split into several
 * page images, or each original fitted into one page. initPictures collects local copies,
 * downloading them first when given URLs, clears both layout caches and builds the fitted set
 * through switchScaleType(2). The split set is built only when first requested, and both sets are
 * reused until the next initPictures. showPicturePaths holds whichever set is shown, and getCount,
 * getContentBmp and getPrintBmp all read it. getContentBmp needs gpuImage to be assigned before it
 * runs in any mode other than Text.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.a4print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.imaging.BitmapProcessor
import unnamed.isAlive
import unnamed.saveFitted
import unnamed.splitIntoPages
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class A4ManuscriptsPrintViewModel : BaseMutiplePageViewModel() {
    /**
     * Target width for every bitmap loaded by getContentBmp and getPrintBmp: the screen width
     * minus 52dp. Heights follow each picture's aspect ratio.
     */
    private var vpWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)
    var printPicType = 1 //1 原图，2 等比例居中
    var originPicturePaths: List<String> = ArrayList()
    /**
     * Cached output of layout 1, filled on first use and cleared only by initPictures;
     * currentPagePicturePath below does the same for layout 2.
     */
    private var pagingPicturePath = mutableListOf<String>()
    private var currentPagePicturePath = mutableListOf<String>()
    private var showPicturePaths: List<String> = ArrayList()
    val notifyAdapterSetChange = MutableLiveData<Boolean>()
    /**
     * initPictures deletes this folder with all its timestamped subfolders, so files from an
     * earlier picture set do not survive.
     */
    internal val manuscriptsPrintBmpFolderPath =
        PathUtils.getCachePathExternalFirst() + "/manuscriptsPrintBmpFolderPath/"

    /**
     * Read only by the non-Text branch of getContentBmp; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gpuImage: GPUImage
    var printModel: PrintMode = PrintMode.Halftone

    private fun updateCurrentShowPictures(paths: List<String>) {
        showPicturePaths = paths
        notifyAdapterSetChange.value = true
    }

    fun initPictures(paths: List<String>, isNetworkPictures: Boolean) {
        val localPicturePaths = mutableListOf<String>()
        launch({
            withContext(Dispatchers.IO) {
                FileUtils.delete(manuscriptsPrintBmpFolderPath)
            }
            when (isNetworkPictures) {
                // Each URL is fetched with a blocking get(), one after another. Pictures that fail
                // to download or save are dropped, so the local list can be shorter than paths.
                true -> withContext(Dispatchers.IO) {
                    for (url in paths) {
                        val b = try {
                            Glide.with(ActivityUtils.getTopActivity())
                                .asBitmap()
                                .load(url)
                                .submit()
                                .get()
                        } catch (e: Exception) {
                            e.logError()
                            continue
                        }
                        // Bitmaps failing isAlive are skipped, and an empty destPath means the
                        // save failed, so that picture is also dropped.
                        if (b.isAlive()) {
                            val destPath =
                                PrintUtils.saveBitmapToCache(b, "manuscriptsPrintBmpFolderPath")
                            if (!TextUtils.isEmpty(destPath)) {
                                localPicturePaths.add(destPath)
                            }
                        }
                    }
                }
                false -> {
                    // Local paths are used as given, without copying them into the cache folder.
                    localPicturePaths.addAll(paths)
                }
            }
        }, { }, {
            originPicturePaths = localPicturePaths
            // Both caches are emptied so pages built from the previous set are not reused.
            pagingPicturePath.clear()
            currentPagePicturePath.clear()
            // Resetting to 1 lets switchScaleType(2) pass its equality check and rebuild. Without
            // it, a second initPictures while already in layout 2 would return early and keep
            // showing the old list.
            printPicType = 1
            switchScaleType(2)
        })
    }

    /**
     * 1 原图，2 等比例居中
     */
    fun switchScaleType(scaleType: Int) {
        // printPicType is updated before the empty check, so with no originals the type still
        // changes. No capture runs then, and showPicturePaths keeps its previous list.
        if (scaleType == printPicType) return
        printPicType = scaleType
        if (originPicturePaths.isEmpty()) return

        when (printPicType) {
            1 -> {
                if (pagingPicturePath.isEmpty()) {
                    capturePaging()
                } else {
                    updateCurrentShowPictures(pagingPicturePath)
                }
            }
            2 -> {
                if (currentPagePicturePath.isEmpty()) {
                    captureCurrentPage()
                } else {
                    updateCurrentShowPictures(currentPagePicturePath)
                }
            }
        }
    }

    /**
     * 捕获等比例居中的图片
     */
    private fun captureCurrentPage() {
        launch({
            showProgressDialog(R.string.pic_handling, false)
            val list = withContext(Dispatchers.IO) {
                val res = mutableListOf<String>()
                val folderPath =
                    manuscriptsPrintBmpFolderPath + SystemClock.uptimeMillis() + "/"
                for ((index, path) in originPicturePaths.withIndex()) {
                    val bmp = BitmapFactory.decodeFile(path)
                    if (bmp.isAlive()) {
                        // Files are named by the index of their original. Originals that fail to
                        // decode or save are left out, so the result can be shorter than
                        // originPicturePaths.
                        val fileName = folderPath + "pic_$index.jpg"
                        if (bmp.saveFitted(fileName)) {
                            res.add(fileName)
                        }
                    }
                }
                res
            }
            // Appended to the cache that initPictures emptied, then shown.
            currentPagePicturePath.addAll(list)
            updateCurrentShowPictures(currentPagePicturePath)
        }, {
            it.logError()
            ToastUtils.showShort(R.string.get_bitmap_failed)
        }, {
            dismissProgressDialog()
        })
    }

    /**
     * 捕获分页
     */
    private fun capturePaging() {
        launch({
            showProgressDialog(R.string.pic_handling, false)
            val list = withContext(Dispatchers.IO) {
                val res = mutableListOf<String>()
                val folderPath =
                    manuscriptsPrintBmpFolderPath + SystemClock.uptimeMillis() + "/"
                for ((index, path) in originPicturePaths.withIndex()) {
                    val bmp = BitmapFactory.decodeFile(path)
                    if (bmp.isAlive()) {
                        val fileName = folderPath + "pic_$index.jpg"
                        // One original can produce several page files, all appended in order, so
                        // the split list can hold more entries than there are originals.
                        val savedFileNames = bmp.splitIntoPages(fileName)
                        res.addAll(savedFileNames)
                    }
                }
                res
            }
            pagingPicturePath.addAll(list)
            updateCurrentShowPictures(pagingPicturePath)
        }, {
            it.logError()
            ToastUtils.showShort(R.string.get_bitmap_failed)
        }, {
            dismissProgressDialog()
        })
    }

    override fun getContentBmp(position: Int): io.reactivex.Single<Bitmap> {
        return io.reactivex.Single.create {
            // ImageUtils.getSize gives width then height, and the scaled height keeps the aspect
            // ratio. For example, 1000x1414 with vpWidth 1028 gives h = 1.414 * 1028 = 1453.59,
            // rounded to 1454.
            val wh = ImageUtils.getSize(showPicturePaths[position])
            val width = wh[0]
            val height = wh[1]
            val h = height * 1.0f / width * vpWidth
            val b = ImageUtils.getBitmap(
                showPicturePaths[position],
                vpWidth,
                h.roundToInt()
            )
            val result: Bitmap
            // 在 contentView 中显示
            if (printModel == PrintMode.Text) {
                // The block size divides first as integers. A width of 1028 gives 1028 / 40 = 25,
                // then 25 * 1.2 = 30.
                result = BitmapProcessor.adaptiveThreshold(b, (b.width / 40 * 1.2).toInt())
            } else {
                // The scaled bitmap is written to a JPEG so BitmapRegionDecoder can read it back
                // in regions instead of all at once.
                val tempFileName =
                    manuscriptsPrintBmpFolderPath + "/${SystemClock.uptimeMillis()}" + ".jpg"
                ImageUtils.save(
                    b,
                    tempFileName,
                    Bitmap.CompressFormat.JPEG,
                    false
                )
                val regionDecoder =
                    BitmapRegionDecoder.newInstance(tempFileName, false)

                // An RGB_565 target of the same size as b, into which each strip is decoded,
                // filtered by gpuImage and drawn.
                val newBitmap = Bitmap.createBitmap(
                    b.width,
                    b.height,
                    Bitmap.Config.RGB_565
                )
                val canvas = Canvas(newBitmap)

                // Split a tall bitmap into manageable strips
                val strips = BitmapUtils2.splitIntoStrips(b, 2000)
                for (strip in strips) {
                    BitmapUtils2.drawRegionWithGpu(regionDecoder, canvas, strip, gpuImage)
                }
                // Freed only after every strip is drawn. After this line, b must not be used; only
                // newBitmap is returned.
                regionDecoder.recycle()
                b.recycle()
                result = newBitmap
            }
            // RxJava's Single.create turns an exception thrown above, such as an out-of-range
            // position, into an error for the subscriber.
            it.onSuccess(result)
        }
    }

    override fun getCount(): Int {
        // Follows the currently shown layout, so the count changes when switchScaleType swaps the
        // list.
        return showPicturePaths.size
    }

    override fun getPrintBmp(position: Int): io.reactivex.Single<Bitmap> {
        return io.reactivex.Single.create {
            val wh = ImageUtils.getSize(showPicturePaths[position])
            val width = wh[0]
            val height = wh[1]
            val h = height * 1.0f / width * vpWidth
            val b = ImageUtils.getBitmap(
                showPicturePaths[position],
                vpWidth,
                h.roundToInt()
            )
            // The print bitmap is only scaled to vpWidth. Neither the threshold nor the GPU filter
            // from getContentBmp is applied.
            it.onSuccess(b)
        }
    }
}
