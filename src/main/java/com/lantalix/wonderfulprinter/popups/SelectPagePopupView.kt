/*
 * Lets the user choose which pages to print: all pages, the current page, the preset checkedSet,
 * or a start-to-end range from a wheel picker. Both paths fill selectedPages and hand it to
 * okAction. The radio path recomputes the set from the checked button when ok is tapped. The
 * picker path calls okAction from its dismiss listener once confirmed is set. Opening through
 * showWithCheckUpdate runs updateCheck before the sheet appears, so the radio state matches
 * checkedSet.
 */
package com.lantalix.wonderfulprinter.popups

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.utils.formatPageRanges
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

class SelectPagePopupView(
    context: Context,
    val pageCount: Int,
    val checkedSet: Set<Int>,
    val getCurPageIndex: () -> Int,
    val okAction: (Set<Int>) -> Unit
) : BottomPopupView(context) {
    private val img_close_choose: android.widget.ImageView
        get() = findViewById(R.id.img_close_choose)
    private val img_ok: android.widget.ImageView
        get() = findViewById(R.id.img_ok)
    private val rbtn_all: android.widget.RadioButton
        get() = findViewById(R.id.rbtn_all)
    private val rbtn_current: android.widget.RadioButton
        get() = findViewById(R.id.rbtn_current)
    private val rbtn_selected: android.widget.RadioButton
        get() = findViewById(R.id.rbtn_selected)
    private val rgp_select_pages: android.widget.RadioGroup
        get() = findViewById(R.id.rgp_select_pages)
    private val tv_custom_page: android.widget.TextView
        get() = findViewById(R.id.tv_custom_page)

    /**
     * Zero-based page indices shared by the radio handlers, the picker and both okAction calls;
     * each choice clears and refills it rather than merging.
     */
    private val selectedPages = mutableSetOf<Int>()
    private lateinit var mPickerView: OptionsPickerView<Int>
    /**
     * Set by the picker's select callback, then read and reset by its dismiss listener, to tell a
     * confirmed range from a cancel.
     */
    private var confirmed = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_print_page
    }

    override fun onCreate() {
        tv_custom_page.setClickListener {
            // This sheet finishes dismissing before the picker is shown; the picker's dismiss
            // listener reopens the sheet if no range was confirmed.
            dismissWith {
                mPickerView.show()
            }
        }
        img_close_choose.setClickListener {
            dismiss()
        }
        img_ok.setClickListener {
            dismissWith {
                // The set is rebuilt from the checked radio, so ok sends that choice rather than
                // an earlier picker range; an id matching none of the three buttons leaves
                // selectedPages unchanged.
                doWithCheckedId(rgp_select_pages.checkedRadioButtonId)
                okAction(selectedPages)
            }
        }
        initPickerView()
        rgp_select_pages.setOnCheckedChangeListener { _, checkedId ->
            doWithCheckedId(checkedId)
        }
    }

    fun doWithCheckedId(checkedId: Int) {
        when (checkedId) {
            R.id.rbtn_all -> {
                selectedPages.clear()
                selectedPages.addAll((0 until pageCount).toList())
            }
            R.id.rbtn_current -> {
                selectedPages.clear()
                selectedPages.add(getCurPageIndex())
            }
            R.id.rbtn_selected -> {
                selectedPages.clear()
                selectedPages.addAll(checkedSet)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun updateCheck(){
        var color = Color.parseColor("#333333")
        var touchListener: View.OnTouchListener? = null
        // Branches are tried in order, so with pageCount 0 and an empty checkedSet the all button
        // is checked, not the 0 case.
        when(checkedSet.size) {
            pageCount -> {
                rbtn_all.isChecked = true
            }
            0 -> {
                rbtn_current.isChecked = true
                color = Color.parseColor("#9B9B9B")
                // Consumes every touch on the selected-pages button so it cannot be checked while
                // checkedSet is empty; the toast shows once per press, on ACTION_DOWN.
                touchListener = View.OnTouchListener { _, event ->  if (event.action == MotionEvent.ACTION_DOWN){
                    ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.no_page_selected)
                }
                    true }
            }
            else -> {
                rbtn_selected.isChecked = true
            }
        }
        // Both values are applied on every call: dark text and no listener unless checkedSet is
        // empty.
        rbtn_selected.setTextColor(color)
        rbtn_selected.setOnTouchListener(touchListener)
    }

    @SuppressLint("SetTextI18n")
    fun initPickerView() {
        val pages = (1..pageCount).toList()
        val secondLv = mutableListOf<List<Int>>()
        // For pageCount 5, pages is 1..5 and entry k of secondLv holds pages[k] through 5, so the
        // second wheel only offers end pages at or after the chosen start page.
        pages.forEachIndexed { _, i ->
            val lastPages = mutableListOf<Int>().apply {
                addAll(i until pages.last() + 1)
            }
            secondLv.add(lastPages)
        }

        mPickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(context) { options1, options2, _, _ ->
            selectedPages.clear()
            // Converts the one-based picks to zero-based indices: start page 2 with end page 4
            // gives 1 until 4, that is indices 1, 2 and 3.
            selectedPages.addAll((pages[options1] - 1 until secondLv[options1][options2]).toList())
            tv_custom_page.text = "${formatPageRanges(selectedPages)}${StringUtils.getString(com.lantalix.beautifulprinter.R.string.page)}"
            mPickerView.dismiss()
            confirmed = true
        }.setCyclic(false, false, false).setLayoutRes(
            com.lantalix.beautifulprinter.R.layout.doc_preview_pickerview_custom_options
        ) { customView ->
            customView.findViewById<View>(R.id.tv_finish).setClickListener {
                // returnData fires the select callback above with the current wheel positions.
                mPickerView.returnData()
            }

            customView.findViewById<View>(R.id.tv_cancel).setClickListener {
                mPickerView.dismiss()
            }
        }.build<Int>().apply {
            setOnDismissListener {
                // Cancel, or any dismiss without a confirmed pick, reopens this sheet; a confirmed
                // pick sends selectedPages straight to okAction.
                if (!confirmed) {
                    this@SelectPagePopupView.show()
                } else {
                    okAction(selectedPages)
                }
                confirmed = false
            }
            // With pageCount 0 there are no options, so the picker stays empty and the label keeps
            // the text from the layout.
            if (secondLv.size > 0) {
                setPicker(pages, secondLv, null)
                setSelectOptions(0, 0)
                tv_custom_page.text = "1-$pageCount${StringUtils.getString(com.lantalix.beautifulprinter.R.string.page)}"
            }
        }
    }

    fun showWithCheckUpdate(){
        // The callback runs updateCheck before the sheet is shown, so the radio buttons reflect
        // the current size of checkedSet.
        XPopup.Builder(context).setPopupCallback(object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView?) {
                updateCheck()
            }
        }).asCustom(this).show()
    }
}
