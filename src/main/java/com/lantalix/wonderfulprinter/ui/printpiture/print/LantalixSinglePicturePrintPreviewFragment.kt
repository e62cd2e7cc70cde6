package com.lantalix.wonderfulprinter.ui.printpiture.print

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentLantalixPrintPicturePreviewBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.setViewMaskAlpha
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlin.math.max

/**
 * The L-series print preview of one picture file: shows the dithered preview, the fence lines of
 * a split picture and the print settings, and prints the picture (or its strips) through the
 * print proxy of the current product line. The factories below only differ in the print function
 * type code they record (see PrintUtils.getPreviewTitle) and in the preset L3 paper width.
 */
class LantalixSinglePicturePrintPreviewFragment :
    BaseFragment<LantalixSinglePicturePrintPreviewViewModel, FragmentLantalixPrintPicturePreviewBinding>() {

    var onPrintSuccessCallback: Runnable? = null

    private val printFuncType: String by lazy {
        requireArguments().getString(PRINT_FUNC_TYPE) ?: "6"
    }

    override fun onInit() {
        val path = requireArguments().getString(PATH, "")
        dataBinding.titleBar.setTitleTxt(PrintUtils.getPreviewTitle(printFuncType))
        // An empty path stops setup before the print settings are wired, so nothing can be printed.
        if (path.isEmpty()) {
            ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.get_bitmap_failed)
            return
        }
        viewModel.originPicturePath = path
        viewModel.fenceLineCount = max(1, requireArguments().getInt(FENCE_LINE_COUNT, 1))
        viewModel.gpuImage = GPUImage(requireContext())
        dataBinding.fenceView.setLine(viewModel.fenceLineCount)
        initPrintSettingView()
        refreshPreview()
    }

    private fun initPrintSettingView() {
        val settingView = dataBinding.printSettingView
        settingView.printDensityChangeListener = {
            setViewMaskAlpha(dataBinding.viewMaskView, it)
        }
        settingView.printModeChangeListener = {
            viewModel.printModel = it
            refreshPreview()
        }
        settingView.printWidthChangeListener = {
            viewModel.calculationPrintPreviewHeight(it) { settingView.updateBottomLengthText() }
        }
        // 0 keeps the width picker; any other value presets the L3 paper width and hides it.
        settingView.lastPageSelectedL3PaperWidth = requireArguments().getInt(L3_PAPER_WIDTH, 0)
        settingView.calculatePrintLength = Single.create { emitter ->
            viewModel.calculationPrintPreviewHeight(currentPrintWidth())
            emitter.onSuccess(viewModel.mBitmapPreviewHeight)
        }
        settingView.printEvent = { print(it) }
    }

    private fun currentPrintWidth(): Int {
        return if (PrinterManager.isL3Serials()) {
            KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        } else {
            dataBinding.printSettingView.printWidth
        }
    }

    private fun refreshPreview() {
        dataBinding.progressBarLoading.visibility = View.VISIBLE
        viewModel.autoDispose(
            viewModel.getPreviewBitmap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dataBinding.progressBarLoading.visibility = View.GONE
                    dataBinding.imageViewPreview.setImageBitmap(it)
                }, {
                    dataBinding.progressBarLoading.visibility = View.GONE
                    ToastUtils.showShort(com.lantalix.beautifulprinter.R.string.get_bitmap_failed)
                })
        )
    }

    private fun print(printArg: PrintArg) {
        viewModel.printModel = printArg.printMode
        viewModel.mPrinterWidth = printArg.printWidth
        // A label is printed on gap paper, so its form length is set instead of a paper scan.
        if (printFuncType == "13") {
            printArg.paperType = 1
        }
        val dataSource = object : PrintDataSource {
            override fun getBmp(index: Int): Single<Bitmap>? {
                return viewModel.getPrintBitmap(index)
            }

            override val count: Int get() {
                // A split picture prints one strip per fence column.
                return viewModel.fenceLineCount
            }

            override val printFuncType: String get() {
                return this@LantalixSinglePicturePrintPreviewFragment.printFuncType
            }
        }
        PrintProxyFactory.createProxy(
            dataSource,
            PrinterStateManager.currentProductLine,
            onPrintSuccessCallback
        )?.printFromFragment(this, printArg)
    }

    override fun layoutResourseId(): Int {
        return com.lantalix.beautifulprinter.R.layout.fragment_lantalix_print_picture_preview
    }

    override fun viewModelClass(): Class<LantalixSinglePicturePrintPreviewViewModel> {
        return LantalixSinglePicturePrintPreviewViewModel::class.java
    }

    companion object {
        const val PATH = "PATH"
        const val FENCE_LINE_COUNT = "FENCE_LINE_COUNT"
        const val L3_PAPER_WIDTH = "L3_PAPER_WIDTH"
        const val PRINT_FUNC_TYPE = "PRINT_FUNC_TYPE"

        private fun create(
            path: String?,
            printFuncType: String,
            l3PaperWidth: Int = 0,
            fenceLineCount: Int = 1,
        ): LantalixSinglePicturePrintPreviewFragment {
            val fragment = LantalixSinglePicturePrintPreviewFragment()
            fragment.arguments = Bundle().apply {
                putString(PATH, path ?: "")
                putString(PRINT_FUNC_TYPE, printFuncType)
                putInt(L3_PAPER_WIDTH, l3PaperWidth)
                putInt(FENCE_LINE_COUNT, fenceLineCount)
            }
            return fragment
        }

        @JvmStatic
        fun newInstanceForPrintPicture(path: String?, fenceLineCount: Int?) =
            create(path, "6", fenceLineCount = fenceLineCount ?: 1)

        @JvmStatic
        fun newInstanceForEditPaperVertical(path: String?, l3PaperWidth: Int) = create(path, "1", l3PaperWidth)

        @JvmStatic
        fun newInstanceForEditPaperHorizontal(path: String?, l3PaperWidth: Int) = create(path, "1", l3PaperWidth)

        @JvmStatic
        fun newInstanceForPrintTodo(path: String?, l3PaperWidth: Int) = create(path, "2", l3PaperWidth)

        @JvmStatic
        fun newInstanceForPrintWeb(path: String?) = create(path, "3")

        @JvmStatic
        fun newInstanceForPrintNote(path: String?, l3PaperWidth: Int) = create(path, "4", l3PaperWidth)

        @JvmStatic
        fun newInstanceForPrintBanner(path: String?) = create(path, "8")

        @JvmStatic
        fun newInstanceForOCR(path: String?) = create(path, "9")

        @JvmStatic
        fun newInstanceForPrintCourseTable(path: String?) = create(path, "11")

        @JvmStatic
        fun newInstanceForPrintTag(path: String?, l3PaperWidth: Int) = create(path, "13", l3PaperWidth)

        @JvmStatic
        fun newInstanceForChineseStroke(path: String?) = create(path, "14")

        @JvmStatic
        fun newInstanceForScanManuscriptsSinglePicture(path: String?) = create(path, "17")

        @JvmStatic
        fun newInstanceForPrintCalendar(path: String?) = create(path, "18")

        @JvmStatic
        fun newInstanceForPrintOralCalculation(path: String?, l3PaperWidth: Int) = create(path, "19", l3PaperWidth)

        @JvmStatic
        fun newInstanceForKnowlsHangCard(path: String?) = create(path, "20")

        @JvmStatic
        fun newInstanceForThroughTraining(path: String?) = create(path, "21")

        @JvmStatic
        fun newInstanceForStudyNote(path: String?) = create(path, "22")

        @JvmStatic
        fun newInstanceForPrintCommonTemplate(path: String?, printTypeId: Int) = create(path, printTypeId.toString())

        @JvmStatic
        fun newInstanceForPrintHistory(path: String?, funType: String?) = create(path, funType ?: "6")
    }
}
