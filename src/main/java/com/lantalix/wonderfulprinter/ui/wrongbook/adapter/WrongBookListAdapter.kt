/*
 * Lays out each wrong book as a fixed-size cell whose width is a third of the usable screen width.
 * Each bind fills in the name, a total count and the icon. It then sizes the cell and its inner
 * margins from the width computed once per adapter, so every cell keeps the same aspect ratio on
 * any screen.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import kotlin.math.roundToInt

class WrongBookListAdapter :
    BaseQuickAdapter<UserWrongBookEntity, BaseViewHolder>(R.layout.item_wrong_book_manager) {
    /**
     * Computed once when the adapter is built: a third of what remains after subtracting
     * SizeUtils.dp2px(32f) from ScreenUtils.getScreenWidth(), truncated by integer division. For example, 1080 and 96 give 328.
     */
    val bookConvertWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) / 3

    override fun convert(helper: BaseViewHolder, item: UserWrongBookEntity) {
        // The count text is the total_count string resource formatted with the number. A null
        // icon_url is passed on as an empty string.
        helper.setText(R.id.text_view_book_name, item.name)
            .setText(
                R.id.text_view_book_count,
                StringUtils.getString(R.string.total_count, item.number.toString())
            )
            .getView<ImageView>(R.id.image_view_book_icon).loadImage(item.icon_url ?: "")
        // Book height and inner margins scale with the column width
        val bookConvertHeight = (bookConvertWidth * 1.2019f).roundToInt()
        // With a width of 328, the height is 394 (328 × 1.2019, rounded), the icon's top margin is
        // 50 (394 × 0.128) and the name's bottom margin is 107 (394 × 0.272).
        val imageMarginTop = (bookConvertHeight * 0.128f).roundToInt()
        val bookNameBottomHeight = (bookConvertHeight * 0.272f).roundToInt()
        // The cast requires cl_drag's parent to supply MarginLayoutParams, otherwise it throws
        // ClassCastException. Reassigning layoutParams makes the view lay out again at the new
        // size.
        val cl = helper.getView<View>(R.id.cl_drag)
        val cl_margin = cl.layoutParams as ViewGroup.MarginLayoutParams
        cl_margin.width = bookConvertWidth
        cl_margin.height = bookConvertHeight
        cl.layoutParams = cl_margin

        val margin = helper.getView<ImageView>(R.id.image_view_book_icon)
            .layoutParams as ViewGroup.MarginLayoutParams
        margin.topMargin = imageMarginTop
        helper.getView<ImageView>(R.id.image_view_book_icon).layoutParams = margin

        val title =
            helper.getView<View>(R.id.text_view_book_name).layoutParams as ViewGroup.MarginLayoutParams
        title.bottomMargin = bookNameBottomHeight
        helper.getView<View>(R.id.text_view_book_name).layoutParams = title

        val count =
            helper.getView<View>(R.id.text_view_book_count).layoutParams as ViewGroup.MarginLayoutParams
        // The count's bottom margin reuses the icon's top margin, so both are 50 in the example.
        count.bottomMargin = imageMarginTop
        helper.getView<View>(R.id.text_view_book_count).layoutParams = count
    }
}
