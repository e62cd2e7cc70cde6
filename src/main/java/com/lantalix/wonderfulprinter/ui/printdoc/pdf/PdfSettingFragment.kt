/*
 * Shows a PDF's pages in a ViewPager where the user ticks pages, picks horizontal or vertical
 * layout and whitespace cropping, then chooses what to print and opens the print preview. Layout
 * and crop choices are written to the PdfViewModel and followed by a full adapter refresh so every
 * page redraws. mCheckedSet holds the 0-based indices of ticked pages; onInit fills it with every
 * page, and the bottom popup reads it to preselect a radio option. The popup's radio group or its
 * range picker fills printSet, which is handed to gotoPrintPreview. The popup is created in
 * onInit, so the title bar's right text must not be tapped before onInit has run.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.R as AppR
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentPdfSettingBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.formatPageRanges
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter
import com.bigkoo.pickerview.view.OptionsPickerView

class PdfSettingFragment : BaseFragment<PdfViewModel, FragmentPdfSettingBinding>() {

    /**
     * Assigned only in onInit, and the same instance is reused each time the popup is shown;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSelectPagePopupView: BasePopupView

    private val mDocAdapter: DocAdapter by lazy {
        DocAdapter(viewModel)
    }
    /**
     * 0-based indices of ticked pages; the LinkedHashSet keeps insertion order, which later
     * becomes the order of the IntArray sent to print preview.
     */
    private val mCheckedSet: MutableSet<Int> by lazy {
        LinkedHashSet()
    }

    companion object {
        /**
         * The name is stored under "NAME", the key initTitleBar reads back for the title text.
         */
        fun newInstance(
                pdfName: CharSequence
        ): PdfSettingFragment {
            val bundle = Bundle()
            bundle.putCharSequence("NAME", pdfName)
            val newInstance = PdfSettingFragment()
            newInstance.arguments = bundle
            return newInstance
        }
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_pdf_setting
    }

    override fun initViewModel() {
        // 因为要和activity共享viewModel，所以需要初始化viewModel使用特定的方法进行
        viewModel = getSharedViewModelFromActivity(
                ShowPdfActivity::class.java,
                ShowPdfFragment::class.java,
                PdfViewModel::class.java
        )
    }

    /**
     * A marquee only scrolls while the view is selected, so isSelected = true is needed, and a
     * repeat limit of -1 makes it scroll without end.
     */
    private fun initTitleBar() {
        val textView = dataBinding.titleBar.findViewById<TextView>(R.id.title_middle)!!
        with(textView) {
            visibility = View.VISIBLE
            ellipsize = TextUtils.TruncateAt.MARQUEE
            setSingleLine()
            marqueeRepeatLimit = -1
            isSelected = true
            text = requireArguments().getString("NAME")
        }
    }

    private fun initViewPager() {
        with(dataBinding.viewPager) {
            setPageTransformer(true, ZoomOutPageTransformer())
            // Keeps three pages on each side of the current one alive, so nearby pages do not
            // rebuild on every swipe.
            offscreenPageLimit = 3
            adapter = mDocAdapter
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Setting checkBox.isChecked here fires the checked-change listener, but that
                // listener changes the set only when it disagrees with the box, so here it only
                // refreshes the text.
                override fun onPageSelected(position: Int) {
                    dataBinding.setCurrentPage(position)
                    dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
                    updateSelectText(
                            position
                    )
                }
            })
        }
    }

    private fun updateSelectText(
            position: Int
    ) {
        // Arguments are the 1-based page, the page total and the tick count; at position 2 with 10
        // pages and 4 ticked they are "3", "10", "4".
        dataBinding.checkBox.text = StringUtils.getString(
                R.string.current_pick_paper_count,
                (position + 1).toString(),
                viewModel.getCount().toString(), mCheckedSet.size.toString()
        )
    }

    private fun initClick() {
        dataBinding.prevImage.setClickListener {
            // Going below 0 is not checked here; ViewPager clamps the item to its valid range, so
            // the first page stays put.
            val selectedPageIndex = dataBinding.currentPage!!
            dataBinding.viewPager.currentItem = (selectedPageIndex - 1)
        }

        dataBinding.nextImage.setClickListener {
            val selectedPageIndex = dataBinding.currentPage!!
            dataBinding.viewPager.currentItem = (selectedPageIndex + 1)
        }

        dataBinding.titleBar.setRightTextViewOnclickListener {
            showSelectPrintPagesPopupView()
        }

        // Reads viewPager.currentItem instead of the bound page, and the contains checks keep adds
        // and removes idempotent when the box is set programmatically.
        dataBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            val selectedPageIndex: Int = dataBinding.viewPager.currentItem
            if (isChecked && !mCheckedSet.contains(selectedPageIndex)) {
                mCheckedSet.add(selectedPageIndex)
            } else if (!isChecked && mCheckedSet.contains(selectedPageIndex)) {
                mCheckedSet.remove(selectedPageIndex)
            }
            updateSelectText(
                    selectedPageIndex
            )
        }

        dataBinding.centerText.setClickListener {
            trackEventBasic(requireContext(),"D_文档打印_pdf_页面布局_横向排版")
            switchHorizontal()
        }

        dataBinding.rightText.setClickListener {
            trackEventBasic(requireContext(),"D_文档打印_pdf_页面布局_竖向排版")
            switchVertical()
        }

        dataBinding.leftText.setClickListener {
            // The crop panel slides in and is closed again by its own image view or by opening the
            // page-selection popup.
            PrintUtils.setViewVisibilitySlide(dataBinding.cropDialogBinding.root, View.VISIBLE)
        }

        dataBinding.cropDialogBinding.imageView.setClickListener {
            PrintUtils.setViewVisibilitySlide(dataBinding.cropDialogBinding.root, View.INVISIBLE)
        }

        // Each crop box toggles one view model flag, then the whole adapter is refreshed so every
        // cached page is redrawn with the new crop.
        dataBinding.cropDialogBinding.checkBoxFirst.setOnCheckedChangeListener { _, isChecked ->
            trackEventWithLabel(requireContext(),"D_文档打印_pdf_页面布局_留白剪裁",
                    "去除左右留白")
            viewModel.setCutLeftRightWhite(isChecked)
            mDocAdapter.notifyDataSetChanged()
        }

        dataBinding.cropDialogBinding.checkBoxSecond.setOnCheckedChangeListener { _, isChecked ->
            trackEventWithLabel(requireContext(),"D_文档打印_pdf_页面布局_留白剪裁",
                    "去除上下留白")
            viewModel.setCutTopBottomWhite(isChecked)
            mDocAdapter.notifyDataSetChanged()
        }
    }

    private fun showSelectPrintPagesPopupView() {
        if (dataBinding.cropDialogBinding.root.visibility == View.VISIBLE) {
            // 弹出选择页面前先关闭剪切框
            PrintUtils.setViewVisibilitySlide(dataBinding.cropDialogBinding.root, View.INVISIBLE)
        }

        // beforeShow runs on every show, so the radio selection is rebuilt from the current
        // mCheckedSet each time rather than kept from the last opening.
        com.lxj.xpopup.XPopup.Builder(context)
                .setPopupCallback(
                        object : com.lxj.xpopup.interfaces.SimpleCallback() {
                            override fun beforeShow(basePopupView: BasePopupView?) {
                                if (basePopupView is SelectPagePopupView) {
                                    basePopupView.updateCheck()
                                }
                            }
                        }
                ).asCustom(mSelectPagePopupView).show()
    }

    /**
     * centerText and rightText work as a two-way toggle; the guard skips the view model write and
     * the adapter refresh when the option is already active.
     */
    private fun switchHorizontal() {
        if (!dataBinding.centerText.isSelected) {
            dataBinding.centerText.isSelected = true
            dataBinding.rightText.isSelected = false
            viewModel.setIsHorizontal(true)
            mDocAdapter.notifyDataSetChanged()
        }
    }

    private fun switchVertical() {
        if (!dataBinding.rightText.isSelected) {
            dataBinding.rightText.isSelected = true
            dataBinding.centerText.isSelected = false
            viewModel.setIsHorizontal(false)
            mDocAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An empty set only shows a toast; otherwise the indices go to the preview in the set's
     * iteration order.
     */
    fun gotoPrintPreview(printedSetList: Set<Int>) {
        if (printedSetList.isEmpty()) {
            ToastUtils.showShort(R.string.empty_print_content)
        } else {
            PdfPrintPreviewActivity.start(requireActivity(), printedSetList.toIntArray())
        }
    }

    /**
     * Views and listeners are set up first, then the popup is built, because SelectPagePopupView
     * reads the page count from the view model when it is constructed.
     */
    override fun onInit() {
        initTitleBar()
        initViewPager()
        initClick()

        mSelectPagePopupView = SelectPagePopupView(requireContext())

        // Vertical is marked as the starting layout, the same state onDestroy restores with
        // setIsHorizontal(false).
        dataBinding.rightText.isSelected = true
        dataBinding.setCurrentPage(0)
        // Every page starts ticked, so the popup's first showing preselects the "all" option; with
        // 5 pages the set is {0, 1, 2, 3, 4}.
        mCheckedSet.addAll(0 until viewModel.getCount())
        updateSelectText(0)
    }

    /**
     * Inner class so it can read the fragment's viewModel, dataBinding and mCheckedSet directly.
     */
    inner class SelectPagePopupView(
            context: Context
    ) : BottomPopupView(context) {

        private lateinit var mPickerView: OptionsPickerView<Int>
        /**
         * Set by the picker's confirm callback and read then cleared by the picker's dismiss
         * listener, which is how a confirm is told apart from a cancel.
         */
        private var isCustomSelected = false
        /**
         * Read once at construction, so a later change in the view model's count is not seen by
         * this popup.
         */
        private val pageCount = viewModel.getCount()
        val printSet = LinkedHashSet<Int>()

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_choose_print_page
        }

        override fun onCreate() {
            // The popup closes first, and the picker is shown only after the dismissal finishes.
            findViewById<TextView>(AppR.id.tv_custom_page)!!.setClickListener {
                trackEventBasic(requireContext(),"D_文档打印_pdf_选择打印_自定义")
                dismissWith {
                    mPickerView.show()
                }
            }
            findViewById<ImageView>(AppR.id.img_close_choose)!!.setClickListener {
                dismiss()
            }
            // The checked radio is read and printSet filled only after the popup has dismissed,
            // then the preview opens.
            findViewById<ImageView>(AppR.id.img_ok)!!.setClickListener {
                dismissWith {
                    val rgpSelectPages = findViewById<RadioGroup>(AppR.id.rgp_select_pages)
                    doWithCheckedId(rgpSelectPages!!.checkedRadioButtonId)
                    gotoPrintPreview(printSet)
                }
            }
            initPickerView()
            findViewById<RadioGroup>(AppR.id.rgp_select_pages)!!.setOnCheckedChangeListener { _, _ ->  }
        }

        @SuppressLint("SetTextI18n")
        private fun initPickerView() {
            // Page numbers here are 1-based, from 1 to pageCount; with zero pages the list stays
            // empty.
            val pages = ArrayList<Int>()
            var i = 1
            while (i <= pageCount) {
                pages.add(i++)
            }

            // 每个起始页对应的可选结束页
            val endPages = ArrayList<ArrayList<Int>>()
            // For each start page, the end pages run from that page to the last; with 4 pages
            // endPages is [[1,2,3,4],[2,3,4],[3,4],[4]], so an end can never come before its
            // start.
            for (item in pages) {
                val itemEndPages = ArrayList<Int>()
                itemEndPages.addAll(item..pages.last())
                endPages.add(itemEndPages)
            }

            mPickerView = com.bigkoo.pickerview.builder.OptionsPickerBuilder(
                    requireContext()
            ) { options1: Int, options2: Int, _: Int, _: View? ->
                printSet.clear()
                // Maps the picker choice to 0-based page indices: the start is pages[options1] - 1
                // and the end page number is used as an exclusive bound. With 5 pages, options1 =
                // 1 and options2 = 2 give start page 2 and end page endPages[1][2] = 4, so the set
                // is 1 until 4 = {1, 2, 3}, which is pages 2 to 4.
                printSet.addAll(
                        pages[options1] - 1 until endPages[options1][options2]
                )
                // The custom option's label is replaced with the chosen range, built by
                // formatPageRanges from printSet plus the page suffix.
                findViewById<TextView>(AppR.id.tv_custom_page)!!.text = (
                        formatPageRanges(printSet) + getString(
                                R.string.page
                        )
                        )
                mPickerView.dismiss()
                isCustomSelected = true
            }.setCyclic(false, false, false)
                    .setLayoutRes(
                            R.layout.doc_preview_pickerview_custom_options
                    ) { v: View ->
                        val ivFinish = v.findViewById<View>(R.id.tv_finish)
                        val ivCancel = v.findViewById<View>(R.id.tv_cancel)
                        // Finish calls returnData, which runs the selection callback above; cancel
                        // only dismisses, leaving isCustomSelected false so the dismiss listener
                        // shows the popup again.
                        ivFinish!!.setClickListener { mPickerView.returnData() }
                        ivCancel!!.setClickListener { mPickerView.dismiss() }
                    }.build()

            // 未选定自定义页码时重新显示弹窗，否则进入打印预览
            mPickerView.setOnDismissListener {
                // The flag is reset after either branch, so the next time the picker opens it
                // again starts as not confirmed.
                if (!isCustomSelected) {
                    show()
                } else {
                    gotoPrintPreview(printSet)
                }
                isCustomSelected = false
            }
            // With no pages, setPicker is skipped and the picker has no data.
            if (pages.isNotEmpty() && endPages.isNotEmpty()) {
                mPickerView.setPicker(pages, endPages as List<List<Int>>)
            }

            // Each opening of the picker starts on the first start page and its first end page.
            mPickerView.setSelectOptions(0, 0)

            // The starting label covers the whole document, for example "1-12" plus the page
            // suffix for 12 pages.
            findViewById<TextView>(AppR.id.tv_custom_page)!!.text =
                    "1-" + pageCount + getString(R.string.page)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun updateCheck() {
            // Picks the radio from the tick count: all ticked selects "all", none selects
            // "current", anything else selects "selected"; with 10 pages and 3 ticked, "selected"
            // is checked.
            var textColor: Int = Color.parseColor("#333333")
            var onTouchListener: OnTouchListener? = null
            if (mCheckedSet.size == pageCount) {
                findViewById<RadioButton>(AppR.id.rbtn_all)!!.isChecked = true
            } else if (mCheckedSet.size == 0) {
                findViewById<RadioButton>(AppR.id.rbtn_current)!!.isChecked = true
                textColor = Color.parseColor("#9B9B9B")
                // Returning true consumes every touch, so "selected" cannot be checked while
                // nothing is ticked, and the toast fires only on ACTION_DOWN, once per tap.
                onTouchListener = OnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        ToastUtils.showShort(R.string.no_page_selected)
                    }
                    true
                }

            } else {
                findViewById<RadioButton>(AppR.id.rbtn_selected)!!.isChecked = true
            }
            findViewById<RadioButton>(AppR.id.rbtn_selected)!!.setTextColor(
                    textColor
            )
            // In the other cases the listener is null, which removes any blocking listener left
            // from an earlier showing of the same popup.
            findViewById<RadioButton>(AppR.id.rbtn_selected)!!.setOnTouchListener(onTouchListener)
        }

        fun doWithCheckedId(checkedId: Int) {
            // If the id matches none of the branches, printSet keeps whatever it held before.
            when (checkedId) {
                R.id.rbtn_all -> {
                    trackEventBasic(requireContext(),"D_文档打印_pdf_选择打印_所有")
                    printSet.clear()
                    printSet.addAll(0 until pageCount)
                }
                R.id.rbtn_current -> {
                    trackEventBasic(requireContext(),"D_文档打印_pdf_选择打印_当前")
                    printSet.clear()
                    // Only the page the ViewPager shows at the time of confirming is printed.
                    printSet.add(dataBinding.viewPager.currentItem)
                }
                R.id.rbtn_selected -> {
                    trackEventBasic(requireContext(),"D_文档打印_pdf_选择打印_选中")
                    printSet.clear()
                    // Copies the ticked indices in the order they were added to mCheckedSet.
                    printSet.addAll(mCheckedSet)
                }
            }
        }

    }

    override fun viewModelClass(): Class<PdfViewModel> {
        return PdfViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Layout and both crop flags go back to false in the shared view model when the fragment
        // is destroyed.
        viewModel.setIsHorizontal(false)
        viewModel.setCutLeftRightWhite(false)
        viewModel.setCutTopBottomWhite(false)
    }
}
