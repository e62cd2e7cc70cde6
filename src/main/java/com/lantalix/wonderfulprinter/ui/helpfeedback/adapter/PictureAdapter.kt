/*
 * Draws the feedback picture grid, five cells per row, each sized from the screen width. An item
 * whose path is the "Add" marker shows the add-picture icon, and every other item loads a rounded
 * thumbnail through Glide. Clicks on the image and on its delete button are registered as child
 * clicks for the adapter's owner to handle.
 */
package com.lantalix.wonderfulprinter.ui.helpfeedback.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.lantalix.beautifulprinter.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PictureAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feedback_pic) {
    /**
     * Sentinel path that marks the add-picture slot rather than a real file.
     */
    private val addTag = "Add"

    override fun convert(helper: BaseViewHolder, media: LocalMedia?) {
        val spacing = SizeUtils.dp2px(26f) //item总边距
        val itemMargin = SizeUtils.dp2px(8f) //item外边距
        // Example: with a 1080 px screen at density 3, spacing is 78 and the margin is 24, so
        // (1080 - 78 - 144) / 5 = 171.6, which truncates to 171 px per side.
        val imageSize =
            (ScreenUtils.getScreenWidth() - spacing - itemMargin * 6) / 5f
        val imageView = helper.getView<ImageView>(R.id.img)
        val lp: ViewGroup.MarginLayoutParams =
            imageView.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = imageSize.toInt()
        lp.width = imageSize.toInt()
        imageView.layoutParams = lp
        // The compressed file is preferred, and the original path is used when the compress path
        // is null.
        val path = media?.getCompressPath() ?: media?.getPath()
        if (addTag == path) {
            // Cancels any Glide load still pending on this recycled view, so it cannot overwrite
            // the add icon later.
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(R.drawable.shequ_pinglunzujian_tianjia_tupian)
            val padding = SizeUtils.dp2px(14f)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.setBackgroundResource(R.drawable.shape_radius_4_strokecolor_dadada_1)
            // The add slot has no delete button.
            helper.setGone(R.id.img_delete, false)
        } else {
            // Clears the padding and border the add slot may have left on this recycled view.
            imageView.setBackgroundResource(0)
            imageView.setPadding(0, 0, 0, 0)
            helper.setGone(R.id.img_delete, true)
            Glide.with(imageView)
                .load(path)
                .placeholder(R.drawable.shape_glide_placeholder_radius_4)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(
                    CenterCrop(),
                    RoundedCorners(SizeUtils.dp2px(4F))
                )
                .into(imageView)
        }
        helper.addOnClickListener(R.id.img)
        helper.addOnClickListener(R.id.img_delete)

    }
}
