/*
 * Builds, in code, a paper-width picker: a 47dp header strip with a title between two arrow
 * images, and a hidden rounded panel holding three radio buttons for the widths 648, 864 and 1248.
 * The starting width is read from KeyValueStore under "L3_PRINT_WIDTH" (default 1248) and decides
 * both the title text and which button starts checked. Tapping the title shows the panel. Choosing
 * a different button updates paperWidth and the title, reports the new value through
 * paperWidthChangeListener and hides the panel again. A companion flag follows setVisibility calls
 * and detachment.
 */
package com.lantalix.wonderfulprinter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lihang.ShadowLayout
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import androidx.appcompat.content.res.AppCompatResources

class LantalixSelectMultiPaperWidthView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 纸宽：648 小，864 中，1248 大
    var paperWidth: Int = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
    /**
     * Invoked with the new width only when the user picks a button different from the current one;
     * while null, changes are not reported.
     */
    var paperWidthChangeListener: ((Int) -> Unit)? = null
    
    /**
     * Zero width with weight 1 makes the buttons share the group's width equally, and clearing
     * buttonDrawable hides the round indicator so the selector background and text colour alone
     * show the checked state.
     */
    fun createRadioButton(@StringRes function: Int, @IdRes id: Int, check: Boolean) = AppCompatRadioButton(context).also { button ->
        button.id = id
        button.setText(function)
        button.buttonDrawable = null
        button.setPadding(0, SizeUtils.dp2px(4f), 0, SizeUtils.dp2px(4f))
        button.setBackgroundResource(R.drawable.selector_multi_paper_select)
        button.typeface = Typeface.DEFAULT_BOLD
        button.setTextSize(14f)
        button.setTextColor(AppCompatResources.getColorStateList(context, R.color.selector_9b9b9b_main_checked))
        button.isChecked = check
        button.gravity = Gravity.CENTER
        button.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Header IDs are generated at runtime because the header views constrain against each
        // other before all of them are created; the radio buttons use fixed resource IDs so
        // selectId and the click handler can compare against them.
        val paperSelectId = View.generateViewId()
        val spinnerId = View.generateViewId()
        val titleId = View.generateViewId()
        val boundsId = View.generateViewId()
        // The click listeners capture and update this local, so it, not paperWidth, decides
        // whether a click repeats the current choice; e.g. a stored 864 starts it at the middle
        // button's ID.
        var selectId = when(paperWidth) {
            648 -> R.id.small_paper_width_radio_button_id
            1248 -> R.id.large_paper_width_radio_button_id
            else -> R.id.middle_paper_width_radio_button_id
        }
        // An empty strip of height SizeUtils.dp2px(47f) that the arrows and title centre themselves on
        // vertically.
        View(context).also {
            it.id = boundsId
            it.layoutParams = LayoutParams(0, SizeUtils.dp2px(47f)).also{ p ->
                p.topToTop = LayoutParams.PARENT_ID
                p.startToStart = LayoutParams.PARENT_ID
                p.endToEnd = LayoutParams.PARENT_ID
            }
        }.also { addView(it) }
        // Width 0 between the strip's start and the title makes this arrow fill the space left of
        // the title, part of the horizontal chain strip start, arrow, title, mirrored arrow, strip
        // end.
        AppCompatImageView(context).also { arr ->
            arr.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).also { p ->
                p.topToTop = boundsId
                p.bottomToBottom = boundsId
                p.startToStart = boundsId
                p.endToStart = titleId
                p.leftMargin = SizeUtils.dp2px(16f)
            }
            arr.id = paperSelectId
            arr.setBackgroundResource(R.drawable.ic_select_paper_arrow)
            addView(arr)
        }
        // Height 0 with top and bottom tied to the strip makes the title fill the strip's height,
        // so its centred text and down-arrow drawable line up with the side arrows.
        val titleView = AppCompatTextView(context).also { tv ->
            tv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, 0).also { p ->
                p.bottomToBottom = boundsId
                p.topToTop = boundsId
                p.startToEnd = paperSelectId
                p.endToStart = spinnerId
            }
            tv.setPadding(SizeUtils.dp2px(11f), 0, SizeUtils.dp2px(11f), 0)
            tv.id = titleId
            // Same mapping as selectId: 648 and 1248 pick their own labels, and any other value
            // shows the middle label.
            tv.text =  when(paperWidth) {
                648 -> StringUtils.getString(R.string.paper_width_setting_small) + "(5.6cm)"
                1248 -> StringUtils.getString(R.string.paper_width_setting_large) + "(11cm)"
                else -> StringUtils.getString(R.string.paper_width_setting_middle) + "(8cm)"
            }
            tv.textSize = 12f
            tv.setTextColor(ColorUtils.getColor(R.color.text_color_333333))
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0)
            tv.gravity = Gravity.CENTER
            tv.compoundDrawablePadding = SizeUtils.dp2px(2f)
            addView(tv)
        }
        AppCompatImageView(context).also { spin ->
            spin.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).also { p ->
                p.bottomToBottom = boundsId
                p.topToTop = boundsId
                p.endToEnd = boundsId
                p.startToEnd = titleId
                p.rightMargin = SizeUtils.dp2px(16f)
            }
            spin.id = spinnerId
            spin.setBackgroundResource(R.drawable.ic_select_paper_arrow)
            // Reuses the left arrow's drawable turned 180 degrees so the two arrows face opposite
            // ways.
            spin.rotation = 180f
            addView(spin)
        }
        // Pinned to the parent's top and added after the header, the 52dp panel covers the header
        // strip while shown; it starts GONE and only a click on the title makes it visible.
        ShadowLayout(context).also { layout ->
            layout.layoutParams = LayoutParams(0, SizeUtils.dp2px(52f)).also { p ->
                p.topToTop = LayoutParams.PARENT_ID
                p.startToStart = LayoutParams.PARENT_ID
                p.endToEnd = LayoutParams.PARENT_ID
            }
            layout.visibility = View.GONE
            layout.setTopShow(false)
            layout.setLeftShow(false)
            layout.setRightShow(false)
            layout.setmCornerRadius(SizeUtils.dp2px(12f).toFloat())
            val group = RadioGroup(context)
            group.layoutParams = LayoutParams(-1, -1)
            group.setBackgroundResource(R.drawable.bg_ffffff_bottom_12dp)
            group.orientation = LinearLayout.HORIZONTAL
            group.gravity = Gravity.CENTER_VERTICAL
            group.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0)
            // The checked flags follow the selectId mapping, so exactly one button starts checked
            // for any stored width.
            val radio1 = createRadioButton(R.string.small_paper_width, R.id.small_paper_width_radio_button_id, paperWidth == 648)
            (radio1.layoutParams as ViewGroup.MarginLayoutParams).also { p ->
                p.rightMargin = SizeUtils.dp2px(11f)
                radio1.layoutParams = p
            }
            group.addView(radio1)
            val radio2 = createRadioButton(R.string.middle_paper_width, R.id.middle_paper_width_radio_button_id, paperWidth != 648 && paperWidth != 1248)
            (radio2.layoutParams as ViewGroup.MarginLayoutParams).also { p ->
                p.rightMargin = SizeUtils.dp2px(11f)
                p.leftMargin = SizeUtils.dp2px(11f)
                radio2.layoutParams = p
            }
            group.addView(radio2)
            val radio3 = createRadioButton(R.string.lagre_paper_width, R.id.large_paper_width_radio_button_id, paperWidth == 1248)
            (radio3.layoutParams as ViewGroup.MarginLayoutParams).also { p ->
                p.leftMargin = SizeUtils.dp2px(11f)
                radio3.layoutParams = p
            }
            group.addView(radio3)
            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                view.setClickListener { button ->
                    if (selectId == button.id) {
                        layout.visibility = View.GONE
                    } else {
                        // Example: with 1248 current, tapping the small button sets the title to
                        // the small label plus "(5.6cm)", paperWidth to 648 and selectId to the
                        // small button's ID, then calls the listener with 648.
                        when(button.id) {
                            R.id.small_paper_width_radio_button_id -> {
                                titleView.text = StringUtils.getString(R.string.paper_width_setting_small) + "(5.6cm)"
                                paperWidth = 648
                            }
                            R.id.middle_paper_width_radio_button_id -> {
                                titleView.text = StringUtils.getString(R.string.paper_width_setting_middle) + "(8cm)"
                                paperWidth = 864
                            }
                            R.id.large_paper_width_radio_button_id -> {
                                titleView.text = StringUtils.getString(R.string.paper_width_setting_large) + "(11cm)"
                                paperWidth = 1248
                            }
                        }
                        selectId = button.id
                        paperWidthChangeListener?.invoke(paperWidth)
                        layout.visibility = View.GONE
                    }

                }
            }
            // This only opens the panel; the button handlers are what close it.
            titleView.setClickListener {
                layout.visibility = View.VISIBLE
            }
            // The group's LayoutParams(-1, -1) are MATCH_PARENT in both directions, so it fills
            // the 52dp panel.
            addView(layout)
            layout.addView(group)
        }
    }

    companion object {
        /**
         * Shared by every instance: it becomes true only when a setVisibility call on any instance
         * passes VISIBLE, and it is reset to false whenever any instance detaches.
         */
        var sVisible = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sVisible = false
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        sVisible = visibility == View.VISIBLE
    }
    
    /**
     * Placed after the property declarations so that paperWidth has already been read from
     * KeyValueStore when initView runs.
     */
    init {
        initView()
    }
}
