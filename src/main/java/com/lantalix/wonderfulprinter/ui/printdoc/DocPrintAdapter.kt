/*
 * Supplies ViewPager pages that preview how document pages will print. Each page loads its bitmap
 * from mViewModel on a computation thread. The bitmap is dithered, or passed through text
 * extraction in text mode. Off the L product line it is then fitted to a fixed 3304/2336
 * height-to-width ratio. On the main thread the view is sized to fit the container. Sawtooth edges
 * are shown only on the L product line. Subscriptions are kept in mDisposables by page view, and
 * destroyItem disposes them.
 */
package com.lantalix.wonderfulprinter.ui.printdoc

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.photoview.PhotoView
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.widget.FencePhotoView
import com.lantalix.wonderfulprinter.widget.HSawtoothView
import app.imaging.BitmapProcessor
import io.reactivex.disposables.Disposable
import kotlin.math.min

/**
 * 打印文件的预览的adapter
 */
class DocPrintAdapter(
    private val mViewModel: BaseMutiplePageViewModel,
    val pageArray: IntArray? = null
) : PagerAdapter() {

    var fenceLineCount: Int = 0

    /**
     * Each entry is removed and disposed in destroyItem, so the map holds only pages that are
     * currently instantiated.
     */
    private val mDisposables = HashMap<View, Disposable>()

    @Override
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val photoView = (obj as ViewGroup).findViewById<View>(R.id.photo_view_doc) as PhotoView
        // 将图片显示空白，以回收内存
        val drawable = photoView.drawable

        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            photoView.setImageBitmap(null)
            if (bitmap != null) {
                bitmap.recycle()
            }
        }
        // remove returns the stored Disposable, so the lookup and the cleanup happen in one step.
        mDisposables.remove(obj as View)?.dispose()
        container.removeView(obj as View)

    }

    @SuppressLint("CheckResult")
    @Override
    override fun instantiateItem( container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from(container.context).inflate(R.layout.item_doc_print_preview, container, false)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        progressBar!!.visibility = View.VISIBLE

        val photoView: FencePhotoView = view.findViewById(R.id.photo_view_doc)!!
        // Zoom is turned off, so the preview stays at the size computed in subscribe.
        photoView.setZoomable(false)

        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView.setFenceCount(fenceLineCount)
        container.addView(view, layoutParams)
        // pageArray maps pager positions to document pages, e.g. [2, 5] makes position 1 show page
        // 5.
        val pos = if (pageArray == null) position else pageArray[position]
        // The computation scheduler keeps the dither, extraction and resize steps off the main
        // thread.
        mDisposables[view] = mViewModel.getContentBmp(pos)
            .observeOn(io.reactivex.schedulers.Schedulers.computation())
            .map { bitmap ->
                if (!mViewModel.isTextMode) {
                    BitmapProcessor.dither(bitmap)
                } else {
                    // In text mode the bitmap goes through extractText instead of dither.
                    BitmapProcessor.extractText(bitmap, 0)
                }
            }
            .map { bitmap ->
                if (!PrinterManager.isLProductLine()) {
                    // Off the L product line, the page is padded or shrunk to the fixed ratio
                    // before display.
                    adaptOfficeSize(bitmap)
                } else {
                    bitmap
                }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                progressBar!!.visibility = View.INVISIBLE
                // 显示锯齿
                val sawtoothTop = view.findViewById<HSawtoothView>(R.id.sawtooth_top)
                // The sawtooth views are set in doFinally, so they are updated even when loading
                // fails.
                sawtoothTop!!.visibility = if (PrinterManager.isLProductLine()) View.VISIBLE else View.INVISIBLE
                val sawtoothBottom = view.findViewById<HSawtoothView>(R.id.sawtooth_bottom)
                sawtoothBottom!!.visibility = if (PrinterManager.isLProductLine()) View.VISIBLE else View.INVISIBLE
            }
            .subscribe(
                { bitmap ->
                // 按容器尺寸等比缩放预览图
                    val ratio = if (!PrinterManager.isLProductLine()) {
                        // Non-L lines leave SizeUtils.dp2px(18f) of the container height unused when
                        // fitting.
                        min(container.width * 1f / bitmap.width, (container.height - SizeUtils.dp2px(18f)) * 1f / bitmap.height)
                    } else {
                        min(container.width * 1f / bitmap.width, container.height * 1f / bitmap.height)
                    }
                    // Fit example on the L line: a 1080×1600 container and a 2336×3304 bitmap give
                    // ratio min(0.462, 0.484) = 0.462, so the view is about 1080×1527.
                    val params = photoView.layoutParams
                    // The sizes are truncated by toInt(), so the view can be up to one pixel
                    // smaller than the exact scaled size.
                    params.width = (bitmap.width * ratio).toInt()
                    params.height = (bitmap.height * ratio).toInt()
                    photoView.setLayoutParams(params)
                    // The bitmap is set after the new layout size, and PhotoView fits the image
                    // into that size.
                    photoView.setImageBitmap(bitmap)

                },
                { e -> e.printStackTrace() }
            )
        return view
    }

    @Override
    override fun getCount(): Int {
        // When pageArray is given, its length sets the page count instead of the view model's.
        return pageArray?.size ?: mViewModel.getCount()
    }

    @Override
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    @Override
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Returns a bitmap of the same width whose height is width × 3304/2336. The output uses
     * RGB_565 on a white background.
     */
    private fun adaptOfficeSize(bmp: Bitmap): Bitmap {
        if (PrinterManager.isLProductLine()) {
            return bmp
        }
        val standardRatio = 3304 * 1f / 2336
        val originalRatio = bmp.height * 1f / bmp.width
        // This is an exact float comparison, so only an identical ratio skips the copy.
        if (standardRatio == originalRatio) {
            //如果是标准A4纸,无需适配
            return bmp
        }
        //如果图片高宽比小于标准A4纸,则扩展行,空白处填白色
        return if (originalRatio < standardRatio) {
            // Shorter page: 2336×2000 becomes 2336×3304, with the original at the top and white
            // below it.
            val result = Bitmap.createBitmap(
                bmp.width,
                (bmp.width * standardRatio).toInt(),
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bmp, 0f, 0f, null)
            result
        } else {
            //如果图片高宽比大于A4标准纸
            val result = Bitmap.createBitmap(
                bmp.width,
                (bmp.width * standardRatio).toInt(),
                Bitmap.Config.RGB_565
            )
            // Taller page: for 2336×4000, velo ≈ 1.414/1.712 ≈ 0.826. The page is scaled to about
            // 1930×3304 and drawn at x ≈ 203, which centers it horizontally.
            val velo = standardRatio / originalRatio
            val canvas = Canvas(result)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(
                ImageUtils.scale(bmp, velo, velo, false),
                bmp.width / 2f - bmp.width * velo / 2f,
                0f,
                null
            )
            result
        }
    }

}
