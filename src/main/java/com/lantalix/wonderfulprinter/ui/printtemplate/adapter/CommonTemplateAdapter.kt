/*
 * Binds general template entries into list cards in the same way as the calendar adapter, with two
 * differences. The column count comes from `spanCount`, and the height is not clamped, so a card's
 * height follows the preview's aspect ratio exactly. The preview image, the recent label and the
 * new icon are decided the same way. Changing `spanCount` or `recantUseTemplate` only takes effect
 * for cards bound afterwards.
 */
package com.lantalix.wonderfulprinter.ui.printtemplate.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ItemTemplateBinding
import com.lantalix.wonderfulprinter.entity.TemplateCommonEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import kotlin.math.roundToInt

class CommonTemplateAdapter : BaseQuickAdapter<TemplateCommonEntity,CommonTemplateAdapter.CommonViewHolder>(R.layout.item_template){

    /**
     * This divides the available card width. A value of 0 makes the integer division in `convert`
     * throw an `ArithmeticException`.
     */
    var spanCount = 1

    /*最近使用的模板*/
    var recantUseTemplate:TemplateCommonEntity? = null

    private val marginTop = SizeUtils.dp2px(13f)
    private val marginBottom = SizeUtils.dp2px(3f)
    private val marginHorizontal = SizeUtils.dp2px(8f)
    private val oneWeekMills = 7 * 24 * 60 * 60 * 1000L
    inner class CommonViewHolder(v: View) : BaseViewHolder(v) {
        val databinding: ItemTemplateBinding = DataBindingUtil.bind(v)!!
    }

    override fun convert(helper: CommonViewHolder, item: TemplateCommonEntity) {
        /*设置item的宽高*/
        val rootView = helper.databinding.rootView
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1080px screen at density 3 with `spanCount` 3 gives (1080 - 144) / 3 =
        // 312px.
        val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f))/spanCount
        val scaleFactor = 1.0f * itemWidth / item.preview_width
        // With no clamp, a 600x1800 preview at a width of 312 yields a 936px-tall card.
        val finalHeight =  (item.preview_height * scaleFactor).roundToInt()
        params.height = finalHeight
        params.topMargin = marginTop
        params.bottomMargin = marginBottom
        params.rightMargin = marginHorizontal
        params.leftMargin = marginHorizontal
        rootView.layoutParams = params

        /*显示预览图*/
        helper.databinding.imageViewTemplate.loadImage(item.preview_image_url)

        /*是否是最近使用的*/
        val isRecantUse = recantUseTemplate?.id ?: -1 == item.id

        /*是否是新品*/
        val isNew =   if (isRecantUse) { false
        }else{
            if (item.is_new != 0){
                val createdAt = item.created_at
                // A null created_at, or one more than oneWeekMills before TimeUtils.getNowMills(), hides the
                // new icon.
                if (createdAt != null && TimeUtils.string2Millis(createdAt.replace("T", " ")) + oneWeekMills >= TimeUtils.getNowMills()){
                    true
                }else false
            } else false
        }

        /*更新新品图标和最近使用标识*/
        if(isRecantUse ){
            helper.databinding.textViewRecent.visibility = View.VISIBLE
        }else{
            helper.databinding.textViewRecent.visibility = View.GONE
        }

        helper.databinding.imageViewNewTemplate.visibility = if(isNew){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

}
