/*
 * Previews the chosen PDF pages in a ViewPager and prints them. The page numbers come from the
 * fragment arguments. The view model is taken from the viewer activity's scope, so bitmaps and the
 * text-mode flag live on that shared instance. The print setting view changes the text mode, which
 * redraws pages, and the mask density. Its print event builds a data source over the chosen pages
 * and hands it to a printer proxy. onInit must set printPageArray before anything reaches the lazy
 * adapter.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.pdf

import android.graphics.Bitmap
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.imaging.BitmapProcessor
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPdfBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.ui.printdoc.DocPrintAdapter
import io.reactivex.Single

class PdfPrintPreviewFragment : BaseFragment<PdfViewModel, FragmentPrintPdfBinding>() {

    /**
     * Page numbers of the PDF to print, in print order; set in onInit.
     */
    private lateinit var printPageArray: IntArray

    companion object {

        fun newInstance(printPages: IntArray): PdfPrintPreviewFragment {
            val bundle = Bundle()
            bundle.putIntArray("PRINT_PAGES", printPages)
            val fragment = PdfPrintPreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created on first use; it reads printPageArray, so touching it before onInit throws
     * UninitializedPropertyAccessException.
     */
    private val docPrintAdapter: DocPrintAdapter by lazy {
        DocPrintAdapter(viewModel, printPageArray)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag so text mode does not carry over to other users of the same view model
        // instance.
        viewModel.isTextMode = false
    }

    override fun onInit() {
        printPageArray = requireArguments().getIntArray("PRINT_PAGES")!!
        dataBinding.pageCount = printPageArray.size
        // The page counter starts at the first preview page; the button handlers read it back with
        // `!!`.
        dataBinding.currentPage = 0
        initViewPager()
        initClick()
        initPrintSettingView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initClick() {
        // Steps relative to the selected page; ViewPager clamps an index past either end to the
        // first or last page.
        dataBinding.nextButton.setClickListener {
            val intValue = dataBinding.currentPage!!
            dataBinding.viewPagerPreview.currentItem = intValue + 1
        }
        dataBinding.prevButton.setClickListener {
            val intValue = dataBinding.currentPage!!
            dataBinding.viewPagerPreview.currentItem = intValue - 1
        }
    }

    private fun initPrintSettingView() {

        dataBinding.printSettingView.printEvent = { printToast ->
            trackEventBasic(requireContext(), "D_文档打印_pdf_立即打印")
            print(printToast)
        }

        // Entering text mode always redraws the pages. Leaving it redraws only if text mode was
        // on, so changes between other modes do nothing.
        dataBinding.printSettingView.printModeChangeListener = { printMode ->
            when (printMode) {
                PrintMode.Text -> {
                    viewModel.isTextMode = true
                    docPrintAdapter.notifyDataSetChanged()
                }
                else -> {
                    if (viewModel.isTextMode) {
                        viewModel.isTextMode = false
                        docPrintAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Density 1 gives a mask alpha of 0.5, density 2 gives 0.3, and any other value makes the
        // mask fully transparent.
        dataBinding.printSettingView.printDensityChangeListener = { density ->
            val alpha = when (density) {
                1 -> 0.5f
                2 -> 0.3f
                else -> 0.0f
            }
            dataBinding.viewMask.alpha = alpha
        }
    }

    private fun initViewPager() {
        val viewpager = dataBinding.viewPagerPreview
        viewpager.setPageTransformer(true, ZoomOutPageTransformer())
        // Keeps three pages on each side of the current one alive while swiping.
        viewpager.offscreenPageLimit = 3
        viewpager.adapter = docPrintAdapter
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps currentPage in step with swipes, so the buttons move from the page actually
            // shown.
            override fun onPageSelected(position: Int) {
                dataBinding.currentPage = position
            }
        })
    }

    /**
     * Maps print index to PDF page: with pages [2, 5, 9], index 1 requests page 5. isTextMode is
     * read on each getBmp call, so a mode change during printing affects the remaining pages. In
     * text mode each page bitmap is passed through BitmapProcessor.extractText. If no proxy exists
     * for the current product line, the safe call skips printing.
     */
    private fun print(arg: PrintArg) {


        val dataSource = object : PrintDataSource {
            override fun getBmp(index: Int): Single<Bitmap>? {


                return if (viewModel.isTextMode) {

                    viewModel.getPrintBmp(printPageArray[index])
                        .map { BitmapProcessor.extractText(it, 0) }

                } else {
                    viewModel.getPrintBmp(printPageArray[index])
                }
            }

            override val count: Int get() {
                return printPageArray.size
            }

            override val printFuncType: String get() {
                return "7"
            }
        }

        PrintProxyFactory.createProxy(dataSource, PrinterStateManager.currentProductLine)
            ?.printFromFragment(this, arg)
    }

    override fun initViewModel() {
        // Looked up in the ShowPdfActivity/ShowPdfFragment scope rather than made per fragment, so
        // it shares the viewer's loaded PDF state.
        viewModel = getSharedViewModelFromActivity(ShowPdfActivity::class.java, ShowPdfFragment::class.java, PdfViewModel::class.java)
    }

    override fun layoutResourseId(): Int {
        return R.layout.fragment_print_pdf
    }

    override fun viewModelClass(): Class<PdfViewModel> {
        return PdfViewModel::class.java
    }
}
