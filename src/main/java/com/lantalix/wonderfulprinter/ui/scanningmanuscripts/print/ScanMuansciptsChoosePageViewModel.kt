/*
 * Turns a list of network image URLs into page bitmaps for a multi-page print preview. Setting
 * imagePictureNetworkUrl clears the cache folder and loads each URL through Glide on the IO
 * dispatcher. Each bitmap that loads is saved to a cache file, and its path is added to
 * localPicturePaths. When that finishes, loading is cleared and notifyAdapterSetChange fires. The
 * page methods then read those paths: getContentBmp scales a file to the preview width,
 * getPrintBmp returns it unscaled, and getPrintLength sums a print length per chosen page.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print

import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.isAlive

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class ScanMuansciptsChoosePageViewModel : BaseMutiplePageViewModel() {
    /**
     * Deleted before every download batch; its last segment is the same folder name passed to
     * saveBitmapToCache.
     */
    private val manuscriptsPrintBmpFolderPath = PathUtils.getCachePathExternalFirst() + "/ChoosePrintBmpFolderPath/"
    /**
     * Preview width in pixels, for example 1080 − 96 = 984 on a 1080 px screen at density 3.
     */
    private var vpWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
    var localPicturePaths: MutableList<String> = mutableListOf()
    var imagePictureNetworkUrl: ArrayList<String> = arrayListOf()
        set(value) {
            // An empty list is ignored, so the previous URLs and saved paths stay in place.
            if (value.isEmpty()) return
            field = value
            // Download every network image and cache it as a local file for printing
            launch({
                loading.value = true
                // Paths are rebuilt in URL order, skipping failures, so a page index need not
                // equal its URL index.
                localPicturePaths.clear()
                withContext(Dispatchers.IO) {
                    FileUtils.delete(manuscriptsPrintBmpFolderPath)
                }
                val options = RequestOptions().skipMemoryCache(true)
                withContext(Dispatchers.IO) {
                    for (s in imagePictureNetworkUrl) {
                        val future = Glide.with(ActivityUtils.getTopActivity())
                                .asBitmap()
                                .load(s)
                            .apply(options as RequestOptions)
                            .submit()
                        // A load failure yields null, and that URL is skipped.
                        val bitmap = try {
                            future.get()
                        } catch (e: Exception) {
                            null
                        }
                        if (bitmap?.isAlive() == true) {
                            val filePath = PrintUtils.saveBitmapToCache(bitmap, "ChoosePrintBmpFolderPath")
                            if (!TextUtils.isEmpty(filePath)) {
                                localPicturePaths.add(filePath)
                            }
                        }
                    }
                }
            }, {
            }, {
                // Signals the adapter to rebuild from localPicturePaths.
                loading.value = false
                notifyAdapterSetChange.value = true
            })
        }
    val notifyAdapterSetChange = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>(false)

    private val mLock: Lock = ReentrantLock()
    override fun getContentBmp(index: Int): io.reactivex.Single<Bitmap> {
        return io.reactivex.Single.create<Bitmap> {
            // Shared with getPrintBmp, so only one of these file decodes runs at a time.
            mLock.lock()
            val bitmap = ImageUtils.getBitmap(localPicturePaths[index])
            it.onSuccess(
                ImageUtils.scale(
                    bitmap,
                    vpWidth * 1f / bitmap.width,
                    vpWidth * 1f / bitmap.width,
                    true
                )
            )
            mLock.unlock()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError {
            mLock.unlock()
        }
    }

    override fun getPrintBmp(index: Int): io.reactivex.Single<Bitmap> {
        return io.reactivex.Single.create<Bitmap> {
            mLock.lock()
            // Full resolution for the printer, not the preview width.
            it.onSuccess(ImageUtils.getBitmap(localPicturePaths[index]))
            mLock.unlock()
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnError {
            mLock.unlock()
        }
    }

    override fun getCount(): Int {
        return localPicturePaths.size
    }

    override fun getPrintLength(checkPages: IntArray): io.reactivex.Single<Int> {
        return io.reactivex.Single.create {
            var count = 0
            // Negative or out-of-range indexes add nothing, and an empty list gives 0.
            checkPages.forEach { index ->
                if (localPicturePaths.isNotEmpty() && index >= 0) {
                    if (index < localPicturePaths.size && localPicturePaths[index] != null) {
                        val sizes = ImageUtils.getSize(localPicturePaths[index])
                        // Uses the image's width and height from the file and the printer's pixel
                        // width.
                        count += PrintUtils.calculatePrintLength(sizes[0], sizes[1], PrinterManager.getPixelWidth())
                    }
                }
            }
            it.onSuccess(count)
        }
    }
}
