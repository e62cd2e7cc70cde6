/*
 * Previews a list of image files stacked vertically and prints them. onInit must load pathList
 * from the arguments before anything else, because the print-length estimate, printing and the
 * preview all read it. The PrintSettingView callbacks forward density changes to the preview mask,
 * estimate the total paper length, and start printing. Printing wraps pathList in a
 * PrintDataSource and hands it to a proxy chosen by the current printer's product line.
 */
package com.lantalix.wonderfulprinter.ui.question.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.R.id.ll_container
import com.lantalix.wonderfulprinter.R.id.print_setting_view
import com.lantalix.wonderfulprinter.R.id.view_mask_view
import com.lantalix.wonderfulprinter.databinding.FragmentSearchQuestionPrintBinding
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.setViewMaskAlpha
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import com.lantalix.wonderfulprinter.widget.printsetting.PrintSettingView
import io.reactivex.Single

class SearchQuestionPrintFragment : BaseFragment<BaseViewModel, FragmentSearchQuestionPrintBinding>() {

    /**
     * 答案列表
     */
    private lateinit var pathList: ArrayList<String>


    companion object {
        private const val PATHS = "PATHS"
        // This bundle key is used only between newInstance and requireArguments in this class. It
        // is independent of the activity's intent key.
        private const val L3_PAPER_WIDTH = "PRINT_LENGTH"
        fun newInstance(paths: ArrayList<String>, lastPageSelectedPrintWidth: Int): SearchQuestionPrintFragment {
            val fragment = SearchQuestionPrintFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(PATHS, paths)
            bundle.putInt(L3_PAPER_WIDTH, lastPageSelectedPrintWidth)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutResourseId(): Int = R.layout.fragment_search_question_print

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    private fun initPrintSettingView() {
        // Changing density updates the mask's alpha, so the preview reflects the chosen darkness.
        requireView().findViewById<PrintSettingView>(print_setting_view).printDensityChangeListener = { density ->
            setViewMaskAlpha(requireView().findViewById<View>(view_mask_view), density)
        }
        requireView().findViewById<PrintSettingView>(print_setting_view).density = PrintUtils.getSavedDensity("5")
        requireView().findViewById<PrintSettingView>(print_setting_view).printEvent = {
            print(it)
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_打印预览_打印预览页_立即打印")
        }
        requireView().findViewById<PrintSettingView>(print_setting_view).onShowEvent = {
            trackEventBasic(requireContext(), "W_打错题_拍题_搜题_打印预览_打印预览页_左下角打印设置")
        }
        val printLength = requireArguments().getInt(L3_PAPER_WIDTH, 0)

        requireView().findViewById<PrintSettingView>(print_setting_view).lastPageSelectedL3PaperWidth = printLength
        // Single.create is lazy, so the sum runs on subscription. It reads printWidth at that
        // time, not when this is assigned.
        requireView().findViewById<PrintSettingView>(print_setting_view).calculatePrintLength = Single.create {
            var total = 0
            pathList.forEach {
                val imgSize = ImageUtils.getSize(it)
                // ImageUtils.getSize returns width then height of the file, and each image's
                // length is added to the running total.
                val length = PrintUtils.calculatePrintLength(imgSize[0], imgSize[1], requireView().findViewById<PrintSettingView>(print_setting_view).printWidth)
                total += length
            }
            it.onSuccess(total)
        }
    }

    private fun print(it: PrintArg) {
        val printData = object : PrintDataSource {
            override fun getBmp(index: Int): Single<Bitmap>? {
                // Each call decodes the file anew. An unreadable file makes decodeFile return
                // null, which RxJava 2 reports as an error rather than a value.
                return Single.create {
                    it.onSuccess(BitmapFactory.decodeFile(pathList[index]))
                }
            }

            override val count: Int
                get() = pathList.size
            override val printFuncType: String
                get() = "5"
        }
        // With no current printer, the product line passed is null. If no proxy is created, the
        // safe call means nothing is printed.
        val printProxy = PrintProxyFactory.createProxy(printData, PrinterManager.getCurrentPrinter()?.model?.serial?.productLine)
        printProxy?.printFromFragment(this, it)
    }

    private fun showBitmap() {
        // An empty list only shows a toast and leaves the container untouched.
        if (pathList.isEmpty()) {
            ToastUtils.showShort("无内容")
            return
        }
        // Clearing first keeps a repeated call from duplicating the previews.
        requireView().findViewById<LinearLayout>(ll_container).removeAllViews()

        pathList.forEachIndexed { index, path ->
            val imageView = AppCompatImageView(requireContext())
            val layoutParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParam.leftMargin = imageView.resources
                    .getDimension(R.dimen.print_preview_inner_horizontal_margin).toInt()
            layoutParam.rightMargin = imageView.resources
                    .getDimension(R.dimen.print_preview_inner_horizontal_margin).toInt()
            imageView.layoutParams = layoutParam
            imageView.adjustViewBounds = true
            // decodeFile without options loads each image at full resolution.
            imageView.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path))
            requireView().findViewById<LinearLayout>(ll_container).addView(imageView)
            // A divider goes between images but not after the last, so three paths give image,
            // divider, image, divider, image.
            if (index != pathList.size - 1) {
                val divider = View(requireContext())
                divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(10f))
                divider.setBackgroundColor(ColorUtils.getColor(R.color.background_color))
                requireView().findViewById<LinearLayout>(ll_container).addView(divider)
            }
        }

    }

    override fun onInit() {
        // A missing argument falls back to an empty list, which showBitmap then reports.
        pathList = requireArguments().getStringArrayList(PATHS) ?: arrayListOf()
        initPrintSettingView()
        showBitmap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
