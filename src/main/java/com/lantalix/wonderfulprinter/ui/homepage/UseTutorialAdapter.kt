/*
 * Binds each special topic into an item_study_information row, showing a cover image sized from
 * the screen width, the title, a formatted creation time and an optional label chip. Every
 * property is set on each bind, so a recycled row carries nothing over from its previous item.
 */
package com.lantalix.wonderfulprinter.ui.homepage

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.SpecialTopicListBean
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage

class UseTutorialAdapter :
    BaseQuickAdapter<SpecialTopicListBean, BaseViewHolder>(R.layout.item_study_information) {

    /**
     * Read once when the adapter is created; every row uses this value for sizing.
     */
    val screenWidth = ScreenUtils.getScreenWidth()

    override fun convert(helper: BaseViewHolder, item: SpecialTopicListBean) {
        val imageViewPicture: RoundedImageView =
            helper.getView<View>(R.id.image_view_picture) as RoundedImageView
        imageViewPicture.loadImage(item.title_image_url, placeholder = R.drawable.shape_radius_8_e4)
        val layoutParams = imageViewPicture.layoutParams
        // Example: on a 1080 px wide screen the image becomes 385 px wide and 238 px high, with
        // the height following the width at a fixed ratio.
        layoutParams.width = (screenWidth * 0.3573F).toInt()
        layoutParams.height = (layoutParams.width * 0.6194F).toInt()
        imageViewPicture.layoutParams = layoutParams
        helper.setText(R.id.text_view_title, item.title)
            .setText(R.id.text_view_time, DateTimeUtils.formatChatTime(item.created_at))
        val textViewLookCount = helper.getView<TextView>(R.id.text_view_look_count)
        // A null or empty label hides the view; the text is still set, with null turned into an
        // empty string.
        textViewLookCount.visibility = if (TextUtils.isEmpty(item.label_name)) View.GONE else View.VISIBLE
        textViewLookCount.text = item.label_name?:""
        // Padding, drawables and background are applied on every bind, so a recycled row always
        // ends up with the same chip styling.
        textViewLookCount.setPadding(
            SizeUtils.dp2px(5F), SizeUtils.dp2px(2F),
            SizeUtils.dp2px(5F), SizeUtils.dp2px(2F)
        )
        textViewLookCount.setCompoundDrawables(null, null, null, null)
        textViewLookCount.setBackgroundResource(R.drawable.shape_radius2_f8)

    }
}
