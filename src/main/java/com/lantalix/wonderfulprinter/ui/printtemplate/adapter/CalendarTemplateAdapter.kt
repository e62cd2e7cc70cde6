/*
 * Binds calendar template entries into list cards. Each card's width is half of the screen width
 * minus 48dp, and its height comes from the entry's preview aspect ratio, clamped to a fixed
 * range. Each card also loads its preview image and toggles a "recent" label and a "new" icon.
 * `recantUseTemplate` is set from outside and does not refresh rows by itself, so visible cards
 * change only when the adapter rebinds them. Every `convert` call sets size, margins and both
 * visibilities afresh, so a recycled view keeps nothing from its previous item.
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
import com.lantalix.wonderfulprinter.entity.TemplateCalendarEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import kotlin.math.roundToInt

class CalendarTemplateAdapter : BaseQuickAdapter<TemplateCalendarEntity,CalendarTemplateAdapter.CalendarViewHolder>(R.layout.item_template){

   inner class CalendarViewHolder(v: View) : BaseViewHolder(v) {
        /**
         * The `!!` makes binding throw if the inflated item view carries no data binding.
         */
        val databinding: ItemTemplateBinding = DataBindingUtil.bind(v)!!
    }

    /*最近使用的模板*/
    var recantUseTemplate:TemplateCalendarEntity? = null

    private val marginTop = SizeUtils.dp2px(13f)
    private val marginBottom = SizeUtils.dp2px(3f)
    private val marginHorizontal = SizeUtils.dp2px(8f)
    /**
     * One week in milliseconds, 604,800,000, used to decide whether a template still counts as
     * new.
     */
    private val oneWeekMills = 7 * 24 * 60 * 60 * 1000L
    /**
     * These are the upper and lower bounds for the computed card height.
     */
    private val itemMaxHeight = SizeUtils.dp2px(257f)
    private val itemMinHeight = SizeUtils.dp2px(153f)

    override fun convert(helper: CalendarViewHolder, item: TemplateCalendarEntity) {

        /*设置item的宽高*/
        val rootView = helper.databinding.rootView
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1080px screen at density 3 gives 48dp = 144px, so the card width is (1080
        // - 144) / 2 = 468px.
        val itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f))/2
        /*根据item的宽计算高度，并限制在最小高度和最大高度之间*/
        val scaleFactor = 1.0f * itemWidth / item.preview_width
        var finalHeight =  (item.preview_height * scaleFactor).roundToInt()
        if (finalHeight > itemMaxHeight){
            finalHeight = itemMaxHeight
        }else if (finalHeight < itemMinHeight){
            finalHeight = itemMinHeight
        }

        params.height = finalHeight
        params.topMargin = marginTop
        params.bottomMargin = marginBottom
        params.rightMargin = marginHorizontal
        params.leftMargin = marginHorizontal
        // Reassigning `layoutParams` is what makes the view pick up the new height and margins.
        rootView.layoutParams = params

        /*显示预览图*/
        helper.databinding.imageViewTemplate.loadImage(item.preview_image_url)

        /*是否是最近使用的*/
        val isRecantUse =  recantUseTemplate?.id ?: -1 == item.id

        /*是否是新品*/
        val isNew =  if (isRecantUse) {
            false
        }else{
            if (item.is_new != 0){
                val createdAt = item.created_at
                // A null created_at hides the icon. Otherwise created_at plus oneWeekMills must
                // not be earlier than TimeUtils.getNowMills().
                if (createdAt != null && TimeUtils.string2Millis(createdAt.replace("T", " ")) + oneWeekMills >= TimeUtils.getNowMills()){
                    true
                }else false
            } else false
        }

        /*更新新品图标和最近使用标识*/
        if(isRecantUse){
            // Both branches set visibility explicitly because views are recycled across items.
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
