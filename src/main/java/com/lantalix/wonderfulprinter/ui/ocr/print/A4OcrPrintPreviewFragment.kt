/*
 * Shows a preview of the picture whose path arrives in the fragment arguments, and connects the
 * print settings view so that printing sends the original image. onInit sets up the title bar and
 * the settings view first, then reads the path. If the path is empty, it shows a toast and goes
 * back before any bitmap loads. The view model holds the path, scales a copy to fit the content
 * image view, and supplies the full-size bitmap when printing runs. Density changes lighten or
 * darken a mask view laid over the preview.
 */
package com.lantalix.wonderfulprinter.ui.ocr.print

import android.graphics.Bitmap
import android.os.Bundle

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentA4OcrPrintPreviewBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.initDeviceTitleBar
import com.lantalix.wonderfulprinter.printproxy.PrintDataSource
import com.lantalix.wonderfulprinter.printproxy.PrintProxyFactory
import io.reactivex.Single

class A4OcrPrintPreviewFragment : BaseFragment<A4OcrPrintPreviewViewModel, FragmentA4OcrPrintPreviewBinding>() {
    override fun viewModelClass(): Class<A4OcrPrintPreviewViewModel> = A4OcrPrintPreviewViewModel::class.java

    override fun layoutResourseId(): Int = R.layout.fragment_a4_ocr_print_preview

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initPrintSettingView() {
        // Registers one lambda that reads the density text from the settings view itself.
        dataBinding.printSettingView.tagTexts = listOf({ dataBinding.printSettingView.densityText })
        dataBinding.printSettingView.printDensityChangeListener = {
            when (it) {
                0 -> {
                    dataBinding.viewMaskView.alpha = 0.5f
                }
                1 -> {
                    dataBinding.viewMaskView.alpha = 0.3f
                }
                else -> {
                    dataBinding.viewMaskView.alpha = 0f
                }
            }
        }
        //打印事件处理
        dataBinding.printSettingView.printEvent = {
            val printData = object : PrintDataSource {
                override val count: Int get() = 1

                override fun getBmp(index: Int): Single<Bitmap> {
                    return viewModel.printBitmap
                }

                override val printFuncType: String get() {
                    return "9"
                }
            }
            PrintProxyFactory.createProxy(printData, PrinterStateManager.currentProductLine)
                ?.printFromFragment(this@A4OcrPrintPreviewFragment, it)
        }

    }

    override fun onInit() {
        initDeviceTitleBar(this, dataBinding.titleBar)
        initPrintSettingView()
        // A missing argument falls back to "", so an absent path and an empty path both take the
        // exit branch.
        requireArguments().getString(PICTURE_PATH, "").let {
            viewModel.originBitmapPath = it
            if (viewModel.originBitmapPath.isEmpty()) {
                ToastUtils.showShort(R.string.get_bitmap_failed)
                requireActivity().onBackPressed()
                // Returning here skips loading the content bitmap, which would have nothing to
                // decode.
                return
            }
        }

        viewModel.getContentBitmap {
            dataBinding.imageViewContent.setImageBitmap(it)
        }
    }

    companion object {
        const val PICTURE_PATH = "PICTURE_PATH"

        /**
         * The path is stored under PICTURE_PATH, which is the key onInit reads.
         */
        fun newInstance(picturePath: String) = A4OcrPrintPreviewFragment().apply {
            arguments = Bundle().apply {
                putString(PICTURE_PATH, picturePath)
            }
        }
    }
}
