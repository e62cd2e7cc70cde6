/*
 * Holds the state of a picture-editing screen: the loaded source bitmap, an edited preview bitmap
 * and a committed result bitmap, plus the filter choice, brightness/contrast/sharpen levels and
 * how many strips to cut the picture into. setOriginBitmap loads and downsizes a file into the
 * source and seeds the preview. handingBitmap copies the source, runs the selected filter and
 * optional enhancement off the main thread under a mutex, and publishes the preview. suerEvent
 * commits the preview to the result and cancelEvent rolls the preview back to it. The strip count
 * is clamped between 1 and maxCrop, which is derived from the current bitmap width.
 */
package com.lantalix.wonderfulprinter.ui.printpiture

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.imaging.BitmapProcessor

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VibrateUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.label.ImageLabeling
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.ImageFilterType
import com.lantalix.wonderfulprinter.entity.PictureFilterEntity
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager

import java.io.File

import jp.co.cyberagent.android.gpuimage.GPUImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt
import kotlin.random.Random

class PrintPictureViewModel : BaseViewModel() {
    // Original image
    val originBitmap: LiveData<Bitmap>?
        get() = _originBitmap
    /**
     * Only ever replaced, never recycled here; machiningBitmap works on a copy so the filter
     * step's recycle cannot destroy it.
     */
    private val _originBitmap = MutableLiveData<Bitmap>()
    /**
     * Emits true once, on the first successful load only, guarded by isFirstLoadOriginBitmap.
     */
    private val firstLoadOriginBitmap = MutableLiveData<Boolean>()

    /**
     * Zero for all three means no enhancement pass is run in getHandleBmpJustForA4Print or
     * machiningBitmap.
     */
    var brightness = 0
    var contrast = 0
    var sharpen = 0
    private var isFirstLoadOriginBitmap = true

    val handleBitmap: MutableLiveData<Bitmap>
        get() = _handleBitmap

    /**
     * Edited preview; replaced by each processing run and restored from _resultBitmap on cancel.
     */
    private val _handleBitmap = MutableLiveData<Bitmap>()
    /**
     * Last committed edit, written by suerEvent as a separate copy so later recycling of the
     * preview cannot affect it.
     */
    private val _resultBitmap = MutableLiveData<Bitmap>()
    /**
     * Shared by every GPU-based filter branch; must be set through setGpuImage before any
     * non-original filter runs, because handingFilterBitmap calls deleteImage on it for every
     * filter but the original.
     */
    private lateinit var gpuImage: GPUImage
    /**
     * Serializes processing runs so two coroutines never drive the shared gpuImage or recycle
     * bitmaps at the same time.
     */
    private val machiningMutex = Mutex()
    val model: LiveData<PrintPiutureModel>
        get() = _model
    private val _model = MutableLiveData<PrintPiutureModel>()
    private val title = MutableLiveData<String>()
    private val eraserModel = MutableLiveData<PrintEraserViewModel>()

    private val _cropCount = MutableLiveData(0)
    val cropCount: LiveData<Int>
        get() = _cropCount

    private val _imageFilters = MutableLiveData<List<PictureFilterEntity>>()
    val imageFilters: LiveData<List<PictureFilterEntity>>
        get() = _imageFilters
    private val mImageFilters: List<PictureFilterEntity> by lazy {
        listOf(
            PictureFilterEntity(R.string.filter_origin, R.drawable.filter_origin),
            PictureFilterEntity(R.string.filter_dark, R.drawable.filter_dark),
            PictureFilterEntity(R.string.filter_halation, R.drawable.filter_halation),
            PictureFilterEntity(R.string.filter_detail, R.drawable.filter_detail),
            PictureFilterEntity(R.string.filter_inverted, R.drawable.filter_inverted),
            PictureFilterEntity(R.string.filter_black_white, R.drawable.filter_black_white),
            PictureFilterEntity(R.string.filter_unsharpmask, R.drawable.filter_unsharpmask),
            PictureFilterEntity(R.string.filter_sketch, R.drawable.filter_sketch),
            PictureFilterEntity(R.string.filter_image, R.drawable.filter_image),
            PictureFilterEntity(R.string.filter_shading, R.drawable.filter_shading),
            PictureFilterEntity(R.string.filter_threshold, R.drawable.filter_threshold),
            PictureFilterEntity(R.string.filter_ranule, R.drawable.filter_ranule),
            PictureFilterEntity(R.string.filter_mesh, R.drawable.filter_mesh),
            PictureFilterEntity(R.string.filter_edge, R.drawable.filter_edge)
        )
    }
    private val mTextFilters: List<PictureFilterEntity> by lazy {
        listOf(
            PictureFilterEntity(R.string.filter_origin, R.drawable.filter_text_origin),
            PictureFilterEntity(R.string.filter_text1, R.drawable.filter_text1),
            PictureFilterEntity(R.string.filter_text2, R.drawable.filter_text2),
            PictureFilterEntity(R.string.filter_text3, R.drawable.filter_text3)
        )
    }

    var gotoPrint = false

    var saveToLocal = false

    /**
     * type of the filter list that was loaded last.
     */
    var prevSelectFilterType: ImageFilterType = ImageFilterType.GRAPHIC
        private set

    /**
     * prev select filter name(source filter name from [R.string.filter_....]),
     * if prevSelectFilterName = -1, represents never select filter order.
     * default prev selected original filter.
     */
    var prevSelectFilterName: Int
        get() = if (_prevSelectFilterName == -1) R.string.filter_origin else _prevSelectFilterName
        set(value) {
            _prevSelectFilterName = value
        }
    private var _prevSelectFilterName = -1

    val progressVisible: LiveData<Boolean>
        get() = _progressVisible
    private val _progressVisible = MutableLiveData(false)

    val isFirstLoadBitmap: LiveData<Boolean>
        get() = firstLoadOriginBitmap

    fun setGpuImage(gpuImage: GPUImage) {
        this.gpuImage = gpuImage
    }

    /**
     * Applies the selected filter and, when set, brightness, contrast and sharpen to srcBmp.
     */
    fun getHandleBmpJustForA4Print(srcBmp: Bitmap): Bitmap {
        // srcBmp is consumed: a filter recycles it inside handingFilterBitmap, and with the
        // original filter the enhancement step below recycles it, so callers must not reuse it
        // unless both steps are skipped.
        var handleBmp = handingFilterBitmap(srcBmp)
        // 如果要进行图像增强操作才做，为0的时候没必要
        if (brightness != 0 || contrast != 0 || sharpen != 0) {
            val newBmp = BitmapProcessor.enhance(handleBmp, brightness, contrast, sharpen)
            handleBmp.recycle()
            handleBmp = newBmp
        }

        return handleBmp
    }

    /**
     * Splits the bitmap into cropCount strips on IO, saves each as jpeg and emits the saved paths.
     */
    fun getInsertPaperImgPaths(bitmap: Bitmap): io.reactivex.Single<ArrayList<String>> {
        // Read on the calling thread before the work moves to IO; a count of 0 or less skips the
        // loop and emits an empty list.
        val count = cropCount.value!!
        return io.reactivex.Single.create<ArrayList<String>> {
            val picInsertPaperCacheDir = PathUtils.getCachePathExternalFirst() + "/picInsertPaper/"
            // Clearing the folder on each run means paths from an earlier call stop being valid.
            FileUtils.deleteFilesInDir(picInsertPaperCacheDir)
            val paths = ArrayList<String>()
            if (count >= 1) {
                // get every width value.
                val dw = bitmap.width / count
                var bm: Bitmap
                for (i in 0 until count) {
                    // get bitmap block by count
                    bm = Bitmap.createBitmap(bitmap, dw * i, 0, dw, bitmap.height)
                    // path depends on system time and a random number
                    val srcPic =
                        picInsertPaperCacheDir + System.currentTimeMillis() + (0..1000).random(Random) + ".jpeg"
                    // compress to disk
                    val isSucceed = ImageUtils.save(bm, srcPic, Bitmap.CompressFormat.JPEG, false)
                    // keep the path only when saving succeeded
                    if (isSucceed) paths.add(srcPic)
                }
            }
            it.onSuccess(paths)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Rolls the preview back to a mutable copy of the committed result; does nothing if nothing
     * was committed yet.
     */
    fun cancelEvent() {
        val resultBitmap = _resultBitmap.value
        resultBitmap?.let { bitmap ->
            _handleBitmap.value = bitmap.copy(bitmap.config!!, true)
        }
    }

    fun getDrawableToBitmap(resources: Resources?, bitmap: Bitmap?): Drawable {
        return BitmapDrawable(resources, bitmap)
    }

    fun setModel(model: PrintPiutureModel) {
        _model.value = model
    }

    fun replaceOrginBitmap(bm: Bitmap) {
        if (!bm.isRecycled) {
            // Example: a 350-pixel-wide bitmap gives 350 / 20 = 17 strips at most.
            maxCrop = bm.width / PRINT_PICTURE_MIN_WIDTH
            _originBitmap.value = bm
        }
    }

    /**
     * get the min width picture, that means i can crop count
     * eg: totalWidth=120,minWidth=20,then cropCount=6
     */
    var maxCrop = 0
    /**
     * Grows the strip count by one, vibrating and clamping to maxCrop when the next step would
     * pass it; with maxCrop 0 this sets the count to 0.
     */
    fun addCropCount() {
        _cropCount.value?.let { current ->
            if (current + 1 > maxCrop) {
                VibrateUtils.vibrate(100L)
                _cropCount.value = maxCrop
                return
            }
            _cropCount.value = current + 1
        }
    }

    fun setTitle(title: String) {
        this.title.value = title
    }

    fun setCropCount(i: Int) {
        // postValue applies later on the main thread, so cropCount.value does not change right
        // after this call.
        _cropCount.postValue(i)
    }

    /**
     * Shrinks the strip count by one but never below 1; from 0 it also jumps to 1 with a
     * vibration.
     */
    fun delCropCount() {
        _cropCount.value?.let {
            if (it - 1 < 1) {
                VibrateUtils.vibrate(100L)
                _cropCount.value = 1
                return
            }
            _cropCount.value = it - 1
        }
    }

    /**
     * Runs ML Kit image labeling on the source bitmap; with no source it returns at once.
     */
    fun initPictureLabel() {
        if (_originBitmap.value == null) return
        val image = InputImage.fromBitmap(_originBitmap.value!!, 0)
        val labeler = ImageLabeling.getClient(ImageLabelerOptions.DEFAULT_OPTIONS)
        labeler.process(image)
            .addOnSuccessListener { labels ->
                val sbl = StringBuilder()
                if (labels == null || labels.isEmpty()) {
                    return@addOnSuccessListener
                }
                for ((index, label) in labels.withIndex()) {
                    // Each label becomes index:percent, e.g. index 3 with confidence 0.876 gives
                    // 3:88, and pairs are joined by commas.
                    val text = label.index.toString() + ":" + (label.confidence * 100).roundToInt()
                    sbl.append(text)
                    if (index != labels.size - 1) {
                        sbl.append(",")
                    }
                }
                // Written only on a non-empty success; on failure or no labels the previous value
                // stays.
                PictureFragment.labelStr = sbl.toString()
            }
            .addOnFailureListener { }
            .addOnCompleteListener { labeler.close() }
    }

    private suspend fun machiningBitmap(brightness: Int, contrast: Int, sharpen: Int): Bitmap? {
        return withContext(Dispatchers.Default) {
            val orignBitmap =
                _originBitmap.value?.let {
                    // A mutable copy, since handingFilterBitmap recycles its input; without it the
                    // LiveData source would be destroyed.
                    it.copy(it.config!!, true)
                } ?: return@withContext null
            val filterBitmap = handingFilterBitmap(orignBitmap)
            if (brightness != 0 || contrast != 0 || sharpen != 0) {
                val enhanceBitmap = BitmapProcessor.enhance(
                    filterBitmap,
                    brightness, contrast, sharpen
                )
                filterBitmap.recycle()
                return@withContext enhanceBitmap
            }
            filterBitmap
        }
    }

    private fun handingFilterBitmap(bm: Bitmap): Bitmap {
        // The original filter returns the same instance without recycling or touching gpuImage.
        if (prevSelectFilterName == R.string.filter_origin) return bm
        // Divisor for the text filters' block size: width 800 gives 800 / 40 = 20, times 0.8, 1.2
        // or 1.5 gives 16, 24 or 30; with an L1 printer the divisor is 6, so 800 / 6 = 133 and 133
        // * 0.8 = 106.
        val splitCount = 40

        val handlingBm: Bitmap = when (prevSelectFilterName) {
            R.string.filter_dark -> BitmapProcessor.toDark(bm)
            R.string.filter_halation -> BitmapProcessor.applyHalation(bm)
            R.string.filter_detail -> BitmapProcessor.enhanceStructure(bm)
            R.string.filter_inverted -> BitmapProcessor.reverseColors(bm)
            R.string.filter_black_white -> BitmapProcessor.toBlackWhite(bm)
            R.string.filter_unsharpmask -> BitmapProcessor.unsharpMask(bm, 6, 5, 11)
            R.string.filter_sketch -> {
                // GPU branches load the bitmap into the shared gpuImage, set a fresh filter and
                // read the result as a new bitmap.
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageSketchFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_image -> BitmapProcessor.sharpen(bm, 35)
            R.string.filter_shading -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter(2.0f))
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_text1 -> BitmapProcessor.adaptiveThreshold(
                bm, (bm.width / (if (PrinterStateManager.isL1Printer()) 6 else splitCount) * 0.8).toInt()
            )

            R.string.filter_text2 -> BitmapProcessor.adaptiveThreshold(
                bm, (bm.width / (if (PrinterStateManager.isL1Printer()) 6 else splitCount) * 1.2).toInt()
            )

            R.string.filter_text3 -> BitmapProcessor.adaptiveThreshold(
                bm, (bm.width / (if (PrinterStateManager.isL1Printer()) 6 else splitCount) * 1.5).toInt()
            )

            R.string.filter_threshold -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageLuminanceThresholdFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_ink -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageSmoothToonFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_edge -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageSobelEdgeDetectionFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_mesh -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageCrosshatchFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            R.string.filter_ranule -> {
                gpuImage.setImage(bm)
                gpuImage.setFilter(GPUImageHalftoneFilter())
                gpuImage.getBitmapWithFilterApplied()
            }

            else -> bm
        }
        // The input is recycled once the new bitmap exists, so each branch must produce a separate
        // bitmap.
        bm.recycle()
        // Releases the image loaded into gpuImage so the next run starts empty.
        gpuImage.deleteImage()
        return handlingBm
    }

    /**
     * Saves the source to toCrop.jpg without recycling it, because the LiveData still holds it.
     */
    fun getToCropUri(): Uri? {
        // store origin bitmap
        _originBitmap.value?.let { originBitmap ->
            return getUriFromBitmap(originBitmap, "toCrop.jpg", false)
        }
        return null
    }

    /**
     * Writes to the app's external cache under fileName, replacing any earlier file of that name;
     * isRecycled is passed to ImageUtils.save to recycle the bitmap after saving.
     */
    fun getUriFromBitmap(bitmap: Bitmap, fileName: String, isRecycled: Boolean): Uri? {
        val path = PathUtils.getExternalAppCachePath() + "/" + fileName
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, isRecycled)
        val file = File(path)
        // Null when no file exists at the path after the save.
        return if (!file.exists()) null else Uri.fromFile(file)
    }

    /**
     * The progress flag is raised on the main thread before launching; each call launches its own
     * coroutine and the mutex makes them run one at a time.
     */
    fun handingBitmap(brightness: Int, contrast: Int, sharpen: Int) {
        _progressVisible.value = true
        viewModelScope.launch {
            val bitmap = machiningMutex.withLock { machiningBitmap(brightness, contrast, sharpen) }
            _progressVisible.value = false

            // A null result means no source bitmap was loaded.
            if (bitmap == null || bitmap.isRecycled) {
                ToastUtils.showShort(R.string.handle_picture_failed)
                return@launch
            }

            _handleBitmap.value = bitmap
        }
    }

    /**
     * True only for the three text filters; the text list's first entry reuses filter_origin, so
     * it counts as not a text filter.
     */
    fun isTextFilter(): Boolean {
        return prevSelectFilterName == R.string.filter_text1 ||
                prevSelectFilterName == R.string.filter_text2 ||
                prevSelectFilterName == R.string.filter_text3
    }

    /**
     * Swaps the offered list but leaves prevSelectFilterName unchanged.
     */
    fun loadImageFilters(type: ImageFilterType) {
        if (type == ImageFilterType.GRAPHIC) {
            _imageFilters.value = mImageFilters
        } else {
            _imageFilters.value = mTextFilters
        }
        prevSelectFilterType = type
    }

    fun willResultBitmapSetToHandleBitmap(bitmap: Bitmap) {
        handleBitmap.value = bitmap.copy(bitmap.config!!, true)
    }

    /**
     * load whole img.
     */
    fun setOriginBitmap(path: String?, index: Int) {
        _progressVisible.value = true
        if (!FileUtils.isFileExists(path)) {
            ToastUtils.showShort(R.string.invalid_path)
            _progressVisible.value = false
            return
        }
        // Width and height from the file, used to fit it to the screen.
        val boundWidthHeight = ImageUtils.getSize(path)
        // bound width: screen width minus 24dp
        val bound = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
        // calculate available with
        val availableWidth = bound
        // calculate available height
        val availableHeight = (availableWidth * 1f / boundWidthHeight[0] * boundWidthHeight[1]).toInt()
        // get bitmap from path
        var bm = ImageUtils.getBitmap(path)
        // Only downsizes; images no wider than the bound keep their size.
        if (boundWidthHeight[0] > bound) {
            bm = ImageUtils.scale(bm, availableWidth, availableHeight, true)
        }
        if (bm == null || bm.isRecycled) {
            ToastUtils.showShort(R.string.get_bitmap_failed)
            _progressVisible.value = false
            return
        }

        _originBitmap.value = bm
        if (isFirstLoadOriginBitmap) {
            isFirstLoadOriginBitmap = false
            firstLoadOriginBitmap.value = true
        }

        if (!bm.isRecycled) {
            // The preview gets its own copy so recycling one bitmap leaves the other intact.
            _handleBitmap.value = bm.copy(bm.config!!, true)
            maxCrop = bm.width / PRINT_PICTURE_MIN_WIDTH
        }

    }

    /**
     * Clamps the strip count to maxCrop after a width change; when it is already below maxCrop it
     * re-assigns the same value so observers are notified again.
     */
    fun resetCropCount() {
        if (_cropCount.value == null) {
            setCropCount(1)
            return
        }
        if (maxCrop <= _cropCount.value!!) {
            _cropCount.value = maxCrop
            return
        }
        _cropCount.value = _cropCount.value
    }

    /**
     * Commits the preview as the result copy and recomputes maxCrop from its width.
     */
    fun suerEvent() {
        val handleBitmap = handleBitmap.value
        handleBitmap?.let {
            _resultBitmap.value = it.copy(it.config!!, true)
            maxCrop = it.width / PRINT_PICTURE_MIN_WIDTH
        }
    }

    fun setProgressVisible(visible: Boolean) {
        _progressVisible.value = visible
    }

    /**
     * Enhances the committed result on the computation scheduler and posts the new preview from
     * that thread with postValue; unlike handingBitmap it runs enhance even when all three levels
     * are 0.
     */
    fun processBitmapWithFilter(brightness: Int, contrast: Int, sharpen: Int) {
        io.reactivex.Single.fromCallable {
            return@fromCallable BitmapProcessor.enhance(_resultBitmap.value, brightness, contrast, sharpen)
        }.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe {
            _handleBitmap.postValue(it)
        }.isDisposed()
    }

    companion object {
        /**
         * Narrowest strip width in pixels; maxCrop is the bitmap width divided by this.
         */
        const val PRINT_PICTURE_MIN_WIDTH = 20
    }
}
