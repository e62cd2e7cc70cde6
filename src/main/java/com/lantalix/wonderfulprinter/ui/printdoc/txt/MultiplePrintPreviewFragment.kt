/*
 * Shows a swipeable preview of chosen document pages and prints them. The arguments written by
 * newInstance carry the page numbers, print mode settings and function type. onInit reads them,
 * then wires the print setting view, the pager and the page buttons in that order. The view model
 * is either passed in or taken from the opening screen in initViewModel. It supplies page bitmaps
 * to both the preview adapter and the print data source, and its isTextMode flag is what the
 * adapter sees when it redraws. The pager's selected position is mirrored into the binding's
 * currentPage, which the buttons read.
 */
package com.lantalix.wonderfulprinter.ui.printdoc.txt

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.imaging.BitmapProcessor
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.anim.ZoomOutPageTransformer
import com.lantalix.wonderfulprinter.databinding.FragmentPrintTxtBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseMutiplePageViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.ui.printdoc.DocPrintAdapter
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordFragment
import com.lantalix.wonderfulprinter.ui.printdoc.word.WordViewModel
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageFragment
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.print.ScanMuansciptsChoosePageViewModel
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView
import io.reactivex.Single

class MultiplePrintPreviewFragment() : BaseFragment<BaseMutiplePageViewModel, FragmentPrintTxtBinding>() {

    /**
     * This is the only place vm is set. A fragment the system rebuilds through the no-arg
     * constructor leaves it unset, and initViewModel then takes the view model from the screen
     * that opened it.
     */
    constructor (multipleVm: BaseMutiplePageViewModel) : this() {
        this.vm = multipleVm
    }

    lateinit var vm:BaseMutiplePageViewModel

    /**
     * Lazy, so it is built on first use, after initViewModel has set viewModel and onInit has
     * filled printPageArray; touching it earlier would throw on the uninitialized lateinit.
     */
    private val mDocPrintAdapter by lazy {
        DocPrintAdapter(viewModel, printPageArray)
    }

    /**
     * Page indices taken from the PRINT_PAGES argument; its size is the page count shown and
     * printed, and each entry is the page index passed to getPrintBmp.
     */
    private lateinit var printPageArray: IntArray


    override fun onInit() {
        // The !! throws if the fragment was built without the PRINT_PAGES entry that newInstance
        // writes.
        printPageArray = requireArguments().getIntArray("PRINT_PAGES")!!
        dataBinding.pageCount = printPageArray.size
        dataBinding.currentPage = 0

        // Order matters: the print setting callbacks and the lazily built adapter both read
        // printPageArray, which must be set above first.
        initPrintSettingView()
        initViewPager()

        initClick()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initClick() {
        dataBinding.ivNextPage.setClickListener {
            // currentPage follows the pager through onPageSelected; ViewPager clamps an
            // out-of-range item, so next on the last page or previous on the first page leaves the
            // pager where it is.
            val pageIndex = dataBinding.currentPage!!
            dataBinding.viewPager.currentItem = pageIndex + 1
        }
        dataBinding.ivPrevPage.setClickListener {
            val pageIndex = dataBinding.currentPage!!
            dataBinding.viewPager.currentItem = pageIndex - 1
        }
    }

    private fun initPrintSettingView() {
        // Defaults to 0 when the argument is absent and is handed to the setting view unchanged.
        val lastSelectedL3PaperWidth = requireArguments().getInt("L3_PAPER_WIDTH", 0)
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.lastPageSelectedL3PaperWidth = 
            lastSelectedL3PaperWidth
        

        val hidePrintMode = requireArguments().getBoolean("HIDE_PRINT_MODE", false)
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.findViewById<View>(R.id.layout_print_mode)!!.visibility =
            if (hidePrintMode) View.GONE else View.VISIBLE

        // The cast throws if PRINT_MODE is missing; newInstance always writes it.
        val defaultPrintMode = requireArguments().getSerializable("PRINT_MODE") as PrintMode
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.printMode = defaultPrintMode

        // Seeds isTextMode from the default mode; the change listener below keeps it in step after
        // that.
        viewModel.isTextMode = requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.printMode == PrintMode.Text
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.calculatePrintLength = viewModel.getPrintLength(printPageArray)
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.printModeChangeListener = {
            if (it == PrintMode.Text) {
                viewModel.isTextMode = true
                mDocPrintAdapter.notifyDataSetChanged()
            } else {
                // Redraws only when leaving text mode; a switch between two non-text modes leaves
                // isTextMode false and skips notifyDataSetChanged, while entering text mode always
                // redraws.
                if (viewModel.isTextMode) {
                    viewModel.isTextMode = false
                    mDocPrintAdapter.notifyDataSetChanged()
                }

            }
        }
        // Dim the preview according to the selected print density
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.printDensityChangeListener = {
            val alpha = when (it) {
                // A higher alpha on the mask hides more of the preview: density 1 gives 0.5,
                // density 2 gives 0.3, and any other value clears the mask to 0.
                1 -> 0.5f
                2 -> 0.3f
                else -> 0f
            }
            dataBinding.maskView.alpha = alpha
        }
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view)!!.printEvent = {

            if (viewModel is TxtViewModel) {
                // The tracked event depends on which view model type backs the screen; any other
                // view model type logs no event before printing.
                trackEventBasic(requireContext(), "D_\u6587\u6863\u6253\u5370_txt_\u7acb\u5373\u6253\u5370")
            } else if (viewModel is WordViewModel) {
                trackEventBasic(requireContext(), "D_\u6587\u6863\u6253\u5370_word_\u7acb\u5373\u6253\u5370")
            }

            print(it)
        }
    }

    private fun initViewPager() {
        dataBinding.viewPager.setPageTransformer(true, ZoomOutPageTransformer())
        dataBinding.viewPager.offscreenPageLimit = 3
        dataBinding.viewPager.adapter = mDocPrintAdapter
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                dataBinding.currentPage = position
            }
        })
    }

    private fun print(arg: PrintArg) {
        // The proxy pulls pages through this source: count is the number of selected pages, and
        // getBmp(i) loads printPageArray[i]. For example, pages [2, 5] give a count of 2, and
        // getBmp(1) loads page 5. In text mode each bitmap is also passed through
        // BitmapProcessor.extractText with 0 as its second argument.
        val proxy = PrintProxyFactory.createProxy(object : PrintDataSource {
            override val printFuncType: String get() {
                return arguments!!.getString("FUNC_TYPE_NAME")!!
            }

            override val count: Int get() {
                return printPageArray.size
            }

            override fun getBmp(index: Int): Single<Bitmap>? {
                return if (arg.printMode == PrintMode.Text) {
                    viewModel.getPrintBmp(printPageArray[index]).map {
                        BitmapProcessor.extractText(it, 0)
                    }
                } else viewModel.getPrintBmp(printPageArray[index])
            }
        }, PrinterStateManager.currentProductLine)

        // createProxy may return null for the current product line, and then nothing is printed.
        proxy?.printFromFragment(this, arg)
    }

    companion object {
        /**
         * Factory function for this fragment
         */
        fun newInstance(
            printPages: IntArray,
            vm: BaseMutiplePageViewModel,
            funcTypeName: String,
            defaultPrintMode: PrintMode,
            hidePrintMode: Boolean = false,
            l3PaperWidth: Int = 0
        )
                : MultiplePrintPreviewFragment {
            // The page list, paper width, mode flags and function type go into the arguments
            // bundle, which the system restores with the fragment; the view model is passed only
            // through the constructor.
            val args = Bundle()
            args.putIntArray("PRINT_PAGES", printPages)
            args.putInt("L3_PAPER_WIDTH", l3PaperWidth)
            args.putSerializable("PRINT_MODE", defaultPrintMode)
            args.putBoolean("HIDE_PRINT_MODE", hidePrintMode)
            args.putString("FUNC_TYPE_NAME", funcTypeName)
            val fragment = MultiplePrintPreviewFragment(vm)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutResourseId(): Int  = com.lantalix.beautifulprinter.R.layout.fragment_print_txt

    override fun initViewModel() {
        // Without an injected view model, it tries the shared view models of the txt, word and
        // scan page choice screens in turn, and takes the first one that getSharedViewModel
        // returns non-null.
        viewModel = if (::vm.isInitialized) vm else
            getSharedViewModel(ShowTxtFragment::class.java, TxtViewModel::class.java)
                ?: getSharedViewModel(ShowWordFragment::class.java, WordViewModel::class.java)
                ?: getSharedViewModel(ScanMuansciptsChoosePageFragment::class.java, ScanMuansciptsChoosePageViewModel::class.java)
    }

    override fun viewModelClass(): Class<BaseMutiplePageViewModel> = BaseMutiplePageViewModel::class.java
}
