/*
 * Pages through document previews in a ViewPager. Each page inflates a preview layout, shows a
 * spinner and asks the view model for that position's bitmap, which is delivered on the main
 * scheduler into the zoomable view. The page count comes from the view model, but loading is
 * limited by pathList. Pages that leave recycle their bitmaps, and notifyDataClear forces every
 * page to be rebuilt.
 */
package com.lantalix.wonderfulprinter.ui.knowslib.print.a4

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import app.rxandroid.MainThreadSchedulers

import com.luck.picture.lib.photoview.PhotoView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel

class A4KnowsPrintAdapter(
    private val mViewModel: BaseMutiplePageViewModel,
    val pathList: ArrayList<String>
) : PagerAdapter() {

    /**
     * While true, getItemPosition reports every page as gone. Only notifyDataClear sets it, and
     * only for the span of one notifyDataSetChanged call.
     */
    var isClear = false

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mViewModel.getCount()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val photoView: PhotoView =
            (obj as FrameLayout).findViewById(R.id.photo_view_doc)
        val drawable: Drawable? = photoView!!.drawable
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap? = (drawable as BitmapDrawable).bitmap
            // The image is detached before recycling so the view never draws a recycled bitmap.
            photoView.setImageBitmap(null)
            if (bitmap != null) {
                bitmap!!.recycle()
            }
        }
        container.removeView(obj as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Outside the clear case, the page tagged with the last pathList index is always rebuilt.
        // For example, with 3 paths the page tagged 2 is recreated while pages 0 and 1 are kept.
        return if (isClear) POSITION_NONE else if ((`object` as View).tag == pathList.size - 1) POSITION_NONE else POSITION_UNCHANGED
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView =
            LayoutInflater.from(container.context).inflate(R.layout.item_doc_preview, container, false)
        // getItemPosition compares against this tag.
        itemView.tag = position
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        progressBar.visibility = View.VISIBLE
        val photoView: PhotoView = itemView.findViewById(R.id.photo_view_doc)

        container.addView(itemView, ViewGroup.MarginLayoutParams(-1, -1))
        // Positions at or beyond pathList.size get no image and keep the spinner visible.
        if (position <= pathList.size - 1) {
            mViewModel.getContentBmp(position)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doFinally {
                    progressBar.visibility = View.INVISIBLE
                }
                .subscribe(
                    {
                        photoView.setImageBitmap(it)
                    },
                    {
                        it.printStackTrace()
                    })

        }
        return itemView
    }

    fun notifyDataClear() {
        isClear = true
        notifyDataSetChanged()
        isClear = false
    }
}
