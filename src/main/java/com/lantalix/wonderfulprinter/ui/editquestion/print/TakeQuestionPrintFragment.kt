/*
 * Previews a single image file and sends it to the printer. onInit first wires the
 * PrintSettingView with the density mask, print mode, last L3 paper width, a print-length estimate
 * and the print callback. It then decodes the file for the preview, turning it grayscale unless
 * the mode is Text. When the print callback fires, print builds a one-page PrintDataSource over
 * the same file and hands it to a proxy picked by the printer product line. Every setting comes
 * from the arguments bundle that newInstance fills.
 */
package com.lantalix.wonderfulprinter.ui.editquestion.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ImageUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.beautifulprinter.R as BeautifulR
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentSearchResultBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.setViewMaskAlpha
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView
import jp.co.cyberagent.android.gpuimage.GPUImage
import io.reactivex.Single

class TakeQuestionPrintFragment : BaseFragment<BaseViewModel, FragmentSearchResultBinding>() {
    /**
     * Built on first access, which happens only on the non-Text preview path.
     */
    private val mGpuImage: GPUImage by lazy { GPUImage(context) }

    private val mPath: String? by lazy {
        requireArguments().getString(
            PATH
        )
    }

    /**
     * The cast throws if the argument is missing or is not a PrintMode.
     */
    private val mPrintMode: PrintMode by lazy {
        requireArguments().getSerializable(
            PRINT_MODE
        ) as PrintMode
    }

    override fun layoutResourseId(): Int {
        return BeautifulR.layout.layout_fragment_take_question_print
    }

    override fun onInit() {
        initPrintSettingView()
        showBitmap()
    }

    private fun initPrintSettingView() {
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).printDensityChangeListener = {
            setViewMaskAlpha(requireView().findViewById<View>(R.id.view_mask_view), it)
        }
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).printMode = mPrintMode
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).printEvent = {
            trackEventBasic(requireContext(), "W_打错题_拍题_编辑_打印预览_立即打印")
            print(it)
        }
        // This is stored under the string "PRINT_LENGTH", which is the value of L3_PAPER_WIDTH. It
        // defaults to 0 when absent.
        val lastSelPl = requireArguments().getInt(L3_PAPER_WIDTH, 0)
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).lastPageSelectedL3PaperWidth =
            lastSelPl
        // Deferred work: the image size is read and the length computed only when this Single is
        // subscribed. It uses the view's printWidth at that moment, not at setup time.
        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).calculatePrintLength =
            Single.create { resultCall ->
                val wh = ImageUtils.getSize(mPath)
                resultCall.onSuccess(
                    PrintUtils.calculatePrintLength(
                        wh[0],
                        wh[1],
                        requireView().findViewById<PrintSettingView>(R.id.print_setting_view).printWidth
                    )
                )
            }
    }

    private fun print(arg: PrintArg) {
        val dataSource = object : PrintDataSource {
            // The index is ignored because count is 1. Each call decodes the file again.
            override fun getBmp(index: Int): Single<Bitmap>? {
                return Single.create { resultCall ->
                    resultCall.onSuccess(BitmapFactory.decodeFile(mPath))
                }
            }

            override val count: Int
                get() {
                    return 1
                }

            override val printFuncType: String
                get() {
                    // A fixed function-type code passed through with the data source.
                    return "16"
                }
        }
        // When createProxy returns null, the ?. call skips printing without any error.
        PrintProxyFactory.createProxy(dataSource, PrinterManager.getProductLineOrDefault())?.printFromFragment(this, arg)
    }

    private fun showBitmap() {
        // Decoding runs on the calling thread. In Text mode this bitmap is shown unchanged.
        val bitmap = BitmapFactory.decodeFile(mPath)
        if (mPrintMode == PrintMode.Text) {
            requireView().findViewById<ImageView>(R.id.img_preview).setImageBitmap(bitmap)
        } else {
            // The converted bitmap arrives in the success callback. The error callback is empty,
            // so a failed conversion leaves the preview blank.
            BitmapUtils2.getGrayscaleBitmap(bitmap, true, mGpuImage)
                .subscribe({
                    requireView().findViewById<ImageView>(R.id.img_preview).setImageBitmap(it)
                }, {})
                .isDisposed
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    companion object {
        private const val PATH = "PATH"
        /**
         * The key text differs from the constant's name. Both newInstance and the readers use the
         * constant, so they stay in step.
         */
        private const val L3_PAPER_WIDTH = "PRINT_LENGTH"
        private val PRINT_MODE = "PRINT_MODE"
        fun newInstance(
            path: String,
            l3PaperWidth: Int,
            printMode: PrintMode
        ): TakeQuestionPrintFragment {
            val takePictureFragment = TakeQuestionPrintFragment()
            val bundle = Bundle()
            bundle.putString(PATH, path)
            bundle.putInt(L3_PAPER_WIDTH, l3PaperWidth)
            bundle.putSerializable(PRINT_MODE, printMode)
            takePictureFragment.arguments = bundle
            return takePictureFragment
        }
    }
}
