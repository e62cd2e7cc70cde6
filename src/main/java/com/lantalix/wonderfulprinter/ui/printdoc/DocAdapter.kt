/*
 * Supplies ViewPager pages for a zoomable document preview, one inflated view per position from
 * mViewModel. instantiateItem adds the view, shows a progress bar and subscribes to
 * getContentBmp(position). It stores the subscription as a tag on the view. destroyItem reads that
 * tag back to cancel the load, clears and recycles the bitmap, then removes the view. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.lantalix.wonderfulprinter.ui.printdoc

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.luck.picture.lib.photoview.PhotoView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.widget.FencePhotoView
import io.reactivex.disposables.Disposable

/**
 * 文档预览的adapter
 */
class DocAdapter(private val mViewModel: BaseMutiplePageViewModel) : PagerAdapter() {

    /**
     * This value is read only in instantiateItem, so a change affects only pages created
     * afterwards or rebuilt by notifyDataSetChanged.
     */
    var fenceLineCount: Int = 0

    @Override
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val photoView = (obj as FrameLayout).findViewById<View>(R.id.photo_view_doc) as PhotoView
        (obj.getTag(R.id.photo_view_doc) as? Disposable)?.dispose()
        val drawable = photoView.drawable

        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The view is detached from the bitmap before recycle() so it never draws a recycled
            // bitmap.
            photoView.setImageBitmap(null)
            if (bitmap != null) {
                bitmap.recycle()
            }
        }

        container.removeView(obj as View)

    }

    @SuppressLint("CheckResult")
    @Override
    override fun instantiateItem( container: ViewGroup, position: Int): Any {

        val view = LayoutInflater.from (container.context)
            .inflate (R.layout.item_doc_preview, container, false)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        // It stays visible until doFinally hides it.
        progressBar!!.visibility = View.VISIBLE

        val photoView = view.findViewById<FencePhotoView>(R.id.photo_view_doc)
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView!!.setFenceCount(fenceLineCount)
        container.addView(view, layoutParams)
        // observeOn moves the result onto the main thread, which the view updates below require.
        val disposable = mViewModel.getContentBmp(position )
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on success, error and dispose, so the bar is hidden in every
                // case.
                progressBar!!.visibility = View.INVISIBLE
            }
            .subscribe (
            { bitmap -> photoView!!.setImageBitmap(bitmap) },
            { e -> e.printStackTrace() }
                )
        // The tag uses the same id as the PhotoView lookup, and destroyItem reads the Disposable
        // back under that id.
        view.setTag(R.id.photo_view_doc, disposable)
        return view
    }

    @Override
    override fun getCount(): Int {
        return mViewModel.getCount()
    }

    @Override
    override fun getItemPosition(obj: Any): Int {
        // Every page is treated as changed, so notifyDataSetChanged destroys and re-instantiates
        // all of them.
        return POSITION_NONE
    }

    @Override
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page view itself is the key object returned from instantiateItem.
        return view == obj
    }

}
