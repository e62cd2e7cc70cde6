/*
 * Holds the settings for multi-picture printing and produces the bitmaps they describe. Pictures
 * are loaded downscaled by width. getFilterBitmap then mirrors them and applies the filter whose
 * string resource id is in selectFilterName, either through BitmapProcessor or through the shared
 * gpuImage. getMirrorType folds a new mirror request into the current mirror state.
 * loadImageFilters publishes the filter choices for a type through imageFilters and records that
 * type in selectFilterType.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.multiple

import unnamed.isAlive

import unnamed.isDead

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.imaging.BitmapProcessor
import com.blankj.utilcode.util.ImageUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.adapter.PictureFilterItem
import com.lantalix.wonderfulprinter.entity.ImageFilterType
import com.lantalix.wonderfulprinter.entity.MirrorType
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * 文件描述：多图打印
 */

class MultiPictureViewModel : BaseViewModel() {

    /**
     * Must be assigned before getFilterBitmap runs with any filter other than origin, because
     * every such call reaches gpuImage.deleteImage().
     */
    lateinit var gpuImage: GPUImage

    val borderWidth = MutableLiveData(0)    //边框宽度
    val imageFilters = MutableLiveData<List<PictureFilterItem>>()

    /**
     * Updated by loadImageFilters to the type whose filters were last published.
     */
    var selectFilterType: ImageFilterType = ImageFilterType.GRAPHIC
    /**
     * Holds the string resource id of the chosen filter; -1 means none is chosen, and
     * getFilterBitmap handles it like the origin filter.
     */
    var selectFilterName = -1

    //根据路径获取缩小后的bitmap
    fun getBmpByMaxWidth(picPath: String, maxWidth: Int): Bitmap {
        // ImageUtils.getSize returns width, then height; passing the picture's own height as the
        // height limit leaves maxWidth as the only bound that can shrink the decoded bitmap.
        val imgSize = ImageUtils.getSize(picPath)
        return ImageUtils.getBitmap(picPath, maxWidth, imgSize[1])
    }

    //根据设置参数，获取处理后的bitmap
    fun getFilterBitmap(bmp: Bitmap, mirrorType: MirrorType): Bitmap? {
        // Flip code 0 serves VMIRROR and 1 serves HMIRROR; VHMIRROR flips with 0 and then flips
        // that result with 1. NONE and any other type keep bmp itself.
        val mirrorBmp = when (mirrorType) {
            MirrorType.VMIRROR -> BitmapUtils2.flipBitmap(bmp, 0, true)
            MirrorType.HMIRROR -> BitmapUtils2.flipBitmap(bmp, 1, true)
            MirrorType.VHMIRROR -> BitmapUtils2.flipBitmap(
                BitmapUtils2.flipBitmap(bmp, 0, true),
                1, true
            )
            else -> bmp
        }
        // This early return neither recycles anything nor touches gpuImage, so the origin path
        // works before gpuImage is assigned and leaves the input bitmap usable.
        if (selectFilterName == -1 || selectFilterName == R.string.filter_origin)
            return mirrorBmp
        val result = when (selectFilterName) {
            R.string.filter_black_white -> BitmapProcessor.toBlackWhite(mirrorBmp)
            R.string.filter_dark -> BitmapProcessor.toDark(mirrorBmp)
            R.string.filter_detail -> BitmapProcessor.enhanceStructure(mirrorBmp)
            R.string.filter_halation -> BitmapProcessor.applyHalation(mirrorBmp)
            R.string.filter_image -> BitmapProcessor.sharpen(mirrorBmp, 35)
            R.string.filter_inverted -> BitmapProcessor.reverseColors(mirrorBmp)
            R.string.filter_unsharpmask -> BitmapProcessor.unsharpMask(mirrorBmp, 6, 5, 11)
            R.string.filter_text1 -> {
                // The block size comes from the width, with integer division done first. Width 400
                // gives 400*3/20 = 60, times 0.8 = 48, and text2 and text3 use 1.2 and 1.5, giving
                // 72 and 90. Width 399 gives 59, so 47 for text1.
                BitmapProcessor.adaptiveThreshold(
                    BitmapProcessor.resize(
                        mirrorBmp,
                        mirrorBmp.width
                    ), (mirrorBmp.width * 3 / 20 * 0.8).toInt()
                )
            }
            R.string.filter_text2 -> {
                BitmapProcessor.adaptiveThreshold(
                    BitmapProcessor.resize(
                        mirrorBmp,
                        mirrorBmp.width
                    ), (mirrorBmp.width * 3 / 20 * 1.2).toInt()
                )
            }
            R.string.filter_text3 -> {
                BitmapProcessor.adaptiveThreshold(
                    BitmapProcessor.resize(
                        mirrorBmp,
                        mirrorBmp.width
                    ), (mirrorBmp.width * 3 / 20 * 1.5).toInt()
                )
            }
            R.string.filter_sketch -> {
                // Each GPU branch loads the mirrored bitmap, installs a newly created filter and
                // renders, so no filter carries over from an earlier call.
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageSketchFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_ink -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageSmoothToonFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_shading -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageEmbossFilter(2.0f))
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_mesh -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageCrosshatchFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_ranule -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageHalftoneFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_edge -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageSobelEdgeDetectionFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            R.string.filter_threshold -> {
                gpuImage.setImage(mirrorBmp)
                gpuImage.setFilter(GPUImageLuminanceThresholdFilter())
                gpuImage.getBitmapWithFilterApplied()
            }
            else -> mirrorBmp
        }
        // The mirrored bitmap is recycled once filtered; with MirrorType.NONE that is the caller's
        // bmp, so the caller must not draw it after a non-origin filter.
        mirrorBmp.recycle()
        // Releases the image just set on gpuImage so it is not kept until the next call.
        gpuImage.deleteImage()
        return result
    }

    //获取最新设置的镜像状态
    fun getMirrorType(curMirrorType: MirrorType?, mirrorType: MirrorType): MirrorType {
        // Treats vertical and horizontal mirroring as two toggles, where a VMIRROR or HMIRROR
        // request flips that axis in the current state. A null current state yields NONE whatever
        // was requested.
        if (curMirrorType == null) return MirrorType.NONE

        // From NONE, the request itself becomes the new state.
        if (curMirrorType == MirrorType.NONE)
            return mirrorType
        // Repeating the current single mirror turns it off; for example, VMIRROR then VMIRROR
        // gives NONE.
        if (curMirrorType == mirrorType)
            return MirrorType.NONE

        // From VHMIRROR, a VMIRROR request leaves HMIRROR, and any other request leaves VMIRROR.
        if (curMirrorType == MirrorType.VHMIRROR) {
            if (mirrorType == MirrorType.VMIRROR)
                return MirrorType.HMIRROR
            return MirrorType.VMIRROR
        }
        // Reached when the current state is one single mirror and the request differs from it; for
        // example, VMIRROR plus HMIRROR gives VHMIRROR.
        return MirrorType.VHMIRROR
    }

    //图片压缩
    fun getScaleBmp(picPath: String, targetWidth: Int, block: (Bitmap) -> Unit) {
        // The full-size picture is decoded first; if isDead() is true, the method returns without
        // calling block.
        var bmp = ImageUtils.getBitmap(picPath)
        if (bmp.isDead()) return

        // Using the same factor on both axes keeps the aspect ratio; for example, targetWidth 600
        // on a 1200-pixel-wide picture gives 0.5. The true argument lets ImageUtils recycle the
        // full-size source.
        val scale = targetWidth * 1.0f / bmp.width
        bmp = ImageUtils.scale(bmp, scale, scale, true)
        // block runs only when the scaled bitmap passes isAlive(), so a caller gets no callback on
        // failure.
        if (bmp.isAlive()) block(bmp)
    }

    //加载滤镜资源
    fun loadImageFilters(type: ImageFilterType) {
        val filters: MutableList<PictureFilterItem> = mutableListOf()
        // GRAPHIC offers origin plus fourteen image filters, and every other type gets origin plus
        // the three text filters whose thresholds getFilterBitmap derives from width. Origin
        // always comes first.
        if (type == ImageFilterType.GRAPHIC) {
            filters.add(PictureFilterItem(R.string.filter_origin, R.drawable.filter_origin))
            filters.add(PictureFilterItem(R.string.filter_dark, R.drawable.filter_dark))
            filters.add(PictureFilterItem(R.string.filter_halation, R.drawable.filter_halation))
            filters.add(PictureFilterItem(R.string.filter_detail, R.drawable.filter_detail))
            filters.add(PictureFilterItem(R.string.filter_inverted, R.drawable.filter_inverted))
            filters.add(PictureFilterItem(R.string.filter_black_white, R.drawable.filter_black_white))
            filters.add(PictureFilterItem(R.string.filter_unsharpmask, R.drawable.filter_unsharpmask))
            filters.add(PictureFilterItem(R.string.filter_sketch, R.drawable.filter_sketch))
            filters.add(PictureFilterItem(R.string.filter_image, R.drawable.filter_image))
            filters.add(PictureFilterItem(R.string.filter_ink, R.drawable.filter_ink))
            filters.add(PictureFilterItem(R.string.filter_shading, R.drawable.filter_shading))
            filters.add(PictureFilterItem(R.string.filter_threshold, R.drawable.filter_threshold))
            filters.add(PictureFilterItem(R.string.filter_ranule, R.drawable.filter_ranule))
            filters.add(PictureFilterItem(R.string.filter_mesh, R.drawable.filter_mesh))
            filters.add(PictureFilterItem(R.string.filter_edge, R.drawable.filter_edge))
        } else {
            filters.add(PictureFilterItem(R.string.filter_origin, R.drawable.filter_text_origin))
            filters.add(PictureFilterItem(R.string.filter_text1, R.drawable.filter_text1))
            filters.add(PictureFilterItem(R.string.filter_text2, R.drawable.filter_text2))
            filters.add(PictureFilterItem(R.string.filter_text3, R.drawable.filter_text3))
        }
        // The type is stored before imageFilters changes, so observers reading selectFilterType
        // see the type of the list they receive. Setting value must happen on the main thread.
        selectFilterType = type
        imageFilters.value = filters
    }

}
