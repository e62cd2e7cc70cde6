/*
 * Binds feed entries to cells of a staggered picture grid, sizing each cell from its first image
 * and showing formatted view and print counts. The picture count is shown only for entries with
 * more than one image. Layout params are rewritten on every bind because cells are recycled and
 * must not keep an earlier item's size or margin.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.OverseaMaterialSquareListEntity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import kotlin.math.max
import kotlin.math.min

class OverseaMaterialStaggerListAdapter :
    BaseQuickAdapter<OverseaMaterialSquareListEntity, BaseViewHolder>(
        R.layout.item_material_stagger_picture_oversea
    ) {

    override fun convert(helper: BaseViewHolder, item: OverseaMaterialSquareListEntity) {
        val imgPreview: ImageView = helper.getView(R.id.img_preview)
        val contentLayoutParams =
            helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The last two positions get a 12dp bottom margin, and any other position is reset to
        // zero, which matters for a recycled cell that held one of those positions before.
        if (helper.adapterPosition == itemCount - 1 ||
            helper.adapterPosition == itemCount - 2
        ) {
            contentLayoutParams.bottomMargin = SizeUtils.dp2px(12f)
        } else if (contentLayoutParams.bottomMargin != 0) {
            contentLayoutParams.bottomMargin = 0
        }
        helper.itemView.layoutParams = contentLayoutParams
        if (item.image_list != null && item.image_list.isNotEmpty()) {
            val firstImage = item.image_list[0]
            val params: FrameLayout.LayoutParams = imgPreview.layoutParams as FrameLayout.LayoutParams
            // The width is halved. The height keeps the first image's aspect ratio, clamped
            // between SizeUtils.dp2px(146f) and SizeUtils.dp2px(255f). With a zero image width the ratio is Infinity
            // or NaN, and it then falls to the upper or lower bound.
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 2
            // 图片过长时进行限制
            params.height = min(
                max(
                    (params.width.toFloat() * (firstImage.height.toFloat() * 1f / firstImage.width.toFloat())).toInt(),
                    SizeUtils.dp2px(122F + 24)
                ),
                SizeUtils.dp2px(231F + 24)
            )
            // At density 3 on a 1080px screen the width is (1080 - 108) / 2 = 486. A 1000x2000
            // image gives 972, capped at 765, and a 2000x1000 image gives 243, raised to 438.
            imgPreview.layoutParams = params
            Glide.with(helper.itemView.context)
                .load(firstImage.preview_url)
                .into(imgPreview)
        } else {
            // Clearing cancels any pending Glide load on the recycled view, so an earlier item's
            // image cannot arrive after this bind.
            Glide.with(helper.itemView.context).clear(imgPreview)
            imgPreview.setImageDrawable(null)
            val params: FrameLayout.LayoutParams = imgPreview.layoutParams as FrameLayout.LayoutParams
            params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 2
            // Entries without images get the same width and the minimum height.
            params.height = SizeUtils.dp2px(122F + 24)
            imgPreview.layoutParams = params
        }
        // A null image list counts as zero pictures, and the count stays hidden unless there are
        // two or more.
        helper.setText(
            R.id.tv_pic_count,
            StringBuilder()
                .append(item.image_list?.size ?: 0)
                .append(" ")
                .append(StringUtils.getString(R.string._pictures))
                .toString()
        )
        helper.setVisible(
            R.id.tv_pic_count,
            (item.image_list?.size ?: 0) > 1
        )
        helper.setText(R.id.tv_look_count, PrintUtils.formatCount(item.view_count))
        helper.setText(R.id.tv_print_count, PrintUtils.formatCount(item.print_count))
    }
}
