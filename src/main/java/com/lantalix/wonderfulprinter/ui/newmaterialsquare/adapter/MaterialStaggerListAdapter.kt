package com.lantalix.wonderfulprinter.ui.newmaterialsquare.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.MaterialSquareListEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils

class MaterialStaggerListAdapter :
    BaseQuickAdapter<MaterialSquareListEntity, BaseViewHolder>(R.layout.item_material_stagger_picture) {
    public override fun convert(helper: BaseViewHolder, item: MaterialSquareListEntity) {
        val imageView = helper.getView<ImageView>(R.id.img_preview)

        // A null first image skips only the picture part; the label and count texts are still set.
        if (item.images.size > 0 && item.images[0] != null) {
            val image = item.images[0]!!

            val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            // Width is half of (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)), so each item takes one of two columns.
            layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 2
            // Height follows the image's height/width ratio, kept between SizeUtils.dp2px(146f) and
            // SizeUtils.dp2px(255f). E.g. width 300 and an 800x1200 image give ratio 1.5 and height 450,
            // which is then capped at SizeUtils.dp2px(255f).
            val ratio = image.height * 1f / image.width
            val realHeight = (layoutParams.width * ratio).toInt()
            layoutParams.height = Math.min(Math.max(realHeight, SizeUtils.dp2px(146f)), SizeUtils.dp2px(255f))
            imageView.layoutParams = layoutParams

            val itemLP = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // Only the last two positions get a bottom margin. The else branch resets it because
            // holders are recycled and may still carry the 12 margin.
            if (helper.adapterPosition == itemCount - 1 || helper.adapterPosition == itemCount - 2) {
                itemLP.bottomMargin = SizeUtils.dp2px(12f)
            } else if (itemLP.bottomMargin != 0) {
                itemLP.bottomMargin = 0
            }

            Glide.with(helper.itemView.context).load(image.preview_url).into(imageView)
        } else {
            Glide.with(helper.itemView.context).clear(imageView)
        }

        // 标签列表
        var labelContent = ""
        // At most two labels are shown. A null label list counts as zero.
        val count = if (item.labels?.size ?: 0 > 2) 2 else item.labels?.size ?: 0
        for (i in 0 until count) {
            val label = item.labels!![i]
            labelContent += "#" + label.name + "  "
        }
        helper.setText(R.id.tv_label, labelContent)

        // 数量
        helper.setText(R.id.tv_pic_count, item.images.size.toString() + "张")
        // The count text is shown only for more than one image.
        helper.setVisible(R.id.tv_pic_count, item.images.size > 1)

        helper.setText(R.id.tv_look_count, PrintUtils.formatCount(item.read_count))
        helper.setText(R.id.tv_collect_count, PrintUtils.formatCount(item.collection_count))
        helper.setText(R.id.tv_print_count, PrintUtils.formatCount(item.print_count))
    }
}
