/*
 * Shows PDF pages as a vertical list of zoomable image rows, each sized from the view model's
 * photoViewWidth and photoViewHeight when it is created. Binding clears the row's old bitmap,
 * shows a progress bar and requests the page bitmap from the view model. The result is applied on
 * the main thread only if the row still shows the same position. The list height captured in
 * onCreateViewHolder feeds the bottom-margin calculation done at bind time.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.photoview.PhotoView
import com.lantalix.beautifulprinter.R
import io.reactivex.android.schedulers.AndroidSchedulers

class PdfAdapter(val viewModel: PdfViewModel) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Parent height saved when a row is created; it stays 0 until the first onCreateViewHolder
     * call.
     */
    var rclvHeight: Int = 0
    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
     * covers.
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {

        val photoView = holder.getView<PhotoView>(R.id.photo_view_doc)
        // Space left below a single page; for example, a 1600px list with 1000px pages gives
        // 600px.
        val marginB = rclvHeight - viewModel.photoViewHeight
        // The last item gets a bottom margin filling the rest of the list height
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).let {
            when {
                i == itemCount - 1 -> {
                    it.bottomMargin = marginB
                    holder.itemView.layoutParams = it
                }
                // A recycled row that was last keeps the large margin, so it is reset to 11dp
                // here; other margins are left as they are.
                it.bottomMargin == marginB -> {
                    it.bottomMargin = SizeUtils.dp2px(11.0f)
                    holder.itemView.layoutParams = it
                }
            }
        }

        // Records which position this view was bound for, so late async results can be matched.
        photoView.tag = i
        val progress = holder.getView<ProgressBar>(R.id.progress_bar)
        progress.visibility = View.VISIBLE
        val drawable = photoView.drawable
        // The view is cleared before the bitmap is recycled, so it never draws a recycled bitmap.
        if (drawable is BitmapDrawable) {
            val previousBmp: Bitmap? = drawable.bitmap
            photoView.setImageBitmap(null)
            previousBmp?.recycle()
        }
        // The tag check skips results for a view that has been rebound to another position
        viewModel.getContentBmp(holder.adapterPosition)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { if (photoView.tag == i) progress.visibility = View.INVISIBLE }
                .subscribe(
                        { bmp ->
                            if (photoView.tag == i) {
                                photoView.setImageBitmap(bmp)
                            } else {
                                // A bitmap for an outdated binding is not shown, so it is freed at
                                // once.
                                bmp!!.recycle()
                            }
                        },
                        {
                            // On error the row stays empty; doFinally still hides the progress bar
                            // if the tag matches.
                            it.printStackTrace()
                        }
                )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_doc_preview
                , parent, false)
        val layoutP = view.layoutParams
        layoutP.height = viewModel.photoViewHeight
        layoutP.width = viewModel.photoViewWidth
        view.layoutParams = layoutP
        rclvHeight = parent.height
        return BaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return viewModel.getCount()
    }
}
