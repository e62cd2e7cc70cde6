/*
 * Binds special-topic items into the study information list. Each cover image is loaded into a
 * rounded view sized from the screen width, and the title, formatted creation time and formatted
 * view count are filled in.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

class StudyInformationAdapter :
    BaseQuickAdapter<SpecialTopicListBean, BaseViewHolder>(R.layout.item_study_information) {

    /**
     * Read once when the adapter is created, and not read again if the screen width changes later.
     */
    val screenWidth = ScreenUtils.getScreenWidth()

    override fun convert(helper: BaseViewHolder, item: SpecialTopicListBean) {
        with(helper) {
            val imageView = getView<RoundedImageView>(R.id.image_view_picture)
            imageView.loadImage(item.title_image_url, error = R.drawable.shape_radius_8_e4)
            val layoutParams = imageView.layoutParams
            // Example: on a 1080 px screen the width is 0.3573 × 1080 = 385.9, truncated to 385,
            // and the height is 0.6194 × 385 = 238.5, truncated to 238.
            val width = (0.3573f * screenWidth).toInt()
            layoutParams.width = width
            layoutParams.height = (0.6194F * width).toInt()
            imageView.layoutParams = layoutParams
            setText(R.id.text_view_title, item.title)
                .setText(R.id.text_view_time, DateTimeUtils.formatChatTime(item.created_at))
                .setText(R.id.text_view_look_count, PrintUtils.formatCount(item.view_number))
        }
    }


}
