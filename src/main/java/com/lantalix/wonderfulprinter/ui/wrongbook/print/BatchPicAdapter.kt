/*
 * Binds each wrong-book entry to a row that shows its question number and its title image, which
 * Glide loads as a bitmap. Rows are recycled, so the image URL is stored as a tag on the ImageView
 * before loading, and the Glide callback checks that tag before it sets the bitmap.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.print

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew

import android.graphics.Bitmap

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

@Deprecated("改用BatchPictureAdapter")
class BatchPicAdapter : BaseQuickAdapter<WrongBookEntityNew, BaseViewHolder>(
        R.layout.item_batch_pic
) {
    public override fun convert(helper: BaseViewHolder, item: WrongBookEntityNew) {
        // The adapter position is zero-based, so adding 1 makes the first row read 第1题.
        helper.setText(R.id.tv_issue_no,"第${helper.adapterPosition + 1}题")
        val imgPreview = helper.getView<ImageView>(R.id.img_preview)
        imgPreview.setTag(R.id.pid_tag,item.title_image_url)
        Glide.with(mContext).asBitmap().load(item.title_image_url).into(object : SimpleTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // If the row was rebound to another item while this image was loading, the tag no
                // longer matches and the late bitmap is dropped, so the row does not show another
                // item's picture.
                if (imgPreview.getTag(R.id.pid_tag) != item.title_image_url)
                    return
                imgPreview.setImageBitmap(resource)
            }
        })
    }

}
