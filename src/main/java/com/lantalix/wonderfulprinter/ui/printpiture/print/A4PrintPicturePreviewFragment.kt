/*
 * Shows a picture as A4 print preview pages in a ViewPager, lets the user choose print options,
 * and sends the print job to the printer. The fragment reads its bundle arguments (path, fence
 * line count, history flags) in onInit and the lazy adapter, and passes them into the view model.
 * Settings listeners write the chosen mode and page type into the view model, and view model
 * notifications trigger an adapter refresh and a print height recalculation. On print, a
 * PrintDataSource wraps the view model's bitmaps and is handed to a proxy chosen by product line.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.print

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterProductLine
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPrintPicturePreviewBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.ui.printdoc.DocPrintAdapter
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment
import com.lantalix.wonderfulprinter.ui.printpiture.PrintPictureViewModel
import jp.co.cyberagent.android.gpuimage.GPUImage
import io.reactivex.Single
import kotlin.math.max

class A4PrintPicturePreviewFragment :
    BaseFragment<PrintPicViewModel, FragmentPrintPicturePreviewBinding>() {


    /**
     * Built on first access, when it is attached to the pager in onInit. The argument is reduced
     * by one and floored at zero: 3 gives 2, while 0 or a missing value gives 0.
     */
    private val mPicAdapter: DocPrintAdapter by lazy {
        DocPrintAdapter(viewModel).apply {
            fenceLineCount = max(0, (arguments?.getInt(FENCE_LINE_COUNT, 0) ?: 0) - 1)
        }
    }

    /**
     * Gives the print length that the settings view requests: the A and FT lines always report a
     * fixed 297, and the L line reports the preview height stored in the view model.
     */
    private fun calculateSingleBitmap(): Int {
        return when (PrinterStateManager.currentProductLine) {
            PrinterProductLine.A, PrinterProductLine.FT -> {
                297
            }

            PrinterProductLine.L -> {
                viewModel.mSingleBitmapPreviewHeight
            }
        }
    }


    /**
     * Needs the fragment view to exist, because the radio group inside the added layout is looked
     * up through view!!. It is only called at the end of onInit.
     */
    private fun initPrintSettingView() {
        dataBinding.previewSettingView.addLayout(com.lantalix.beautifulprinter.R.layout.layout_print_block_for_pic)
        view!!.findViewById<RadioGroup>(R.id.rgp_print_content)!!
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    com.lantalix.beautifulprinter.R.id.rbtn_cur_page -> {
                        viewModel.printPicType = CURRENT_PAGE
                    }

                    com.lantalix.beautifulprinter.R.id.rbtn_paging -> {
                        viewModel.printPicType = PAGING
                    }
                }
            }



        // Single.create runs its block again on each subscription, so every request reads the
        // current product line and preview height.
        dataBinding.previewSettingView
            .calculatePrintLength = Single.create { emitter ->
                emitter.onSuccess(calculateSingleBitmap())
            }
        dataBinding.previewSettingView.printModeChangeListener = {
            trackEventBasic(
                requireContext(), "P_打图片_打印设置_模式"
            )
            viewModel.printModel = it
        }
        // Density 1 covers the preview with a 0.5 alpha mask and density 2 with 0.3. Any other
        // value sets alpha to 0, which hides the mask.
        dataBinding.previewSettingView.printDensityChangeListener = {
            trackEventBasic(
                requireContext(), "P_打图片_打印设置_浓度"
            )
            val maskAlpha = when (it) {
                1 -> 0.5f
                2 -> 0.3f
                else -> 0f
            }
            dataBinding.maskView.alpha = maskAlpha
        }
        dataBinding.previewSettingView.printCopiesChangeListener = {
            trackEventBasic(
                requireContext(), "P_打图片_打印设置_份数"
            )
        }
        dataBinding.previewSettingView.printMode = PrintMode.Halftone
        // The rip-paper choice is saved only when the view model has more than one fence line,
        // stored as 1 for on and 2 for off. With one line or fewer, the option is forced off
        // before printing.
        dataBinding.previewSettingView.printEvent = {
            if (viewModel.fenceLineCount > 1) {
                KeyValueStore.putInt(
                    "PRINT_PREVIEW_RIPPED_PAPER",
                    if (it.enableRipPaper) 1 else 2
                )
            } else {
                it.enableRipPaper = false
            }
            print(it)
        }
    }

    override fun observe() {
        super.observe()
        // Any content change in the view model refreshes every page and recomputes the print
        // height with the default width.
        viewModel.notifyAdapterChange.observe(viewLifecycleOwner) {
            mPicAdapter.notifyDataSetChanged()
            requestCalculationPrintHeight()
        }
    }

    override fun onInit() {
        // The picture view model is shared with PictureFragment's scope, so this preview uses that
        // fragment's picture state.
        viewModel.printPictureViewModel =
            getSharedViewModel(PictureFragment::class.java, PrintPictureViewModel::class.java)
        // This value is the raw argument with a default of 1, unlike the adapter, which subtracts
        // one from it.
        viewModel.fenceLineCount = (arguments?.getInt(FENCE_LINE_COUNT, 1) ?: 1)
        dataBinding.viewPager.offscreenPageLimit = 3
        viewModel.gpuImage = GPUImage(requireContext())
        // Touches on the pager's parent are forwarded to the pager
        dataBinding.viewPager.parent.let { it as ViewGroup }
            .setOnTouchListener(View.OnTouchListener { v, event ->
                dataBinding.viewPager.dispatchTouchEvent(event)
            })
        dataBinding.viewPager.pageMargin = SizeUtils.dp2px(12f)
        val img: String =
            requireArguments().getString(PATH, "")
        // With no path, a toast is shown and setup stops, so the adapter is never attached and the
        // print settings are never wired.
        if (TextUtils.isEmpty(img)) {
            ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.get_bitmap_failed)
            return
        }

        dataBinding.viewPager.setAdapter(mPicAdapter)
        viewModel.originPicturePath = img
        initPrintSettingView()
    }

    private fun requestCalculationPrintHeight(printWidth: Int? = null) {
        // An explicit width takes priority. Otherwise L3 printers use the stored width, which
        // defaults to 1248, and other printers use the SDK pixel width.
        val _printWidth = printWidth ?: if (PrinterManager.isL3Serials()) {
            KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        } else {
            PrinterManager.getPixelWidth()
        }
        viewModel.calculationPrintPreviewHeight(_printWidth) {
            dataBinding.previewSettingView.updateBottomLengthText()
        }
    }

    var onPrintSuccessCallback: Runnable? = null

    /**
     * The tracking event name depends on the product line, with a generic name used for any line
     * other than A or FT.
     */
    private fun print(printArg: PrintArg) {
        val event = when (PrinterStateManager.currentProductLine) {
            PrinterProductLine.A -> "P_打图片_图片编辑_立即打印_seriesA"
            PrinterProductLine.FT -> "P_打图片_图片编辑_立即打印_seriesFT"
            else -> "P_打图片_图片编辑_立即打印"
        }
        trackEventBasic(requireContext(), event)
        // On an FT800 printer, Halftone mode is switched to the A4 FT picture mode before the job
        // is built.
        if (PrinterStateManager.isFt800Printer() && printArg.printMode == PrintMode.Halftone) {
            printArg.printMode = PrintMode.Picture_A4_FT
        }
        val dataSource = object : PrintDataSource {
            override fun getBmp(index: Int): Single<Bitmap>? {
                return viewModel.getPrintBmp(index)
            }

            override val count: Int get() {
                return viewModel.getPrintCountForPSeries()
            }

            // History prints reuse the stored function type, which may be null if the argument was
            // not set. All other cases report "6".
            override val printFuncType: String get() {
                return arguments?.run {
                    if (this.getBoolean(FROM_PRINT_HISTORY, false)) {
                        return@run this.getString(PRINT_HISTORY_FUN_TYPE)
                    } else {
                        return@run "6"
                    }
                } ?: "6"
            }

        }
        // If the factory returns null for this product line, the call does nothing and no print
        // starts.
        PrintProxyFactory.createProxy(
            dataSource,
            PrinterStateManager.currentProductLine,
            onPrintSuccessCallback
        )?.printFromFragment(this, printArg)
    }


    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_print_picture_preview
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<PrintPicViewModel> {
        return PrintPicViewModel::class.java
    }

    companion object {

        const val PATH = "PATH"
        const val FENCE_LINE_COUNT = "FENCE_LINE_COUNT"
        const val PRINT_HISTORY_FUN_TYPE = "PRINT_HISTORY_FUN_TYPE"
        const val FROM_PRINT_HISTORY = "FROM_PRINT_HISTORY"

        fun newInstance(
            path: String, fenceLineCount: Int = 0
        ): A4PrintPicturePreviewFragment {
            val fragment = A4PrintPicturePreviewFragment()
            val args = Bundle()
            args.putString(PATH, path)
            args.putInt(FENCE_LINE_COUNT, fenceLineCount)
            fragment.arguments = args
            return fragment
        }

        /**
         * The history variant puts no fence line count, so the adapter falls back to 0 and the
         * view model to 1.
         */
        fun newInstanceForPrintHistory(
            path: String, funType: String
        ): A4PrintPicturePreviewFragment {
            val fragment = A4PrintPicturePreviewFragment()
            val args = Bundle()
            args.putString(PATH, path)
            args.putString(PRINT_HISTORY_FUN_TYPE, funType)
            args.putBoolean(FROM_PRINT_HISTORY, true)
            fragment.arguments = args
            return fragment
        }

        const val PAGING: Int = 1
        const val CURRENT_PAGE: Int = 2
        const val LANTALIX_PRINT: Int = 3
    }
}
