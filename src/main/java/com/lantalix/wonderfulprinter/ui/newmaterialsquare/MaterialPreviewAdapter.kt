/*
 * Binds each image of a material into a cell of the preview popup's two-column grid. The cell
 * takes half the usable screen width, and its height follows the image's aspect ratio within dp
 * bounds; the preview URL then loads through Glide.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.MaterialImageEntity
import kotlin.math.max
import kotlin.math.min

class MaterialPreviewAdapter(data: List<MaterialImageEntity>?) :
    BaseQuickAdapter<MaterialImageEntity, BaseViewHolder>(
        R.layout.item_material_dialog_preview,
        data
    ) {
    override fun convert(helper: BaseViewHolder, image: MaterialImageEntity) {
        val img = helper.getView<ImageView>(R.id.img_preview)
        // Example: with 108 pixels subtracted from a 1000-pixel screen, the width is 446, and a
        // 600x900 image gives 669 before clamping; a zero width yields Infinity or NaN, which
        // toInt turns into the maximum or minimum height.
        val lp = img.layoutParams as FrameLayout.LayoutParams
        // Each cell gets half of what is left after subtracting SizeUtils.dp2px(36f), to fit the two-span
        // grid.
        lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 2
        //图片最小高度146dp，最大255dp
        lp.height = min(
            max(
                (lp.width * (image.height * 1f / image.width)).toInt(),
                SizeUtils.dp2px(146f)
            ), SizeUtils.dp2px(255f)
        )
        img.layoutParams = lp

        val lpParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The last two positions get a bottom margin; every other cell resets it to 0, since
        // recycled views keep earlier margins.
        if (helper.adapterPosition == itemCount - 1 || helper.adapterPosition == itemCount - 2) {
            lpParams.bottomMargin = SizeUtils.dp2px(12f)
        } else {
            if (lpParams.bottomMargin != 0) {
                lpParams.bottomMargin = 0
            }
        }
        Glide.with(img)
            .load(image.preview_url)
            .into(img)
    }
}
