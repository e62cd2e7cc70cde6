/*
 * Shows a small popup attached to an anchor view for choosing how comments are sorted: by time
 * (orderType 1) or by likes (orderType 2). showAtView records whether the popup sits above or
 * below the anchor and swaps the background and margins to match. onCreate applies that same
 * position and the colors for the current order. Tapping an option recolors both labels, stores
 * the new order, reports it through onSortTypeChange and closes the popup.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lxj.xpopup.XPopup

class SortCommentPopView(
    context: Context,
    var orderType: Int,
    val onSortTypeChange: (Int) -> Unit
) : AttachPopupView(context) {
    private val fl: android.widget.FrameLayout
        get() = findViewById(R.id.fl)
    private val ll_container: android.widget.LinearLayout
        get() = findViewById(R.id.ll_container)
    private val tv_by_like: android.widget.TextView
        get() = findViewById(R.id.tv_by_like)
    private val tv_by_time: android.widget.TextView
        get() = findViewById(R.id.tv_by_time)

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sort_comment
    }

    override fun onShow() {
    }

    // 1 shows the popup above the anchor, 2 below it
    private var attachPosition = 1
    fun updateBackgroundForPosition(position: Int) {
        // Only 2 selects the below background with a 6dp top margin; any other value gets the
        // above background with a 6dp bottom margin, and the opposite margin is set to zero.
        if (position == 2) {
            fl.setBackgroundResource(R.drawable.ic_sort_comment_bg_bottom)
            ll_container.apply {
                val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.topMargin = SizeUtils.dp2px(6f)
                layoutParams.bottomMargin = 0
                this.layoutParams = layoutParams
            }
        } else {
            fl.setBackgroundResource(R.drawable.ic_sort_comment_bg_top)
            ll_container.apply {
                val layoutParams = (layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.bottomMargin = SizeUtils.dp2px(6f)
                layoutParams.topMargin = 0
                this.layoutParams = layoutParams
            }

        }
    }

    /**
     * These are initialized after the init block runs, so they are ready for onCreate and the
     * click handlers but not during addInnerContent.
     */
    private val darkTextColor = Color.parseColor("#2d2d2d")
    private val lightTextColor = Color.parseColor("#9b9b9b")

    init {
        addInnerContent()
    }

    override fun onCreate() {
        fl.parent.apply {
            (this as View).background = null
        }
        updateBackgroundForPosition(attachPosition)
        // Only orderType 1 sets colors here; for any other value the labels keep the colors from
        // the layout.
        if (orderType == 1) {
            tv_by_like.setTextColor(lightTextColor)
            tv_by_time.setTextColor(darkTextColor)
        }
        tv_by_like.setClickListener {
            tv_by_like.setTextColor(darkTextColor)
            tv_by_time.setTextColor(lightTextColor)
            orderType = 2
            onSortTypeChange(orderType)
            dismiss()
        }
        tv_by_time.setClickListener {
            tv_by_like.setTextColor(lightTextColor)
            tv_by_time.setTextColor(darkTextColor)
            orderType = 1
            onSortTypeChange(orderType)
            dismiss()
        }
    }

    fun showAtView(position: Int, attachView: View){
        attachPosition = position
        // This call before show can reach fl and ll_container because the content was added in
        // init; onCreate applies the stored attachPosition again.
        updateBackgroundForPosition(position)
        XPopup.Builder(context).popupPosition(if (position == 1) PopupPosition.Top else PopupPosition.Bottom)
            .atView(attachView).hasShadowBg(true).asCustom(this).show()
    }

    fun getPopViewHeight(): Int {
        // A fixed 112dp value, not a measurement of the laid-out popup.
        return SizeUtils.dp2px(112f)
    }
}
