/*
 * Binds each draft to a card that shows its update time, a preview image sized from the draft's
 * own aspect ratio within fixed height bounds, and a check icon for multi-select mode. Each bind
 * also sets the card's bottom margin according to its position in the list.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.DraftEntity
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import kotlin.math.max
import kotlin.math.min

class DraftAdapter(
) : BaseQuickAdapter<DraftEntity, BaseViewHolder>(R.layout.item_draft) {

    /**
     * A plain field with no setter, so whoever changes it must also refresh the list for bound
     * cards to show or hide their check icons.
     */
    var isCheckMode = false

    override fun convert(holder: BaseViewHolder, item: DraftEntity) {
        holder.setText(R.id.tv_time, DateTimeUtils.normalizeIsoDate(item.updated_at))
        val imgContentPic: ImageView = holder.getView(R.id.img_content_pic)
        val layoutParams = imgContentPic.layoutParams as FrameLayout.LayoutParams
        // Width is half the screen minus 36dp. For example, on a 1080px screen at density 3 this
        // is (1080 - 108) / 2 = 486px.
        layoutParams.width =
            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)) / 2
        // Height is width times height/width, clamped to the range 146dp to 255dp. At density 3, a
        // 600x800 image gives 648px, which lies inside 438 to 765. A zero image_width gives
        // Infinity (clamped to 255dp) or, when both sizes are zero, NaN, which toInt turns into 0
        // (clamped to 146dp).
        layoutParams.height = min(
            max((layoutParams.width * (item.image_height * 1.0f / item.image_width)).toInt(),
                SizeUtils.dp2px(146f)), SizeUtils.dp2px(255f))
        imgContentPic.layoutParams = layoutParams
        val itemLayoutParams= holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The last two positions get extra bottom space. Other positions reset the margin to 0
        // because a recycled view may still carry 12dp from an earlier bind.
        if(holder.adapterPosition == itemCount - 1 || holder.adapterPosition == itemCount -2 ){
            itemLayoutParams.bottomMargin = SizeUtils.dp2px(12f)
        }else{
            if(itemLayoutParams.bottomMargin != 0){
                itemLayoutParams.bottomMargin =0
            }
        }
        imgContentPic.loadImage(item.image_url, error = R.drawable.loader_failure)
        // Visibility of the check icon follows isCheckMode, and its selected state mirrors
        // item.checked on every bind.
        holder.setGone(R.id.img_check, isCheckMode)
        holder.getView<ImageView>(R.id.img_check).isSelected = item.checked
    }
}
