/*
 * Implements the print-settings panel for documents, letting the user print all pages, the current
 * page or a custom set of pages. Choices arrive from radio buttons, a two-wheel start/end picker
 * and LiveEventBus events that check or uncheck single pages, and all of them update the shared
 * zero-based selectedPages set. After a change, the view rewrites the custom button's label as
 * 1-based ranges and posts a PageChooseType on "on_page_changed". setPageCount must run before the
 * picker is shown or resetPageCount is called, and registerConnectObserver must run before the
 * view is attached, because both touch lateinit fields.
 */
package com.lantalix.wonderfulprinter.widget.printsetting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PageChooseType
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.printdoc.a4print.DocPrintPreviewFragment
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class DocPrintSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PrintSettingView(context, attrs, defStyleAttr) {

    /**
     * Number of pages in the document; valid page indices run from 0 to pageCount - 1.
     */
    private var pageCount = 0
    // Created on first lookup so that lookups made while the superclass is being constructed also work
    private var pageViewCache: MutableMap<Int, View?>? = null
    var mCustomRbtn: RadioButton? = null
    /**
     * Zero-based page indices; only formatPageRanges and the picker convert between these and
     * 1-based page numbers.
     */
    private val selectedPages = mutableSetOf<Int>()
    private lateinit var getCurPageIndexObserver: Observer<Int>
    private lateinit var checkObserver: Observer<Int>
    private lateinit var uncheckObserver: Observer<Int>
    private lateinit var mPickerView: OptionsPickerView<Int>
    /**
     * -1 means no single current page is selected; selectSinglePage sets it from the
     * "on_current_page_index_get" event.
     */
    private var currentPageIndex = -1

    private fun selectSinglePage(x: Int) {
        selectedPages.clear()
        selectedPages.add(x)
        currentPageIndex = x
    }

    private fun onPageChecked(x: Int) {
        selectedPages.add(x)
        // Switches to custom mode only when the selection is neither every page nor just the
        // current page, e.g. with 5 pages and current page 2, the set {2} leaves the mode alone
        // but {2,3} checks the custom button. In a RadioGroup this fires onPageModeChanged, which
        // posts the custom selection.
        if (selectedPages.size != pageCount && mCustomRbtn?.isChecked == false) {
            // When the set is empty, size != 1 is already true, so elementAt(0) is never reached.
            if (selectedPages.size != 1 || currentPageIndex != selectedPages.elementAt(0)) {
                mCustomRbtn?.isChecked = true
            }
        }
        refreshPageText()
    }

    private fun onPageUnchecked(it: Int) {
        selectedPages.remove(it)
        // Same mode rule as onPageChecked, applied after removing a page.
        if (selectedPages.size != pageCount && mCustomRbtn?.isChecked == false) {
            if (selectedPages.size != 1 || currentPageIndex != selectedPages.elementAt(0)) {
                mCustomRbtn?.isChecked = true
            }
        }
        refreshPageText()
    }

    private fun onPageModeChanged(rgp: RadioGroup, checkedRbtnId: Int) {
        when (checkedRbtnId) {
            R.id.rbtn_all_page -> {
                currentPageIndex = -1
                selectedPages.clear()
                // Refills the selection with every index, so a later switch to custom mode starts
                // from all pages.
                selectedPages.addAll(0 until pageCount)
                LiveEventBus.get("on_page_changed", PageChooseType::class.java).post(PageChooseType.All())
                updateNoteText()
            }
            R.id.rbtn_custom_page -> {
                notifyCustomPageChanged()
                updateNoteText()
            }
            else -> {}
        }
    }

    /**
     * options1 picks a 1-based start page and options2 picks an end page from that start's list;
     * e.g. with 5 pages, options1=1 and options2=2 give start 2 and end 4, so indices 1, 2 and 3
     * (pages 2-4) are selected.
     */
    private fun onPickerOptionSelected(startPageList: MutableList<Int>, endPageList: MutableList<MutableList<Int>>, options1: Int, options2: Int, options3: Int) {
        currentPageIndex = -1
        selectedPages.clear()
        selectedPages.addAll((startPageList[options1] - 1) until endPageList[options1][options2])
        refreshPageText()
        notifyCustomPageChanged()
        mPickerView.dismiss()
    }

    private fun bindPickerButtons(v: View) {
        val finishTv = v.findViewById<View>(R.id.tv_finish) as TextView
        val cancelTv = v.findViewById<View>(R.id.tv_cancel) as TextView
        // returnData passes the current wheel positions to the builder's callback, which calls
        // onPickerOptionSelected and then dismisses the picker.
        finishTv.setClickListener { mPickerView.returnData() }
        cancelTv.setClickListener { mPickerView.dismiss() }
    }

    override fun registerConnectObserver() {
        super.registerConnectObserver()
        // Creates the observers that the attach and detach handlers later remove and re-add, so
        // this must run first.
        getCurPageIndexObserver = Observer { selectSinglePage(it) }
        checkObserver = Observer { onPageChecked(it) }
        uncheckObserver = Observer { onPageUnchecked(it) }
        LiveEventBus.get("on_page_checked", Int::class.java).observeForever(checkObserver)
        LiveEventBus.get("on_page_unchecked", Int::class.java).observeForever(uncheckObserver)
        LiveEventBus.get("on_current_page_index_get", Int::class.java).observeForever(getCurPageIndexObserver)
    }

    /**
     * Joins consecutive indices into 1-based ranges. For {0,1,2,4}, the run 0..2 ends at i=2 and
     * becomes "1-3,", then the lone 4 becomes "5", which gives "1-3,5". An empty set gives "".
     */
    fun formatPageRanges(selectedPages: MutableSet<Int>): String {
        val pages = selectedPages.toSortedSet()
        var text = ""
        var startIndex = 0
        var endIndex = 0
        for (i in 0 until pages.size) {
            // A run ends at the last element or where the next index is not one greater; otherwise
            // only endIndex moves forward.
            if (i == pages.size - 1 || pages.elementAt(i) != pages.elementAt(i + 1) - 1) {
                if (startIndex != endIndex) {
                    text = "$text${pages.elementAt(startIndex) + 1}-${pages.elementAt(endIndex) + 1}${if (endIndex == pages.size - 1) "" else ","}"
                    startIndex = i + 1
                    endIndex = startIndex
                } else {
                    text = "$text${pages.elementAt(startIndex) + 1}${if (startIndex == pages.size - 1) "" else ","}"
                    startIndex++
                    endIndex++
                }
            }else{
                endIndex = i + 1
            }
        }
        return text
    }

    private fun initPickerView() {
        val pageNumberList: MutableList<Int> = mutableListOf()
        for (i in 1..pageCount) {
            pageNumberList.add(i)
        }

        val pageRangeList: MutableList<MutableList<Int>> = mutableListOf()
        for (i in pageNumberList) {
            val range = mutableListOf<Int>()
            // Each start page's end list runs from that start to the last page, so an end can
            // never come before its start; with 3 pages this is [[1,2,3],[2,3],[3]]. With 0 pages
            // the loop body never runs, so last() is never called.
            range.addAll(i until pageNumberList.last() + 1)
            pageRangeList.add(range)
        }
        mPickerView = OptionsPickerBuilder(context) { options1, options2, options3, v ->
            onPickerOptionSelected(pageNumberList, pageRangeList, options1, options2, options3)
        }.setCyclic(false, false, false)
            .setLayoutRes(R.layout.doc_preview_pickerview_custom_options, this::bindPickerButtons)
            .build()
        // Dismissing the picker, including by cancel, relabels the custom button from the current
        // selection.
        mPickerView.setOnDismissListener(this::onPickerChanged)
        mPickerView.setPicker(pageNumberList, pageRangeList, null)
        mPickerView.setSelectOptions(0, 0)
        mCustomRbtn?.text = formatPageRanges(selectedPages)
    }

    /**
     * Rebuilds the picker's options for a new page count and resets the selection to all pages;
     * mPickerView must already exist.
     */
    fun resetPageCount(pageCount: Int) {
        this.pageCount = pageCount
        val pageNumberList: MutableList<Int> = mutableListOf()
        for (i in 1..pageCount) {
            pageNumberList.add(i)
        }

        val pageRangeList: MutableList<MutableList<Int>> = mutableListOf()
        for (i in pageNumberList) {
            val range = mutableListOf<Int>()
            range.addAll(i until pageNumberList.last() + 1)
            pageRangeList.add(range)
        }
        mPickerView.setPicker(pageNumberList, pageRangeList, null)

        selectedPages.clear()
        selectedPages.addAll(0 until pageCount)
        refreshPageText()
        updateNoteText()
    }

    private fun onPickerChanged(options: Any) {
        refreshPageText()
    }

    fun refreshPageText() {
        val pageText = formatPageRanges(selectedPages)
        mCustomRbtn?.text = pageText
        updateNoteText()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing and then adding leaves each observer registered once per key each time the view
        // is attached.
        LiveEventBus.get("on_page_checked", Int::class.java).removeObserver(checkObserver)
        LiveEventBus.get("on_page_unchecked", Int::class.java).removeObserver(uncheckObserver)
        LiveEventBus.get("on_current_page_index_get", Int::class.java).removeObserver(getCurPageIndexObserver)
        LiveEventBus.get("on_page_checked", Int::class.java).observeForever(checkObserver)
        LiveEventBus.get("on_page_unchecked", Int::class.java).observeForever(uncheckObserver)
        LiveEventBus.get("on_current_page_index_get", Int::class.java).observeForever(getCurPageIndexObserver)
    }

    /**
     * Stops events from reaching this view while it is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveEventBus.get("on_page_checked", Int::class.java).removeObserver(checkObserver)
        LiveEventBus.get("on_page_unchecked", Int::class.java).removeObserver(uncheckObserver)
        LiveEventBus.get("on_current_page_index_get", Int::class.java).removeObserver(getCurPageIndexObserver)
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        // Adds every index without clearing first; indices already in the set stay single because
        // it is a set.
        selectedPages.addAll(0 until pageCount)
        initPickerView()
    }

    override fun onInitialize() {
        // DOC_TYPE is read from the fragment's companion object, so the mode reflects whatever
        // document type was set there before initialization.
        printMode = when (DocPrintPreviewFragment.DOC_TYPE) {
            DocType.Word -> PrintMode.Text
            DocType.Txt -> PrintMode.Text
            DocType.Pdf -> PrintMode.Doc_A4_FT
        }
        // The lambdas read their values each time they are called, so pageText follows the current
        // radio selection.
        tagTexts = listOf({ l3PaperWidthText }, { densityText }, { pageText })

        addLayout(R.layout.layout_print_block_for_check_page)
        // Looked up only after addLayout, because the button lives in the added layout.
        mCustomRbtn = findViewById<RadioButton>(R.id.rbtn_custom_page)
        (findCachedView(com.lantalix.wonderfulprinter.R.id.rgp_select_pages) as RadioGroup).setOnCheckedChangeListener(this::onPageModeChanged)
        (findCachedView(com.lantalix.wonderfulprinter.R.id.rbtn_custom_page) as RadioButton).setClickListener { mPickerView.show() }
        (findCachedView(com.lantalix.wonderfulprinter.R.id.rbtn_cur_page) as RadioButton).setClickListener {
            // Does not change selectedPages; the current page index arrives separately through the
            // "on_current_page_index_get" event.
            LiveEventBus.get("on_page_changed", PageChooseType::class.java).post(PageChooseType.Current())
            updateNoteText()
        }
    }

    private fun notifyCustomPageChanged() {
        LiveEventBus.get("on_page_changed", PageChooseType::class.java).post(PageChooseType.Custom(selectedPages))
    }

    /**
     * Caches only views that were found, so an id that misses is looked up again on the next call.
     */
    override fun findCachedView(viewId: Int): View? {
        val cache = pageViewCache ?: mutableMapOf<Int, View?>().also { pageViewCache = it }
        var v = cache[viewId]
        if (v == null) {
            v = findViewById(viewId)
            if (v != null) {
                cache[viewId] = v
            }
        }
        return v
    }

    enum class DocType {
        Word, Txt, Pdf
    }

    /**
     * The getter ignores the stored field and derives the text from the checked radio button,
     * giving "" when the group is missing or nothing is checked. Assigning a value only stores it
     * and refreshes the note.
     */
    var pageText: String = StringUtils.getString(R.string.all_paper)
        get() = run {
            when((findCachedView(com.lantalix.wonderfulprinter.R.id.rgp_select_pages) as RadioGroup?)?.checkedRadioButtonId){
                R.id.rbtn_all_page -> StringUtils.getString(R.string.all_paper)
                R.id.rbtn_cur_page -> StringUtils.getString(R.string.current_paper)
                R.id.rbtn_custom_page -> mCustomRbtn?.text?.toString()?:""
                else -> ""
            }
        }
        set(it) {
            field = it
            updateNoteText()
        }
}
