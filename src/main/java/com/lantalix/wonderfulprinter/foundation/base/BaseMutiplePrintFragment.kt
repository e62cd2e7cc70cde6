/*
 * Prints a sequence of items one at a time for subclasses that supply getCount() and
 * printByIndex(), tracking progress in mCurrentPrintIndex. print() starts the item at the current
 * index and, for more than one item with ripped-paper mode on, shows a non-cancelable dialog. Each
 * finished job calls onPrintFinish(), which advances the index. It then either ends the run, waits
 * for the dialog's next button, or prints the next item straight away. onInit() must run before
 * print(), since the dialog is force-unwrapped.
 */
package com.lantalix.wonderfulprinter.foundation.base

import android.graphics.Bitmap
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.foundation.utils.PrintLengthChecker
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import printing.PrintJob
import kotlin.math.roundToInt

abstract class BaseMutiplePrintFragment<ViewModelT : BasePrintViewModel, DB : ViewDataBinding> : BasePrintFragment<ViewModelT, DB>() {

    /**
     * Once set by the dialog's cancel button, later finishes print the remaining items without
     * waiting.
     */
    var mIsRippedCanceled = false
    var mRippedPaperDialog: CommonDialogFragment? = null
    var mEnableRippedPaper = true
    /**
     * Zero-based index of the item to print; onPrintFinish advances it.
     */
    var mCurrentPrintIndex = 0
    var printFinished = false

    // 按打印宽度缩放后位图的打印长度
    private fun getBmpPrintLength(bitmap: Bitmap): Int {
        // Example: width 800 at print width 400 gives scale 2, so height 1200 becomes 600, and 600
        // / 48 bytes per line rounds to 13.
        val scale = bitmap.width * 1.0f / viewModel.printWidth.value!!
        return (bitmap.height * 1f / scale / PrinterManager.getBytesPerLine()).roundToInt()
    }

    abstract fun getCount(): Int
    abstract fun printByIndex(index: Int)

    private fun initRippedPaperDialog() {
        mRippedPaperDialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_ripped_paper_tips)
        mRippedPaperDialog!!.setCancelable(false)
        mRippedPaperDialog!!.setOnViewCreateListener {
            val textViewTitle = it.findViewById<TextView>(R.id.text_view_current_page)
            // Shows the index one-based, so index 0 of 3 items reads as page 1 of 3.
            textViewTitle.text = StringUtils.getString(
                R.string.current_page_totel_page,
                mCurrentPrintIndex + 1,
                getCount()
            )
            val textNext = it.findViewById<TextView>(R.id.text_view_next_page)
            val textCancel = it.findViewById<TextView>(R.id.text_view_cancel)
            textNext.setOnClickListener {
                // onPrintFinish has already advanced the index, so this prints the next item
                // unless all are done.
                if (mCurrentPrintIndex + 1 > getCount()) {
                    mRippedPaperDialog!!.dismissDialog()
                } else {
                    printByIndex(mCurrentPrintIndex)
                }
            }
            textCancel.setOnClickListener {
                // Marks the run as no longer paced by the dialog, then resumes the current item if
                // any remain.
                mIsRippedCanceled = true
                mRippedPaperDialog!!.dismissDialog()
                if (mCurrentPrintIndex + 1 <= getCount()) {
                    printByIndex(mCurrentPrintIndex)
                    ToastUtils.showShort(R.string.go_on_printing)
                }
            }
        }
    }

    private fun onPrintFinish() {
        mCurrentPrintIndex++
        if (mCurrentPrintIndex + 1 > getCount()) {
            mRippedPaperDialog?.dismissDialog()
            requireActivity().onBackPressed()
            printFinished = true
            return
        }
        // Ripped-paper mode leaves the next item to the dialog's next button.
        if (mEnableRippedPaper && !mIsRippedCanceled) {
            // do nothing
        } else {
            printByIndex(mCurrentPrintIndex)
        }
    }

    open fun getRippedDialogText(progress: Int): String {
        // Counts progress across copies: index 1 with mCount 2 and progress 1 gives 3 of
        // getCount() * 2.
        val index = if (mCurrentPrintIndex != 0) {
            mCurrentPrintIndex * mCount + progress
        } else progress
        return StringUtils.getString(
            R.string.current_page_totel_page,
            index,
            getCount() * mCount
        )
    }

    private fun updateRippedDialogText(progress: Int) {
        if (mEnableRippedPaper) {
            // Posts the text change through MainScope so the view is touched on the main thread.
            MainScope().launch {
                mRippedPaperDialog?.view?.findViewById<TextView>(R.id.text_view_current_page)
                    ?.text = getRippedDialogText(progress)
            }
        }
    }

    override fun initPreviewDialog() {
        super.initPreviewDialog()
        mPreviewDialog.setRippedPaperChangeListener {
            mEnableRippedPaper = it
        }
    }

    override fun onInit() {
        super.onInit()
        initRippedPaperDialog()
    }

    override fun printBitmap(bitmap: Bitmap) {
        PrinterManager.getCurrentPrinter()?.let {
            val labelHeightMm = getBmpPrintLength(bitmap)
            // Stops if the fragment has detached, since requireContext and parentFragmentManager
            // would throw.
            if (!isAdded) return
            val labelWidth = viewModel.printWidth.value!!.toInt()
            // The job is only built when PrintLengthChecker runs this runnable, using the scaled
            // length plus the printer's copies as the label count.
            val runnable = Runnable {
                PrintJob.Builder(requireContext())
                    .setModeIndex(mHalftone)
                    .setDensityLevel(mDensity)
                    .setCopies(mCount)
                    .setDeviceCode(mUuid)
                    .setLabelCount(labelHeightMm + it.copies)
                    .setTemplateId(getPrintFunType())
                    .setOnFinish { onPrintFinish() }
                    .setProgressListener { progress ->
                        updateRippedDialogText(progress)
                    }
                    .setBitmap(bitmap)
                    .build()
                    .printAsync(null)
            }
            val checker = PrintLengthChecker(
                parentFragmentManager,
                mCount, labelHeightMm, labelWidth,
                runnable
            )
            checker.checkAndPrint()
        }
    }

    fun printWithShowRippedDialog() {
        // With no items nothing prints, and no dialog appears.
        if (getCount() <= 0) return
        printByIndex(mCurrentPrintIndex)
        // 显示切纸对话框
        if (getCount() > 1 && mEnableRippedPaper && !printFinished) {
            mRippedPaperDialog!!.show(parentFragmentManager, "")
        }
    }

    override fun print() {
        printWithShowRippedDialog()
    }
}
