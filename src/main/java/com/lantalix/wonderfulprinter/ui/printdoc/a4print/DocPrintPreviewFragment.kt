/*
 * Shows a swipeable preview of a document's pages, lets the user tick which pages to print, and
 * hands the ticked pages to a print proxy. The page set starts with every page ticked. It then
 * changes through the per-page checkbox or through "on_page_changed" events on LiveEventBus, and
 * each change refreshes the checkbox and the "page X of N, M checked" text. The view model is
 * resolved in initViewModel before onInit and observe use it, because the adapter, the page count
 * and the bitmaps all come from it. Printing reads the set in ascending order, so print slot i is
 * the i-th ticked page.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.a4print

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterProductLine
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPreviewDocBinding
import com.lantalix.wonderfulprinter.entity.PageChooseType
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.initDeviceTitleBar
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.ui.printdoc.BaseDocViewModel
import com.lantalix.wonderfulprinter.ui.printdoc.DocAdapter
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.PdfViewModel
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfFragment
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtFragment
import com.lantalix.wonderfulprinter.ui.printdoc.txt.TxtViewModel
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordFragment
import com.lantalix.wonderfulprinter.ui.printdoc.word.WordViewModel
import com.lantalix.wonderfulprinter.widget.printsetting.DocPrintSettingView
import io.reactivex.Single

/**
 * Typed on BaseDocViewModel; the concrete PDF, Word or Txt view model is picked from docType.
 */
class DocPrintPreviewFragment() : BaseFragment<BaseDocViewModel, FragmentPrintPreviewDocBinding>() {
    /**
     * Looked up on each access; requireView throws before the view exists, and !! throws if the
     * layout lacks the id.
     */
    private val layout_print_mode: android.view.View
        get() = requireView().findViewById(R.id.layout_print_mode)!!
    private val tv_page_count: android.widget.TextView
        get() = requireView().findViewById(R.id.tv_page_count)!!

    /**
     * Set only by the secondary constructor, so it is null for an instance the system recreated
     * through the no-arg constructor.
     */
    private var baseDocViewModel: BaseDocViewModel? = null

    /**
     * This default is replaced in newInstance and again from the arguments bundle in
     * initViewModel.
     */
    private var docType = DocPrintSettingView.DocType.Pdf

    companion object {
        /**
         * Shared by every instance: each newInstance call overwrites it, so it holds the type of
         * the most recently created fragment.
         */
        var DOC_TYPE = DocPrintSettingView.DocType.Pdf
        fun newInstance(vm: BaseDocViewModel, docType: DocPrintSettingView.DocType): DocPrintPreviewFragment {
            // Each instance keeps its own copy of the type it was created with.
            DOC_TYPE = docType
            // The bundle entry is what survives recreation; initViewModel reads it back under the
            // same "DOC_TYPE" key.
            return DocPrintPreviewFragment(vm).also { it.docType = docType; it.arguments = bundleOf("DOC_TYPE" to docType) }
        }
    }

    /**
     * Built on first use from the resolved viewModel, so it must not be touched before
     * initViewModel has run; onInit is its first reader.
     */
    private val mDocAdapter: DocAdapter by lazy {
        DocAdapter(viewModel)
    }

    /**
     * Zero-based page indices. sortedSetOf keeps ascending order, which is the order print sends
     * pages: select all of 5, uncheck page 3, recheck it, and the order stays 0,1,2,3,4.
     */
    val mCheckedSet by lazy {
        sortedSetOf<Int>()
    }

    constructor(baseDocVm: BaseDocViewModel) : this() {
        baseDocViewModel = baseDocVm
    }

    override fun initViewModel() {
        // Uses the instance handed to the secondary constructor. A fragment the system rebuilds
        // through the no-arg constructor takes the view model of its type's document screen.
        docType = requireArguments().getSerializable("DOC_TYPE") as DocPrintSettingView.DocType
        // The when covers all three types, so a new DocType value needs a branch here.
        viewModel = baseDocViewModel ?: when (docType) {
            DocPrintSettingView.DocType.Pdf -> getSharedViewModelFromActivity(ShowPdfActivity::class.java, ShowPdfFragment::class.java, PdfViewModel::class.java)
            DocPrintSettingView.DocType.Word -> getSharedViewModel(ShowWordFragment::class.java, WordViewModel::class.java)
            DocPrintSettingView.DocType.Txt -> getSharedViewModel(ShowTxtFragment::class.java, TxtViewModel::class.java)
        }
    }

    override fun onInit() {
        initDeviceTitleBar(this, dataBinding.titleBar)
        // Keeps three pages on each side of the current one built, so nearby pages stay loaded
        // while swiping.
        dataBinding.viewPager.offscreenPageLimit = 3
        // Forward touches on the container to the pager so the neighbouring pages can be swiped too
        (dataBinding.viewPager.parent as ViewGroup).setOnTouchListener { _, event ->
            dataBinding.viewPager.dispatchTouchEvent(event)
        }
        dataBinding.viewPager.pageMargin = SizeUtils.dp2px(12f)
        dataBinding.viewPager.adapter = mDocAdapter
        // Every page starts ticked: with 5 pages the set becomes {0,1,2,3,4} and the text reads
        // page 1 of 5 with 5 checked.
        mCheckedSet.addAll(0 until viewModel.getCount())
        dataBinding.pageCountView.text =
            String.format(getString(R.string.page_count_checked), 1, viewModel.getCount(), mCheckedSet.size)
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                (tv_page_count as TextView).text =
                    String.format(
                        getString(R.string.page_count_checked),
                        position + 1,
                        viewModel.getCount(),
                        mCheckedSet.size
                    )
                // Setting the checkbox here fires its change listener, but that listener only
                // edits the set when the state differs, so nothing is posted and only the text is
                // refreshed.
                dataBinding.checkBox.isChecked = mCheckedSet.contains(position)
            }
        })
        // Acts on the pager's current item, so a tick always applies to the page on screen.
        dataBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!mCheckedSet.contains(dataBinding.viewPager.currentItem)) {
                    mCheckedSet.add(dataBinding.viewPager.currentItem)
                    // Posted only when the set really changed, which keeps programmatic checkbox
                    // updates from re-broadcasting.
                    LiveEventBus.get<Int>("on_page_checked").post(dataBinding.viewPager.currentItem)
                }
            } else {
                if (mCheckedSet.contains(dataBinding.viewPager.currentItem)) {
                    mCheckedSet.remove(dataBinding.viewPager.currentItem)
                    LiveEventBus.get<Int>("on_page_unchecked").post(dataBinding.viewPager.currentItem)
                }
            }
            // Example: on the third of five pages, unticking it leaves four entries, so the text
            // gets 3, 5 and 4.
            dataBinding.pageCountView.text =
                String.format(getString(R.string.page_count_checked), dataBinding.viewPager.currentItem + 1, viewModel.getCount(), mCheckedSet.size)
        }
        initPrintSettingView()
    }

    private fun initPrintSettingView() {
        // With no page ticked it only shows a toast; otherwise it records an analytics event named
        // by document type and product line, then prints.
        dataBinding.printSettingView.printEvent = { printArg ->
            if (mCheckedSet.size == 0) ToastUtils.showShort(R.string.please_select_what_you_want_to_print)
            else {
                when (docType) {
                    DocPrintSettingView.DocType.Pdf -> {
                        // In each branch, product lines other than A and FT fall back to the same
                        // event name as L.
                        trackEventBasic(requireContext(), 
                            when (PrinterStateManager.currentProductLine) {
                                PrinterProductLine.L -> "D_\u6587\u6863\u6253\u5370_pdf_\u7acb\u5373\u6253\u5370"
                                PrinterProductLine.A -> "D_\u6587\u6863\u6253\u5370_pdf_\u7acb\u5373\u6253\u5370_series_A"
                                PrinterProductLine.FT -> "D_\u6587\u6863\u6253\u5370_pdf_\u7acb\u5373\u6253\u5370_series_HY"
                                else -> "D_\u6587\u6863\u6253\u5370_pdf_\u7acb\u5373\u6253\u5370"
                            }
                        )
                    }
                    DocPrintSettingView.DocType.Txt -> {
                        trackEventBasic(requireContext(), 
                            when (PrinterStateManager.currentProductLine) {
                                PrinterProductLine.L -> "D_\u6587\u6863\u6253\u5370_txt_\u7acb\u5373\u6253\u5370"
                                PrinterProductLine.A -> "D_\u6587\u6863\u6253\u5370_txt_\u7acb\u5373\u6253\u5370_series_A"
                                PrinterProductLine.FT -> "D_\u6587\u6863\u6253\u5370_txt_\u7acb\u5373\u6253\u5370_series_HY"
                                else -> "D_\u6587\u6863\u6253\u5370_txt_\u7acb\u5373\u6253\u5370"
                            }
                        )
                    }
                    DocPrintSettingView.DocType.Word -> {
                        trackEventBasic(requireContext(), 
                            when (PrinterStateManager.currentProductLine) {
                                PrinterProductLine.L -> "D_\u6587\u6863\u6253\u5370_word_\u7acb\u5373\u6253\u5370"
                                PrinterProductLine.A -> "D_\u6587\u6863\u6253\u5370_word_\u7acb\u5373\u6253\u5370_series_A"
                                PrinterProductLine.FT -> "D_\u6587\u6863\u6253\u5370_word_\u7acb\u5373\u6253\u5370_series_HY"
                                else -> "D_\u6587\u6863\u6253\u5370_word_\u7acb\u5373\u6253\u5370"
                            }
                        )
                    }
                }

                // Reached after the tracking call for every type.
                print(printArg)
            }
        }
        // Only PDF shows the print-mode layout; for other types it keeps whatever visibility the
        // layout file gives it.
        if (docType == DocPrintSettingView.DocType.Pdf) {
            layout_print_mode.visibility = View.VISIBLE
        }

        // Receives the total page count, not the ticked count.
        dataBinding.printSettingView.setPageCount(viewModel.getCount())
    }

    /**
     * The data source reads mCheckedSet at each call rather than copying it, so count and getBmp
     * reflect the set as it is when the proxy asks.
     */
    fun print(printArg: PrintArg) {
        val printProxy = PrintProxyFactory.createProxy(
            object : PrintDataSource {
                override fun getBmp(index: Int): Single<Bitmap> {
                    // index runs from 0 to mCheckedSet.size - 1 and is mapped to a page index in
                    // the set's ascending order.
                    return viewModel.getPrintBmp(mCheckedSet.elementAt(index))
                }

                override val count: Int get() = mCheckedSet.size

                override val printFuncType: String get() {
                    return "7"
                }
            },
            PrinterStateManager.currentProductLine
        )
        // When createProxy returns null, no print starts and nothing is shown to the user.
        printProxy?.printFromFragment(this,printArg)
    }

    override fun observe() {
        // Each choice replaces the whole set, then the checkbox and text are resynced to the page
        // on screen.
        LiveEventBus.get("on_page_changed", PageChooseType::class.java).observe(this) {
            when (it) {
                is PageChooseType.All -> {
                    mCheckedSet.clear()
                    // Same fill as in onInit: every index from 0 to count - 1.
                    mCheckedSet.addAll(0 until viewModel.getCount())
                }
                is PageChooseType.Current -> {
                    mCheckedSet.clear()
                    mCheckedSet.add(dataBinding.viewPager.currentItem)
                    // Announces which page index "current" resolved to.
                    LiveEventBus.get<Int>("on_current_page_index_get").post(dataBinding.viewPager.currentItem)
                }
                is PageChooseType.Custom -> {
                    mCheckedSet.clear()
                    // A Custom choice must carry a non-null set or !! throws; its values are used
                    // unchanged as page indices by getBmp.
                    mCheckedSet.addAll(it.intSet!!)
                }
            }
            // As in onPageSelected, the checkbox listener finds no difference from the set, so
            // nothing is posted back.
            dataBinding.checkBox.isChecked = mCheckedSet.contains(dataBinding.viewPager.currentItem)
            (tv_page_count as TextView).text =
                String.format(
                    getString(R.string.page_count_checked),
                    dataBinding.viewPager.currentItem + 1,
                    viewModel.getCount(),
                    mCheckedSet.size
                )
        }
    }

    override fun viewModelClass(): Class<BaseDocViewModel> = BaseDocViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_print_preview_doc

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
