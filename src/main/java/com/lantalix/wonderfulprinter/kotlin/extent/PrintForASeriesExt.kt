/*
 * Prints a bitmap a set number of times, one copy after another, showing progress and printer
 * problems on the given fragment. printForASeries puts the copy count from PrintArg into a mutable
 * IntRef and passes it to print. print checks the printer state, prints one copy on the IO
 * scheduler, then goes back to the main thread. There it either counts down and calls itself
 * again, or calls finishCallback when the count reaches zero. When the state is not 8,
 * showPrintError opens a dialog, and its OK button re-enters print with the same shared counter.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import android.content.DialogInterface
import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintResult
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.getPrinterState
import com.lantalix.wonderfulprinter.foundation.utils.getStatusMessage
import com.lantalix.wonderfulprinter.ui.device.NormalHintDialog
import kotlin.jvm.internal.Ref
import printer.PrinterManager2

/**
 * finishCallback runs only after the last copy succeeds, not when the user cancels an error dialog
 * or the stream fails.
 */
fun <VM : BaseViewModel, DB : ViewDataBinding> Bitmap.printForASeries(
    fragment: BaseFragment<VM, DB>,
    printArg: PrintArg,
    finishCallback: () -> Unit
) {
    var remainedPrintCount = printArg.copies
    // Every recursive call, including retries from the dialog, counts down this one IntRef; with
    // copies 3, three successful prints bring it to 0.
    print(
        fragment = fragment,
        thisBitmap = this,
        printArg = printArg,
        printCount = Ref.IntRef().apply { element = remainedPrintCount },
        finishCallback = finishCallback
    )
}

private fun <VM : BaseViewModel, DB : ViewDataBinding> print(
    fragment: BaseFragment<VM, DB>,
    thisBitmap: Bitmap,
    printArg: PrintArg,
    printCount: Ref.IntRef,
    finishCallback: () -> Unit
) {
    fragment.showCustomProgressDialog(R.string.printing, false)
    getPrinterState()
        .map { state: Int ->
            // only state 8 lets the copy be printed; any other state shows a dialog whose OK retries
            val isReady = state == 8
            if (!isReady) {
                showPrintError(state, fragment) {
                    print(fragment, thisBitmap, printArg, printCount, finishCallback)
                }
            }
            isReady
        }
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .map {
            if (it) {
                PrinterManager2.sharedInstance.reset()

                // Runs on the IO scheduler, off the main thread, printing the bitmap's full height
                // with the code of printArg's print mode.
                val printImage = PrinterManager2.sharedInstance.printImage(
                    thisBitmap,
                    thisBitmap.height,
                    printArg.printMode.code,
                    false,
                    false
                )
                PrintResult(true, printImage)
            } else {
                PrintResult(false, false)
            }
        }
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({
            // Runs for every result, so when the printer was not ready the progress dialog closes
            // while the error dialog stays open.
            fragment.dismissCustomProgressDialog()
            if (it.printSuccess) {
                printCount.element--
                if (printCount.element == 0) {
                    finishCallback()
                } else {
                    print(fragment, thisBitmap, printArg, printCount, finishCallback)
                }

            } else {
                if (it.isStateNormal) {
                    ToastUtils.showShort(R.string.print_failed)
                }
            }

        }, {
            // An error ends the series with no retry and no finishCallback.
            it.logError()
            ToastUtils.showShort(R.string.print_failed)
            fragment.dismissCustomProgressDialog()
        })
}

/**
 * Status 6 and 7 get their own messages, and any other status gets the generic text with the
 * number appended, e.g. status 3 ends in "code:3". The title comes from getStatusMessage.
 */
private fun showPrintError(
    status: Int,
    fragment: Fragment,
    print: () -> Unit
) {
    val msg: String
    when (status) {
        6 ->
            msg =
                    StringUtils.getString(
                        R.string.pls_install_paper_print
                    )
        7 ->
            msg =
                    StringUtils.getString(
                        R.string.pls_reinstall_paper_print
                    )
        else ->
            msg = StringUtils.getString(
                R.string.pls_check_printer_status_print
            ).toString() + "code:" + status
    }
    val errorMsg =
            getStatusMessage(
                status
            )
    NormalHintDialog().show(errorMsg,
        msg,
        StringUtils.getString(
            R.string.ok
        ),

        StringUtils.getString(
            R.string.cancel
        ),

        DialogInterface.OnClickListener { dialog, which ->
            print()
        },
        DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
        },
        fragment.childFragmentManager
    )
}
