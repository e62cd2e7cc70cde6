/*
 * Prints a bitmap on an FT-series printer as one page of a multi-page job, inside a coroutine
 * started from the fragment. The code prepares the printer manager and registers a progress
 * callback. It then sends the bitmap once per copy on the IO dispatcher. When progress reaches the
 * copy count, it either checks printer status before the next page or calls finishCallback.
 * Failures are logged or shown as toasts, and the printer manager is released in the onComplete
 * handler.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import app.callback.PrintJobCallback
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.evbelor.lib_ft800.exception.PrintException
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import ftprinter.FTPrinterManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ClassName: PrintForFTSeriesExt
 * Description: Bitmap扩展：打印fT系列
 */
fun <VM : BaseViewModel, DB : ViewDataBinding?> Bitmap.printForFTSeries(
    fragment: BaseFragment<VM, DB>,
    printArg: PrintArg,
    index: Int,
    count: Int,
    finishCallback: () -> Unit = {}) {
    fragment.launch(
        block = {
            FTPrinterManager.Companion.prepare()
            FTPrinterManager.Companion.setPrintCallback(object : PrintJobCallback {
                override fun onProgress(i: Int) {
                    // The callback acts only when the progress value equals the copy count; with 2
                    // copies, nothing happens for i = 1 and the page is wrapped up at i = 2.
                    if (i == printArg.copies) {
                        fragment.launch({
                            // index is zero-based. With count 3 and index 1, 1 + 1 ≠ 3, so the
                            // status check runs before the next page; with index 2 this is the
                            // last page and finishCallback runs at once.
                            if (count > 1 && index + 1 != count) {
                                FTPrinterManager.Companion.checkPrinterStatusForPrintNext(
                                    fragment,
                                    { finishCallback.invoke() },
                                    {
                                        // On this path finishCallback is never called; the dialog
                                        // is closed and the user is told the next page failed.
                                        fragment.dismissCustomProgressDialog()
                                        ToastUtils.showShort(StringUtils.getString(R.string.print_next_page_failed))
                                    })
                            } else {
                                finishCallback.invoke()
                            }
                        }, {
                            // Errors thrown inside this nested launch are logged and close the
                            // progress dialog.
                            it.logError()
                            fragment.dismissCustomProgressDialog()
                        })
                    }
                }

                override fun onConnectError(e: Exception) {
                    e.logError()
                    ToastUtils.showShort(R.string.print_data_send_failed)
                }

                // Write errors, general errors, onFinish and onComplete are ignored; only connect
                // and print errors give feedback.
                override fun onWriteError(e: Exception) {

                }

                override fun onPrintError(e: PrintException) {
                    e.logError()
                    ToastUtils.showShort(R.string.print_failed)
                }

                override fun onError(e: Exception) {

                }

                override fun onFinish() {

                }

                override fun onComplete() {

                }
            })
            withContext(Dispatchers.IO) {
                repeat(printArg.copies) {
                    // Wait until the printer is ready for the next copy
                    while (true) if (FTPrinterManager.Companion.canPrint()) break
                    // Page numbers start at 1, so 3 copies are set up as pages 1, 2 and 3, each
                    // sized to the bitmap.
                    if (FTPrinterManager.Companion.setupPage(it + 1, 1, 1,
                            this@printForFTSeries.width,
                            this@printForFTSeries.height,
                            1,
                            1,
                            true)
                    ) {
                        if (!FTPrinterManager.Companion.printBitmap(
                                this@printForFTSeries,
                                it + 1,
                                printArg.printMode.code,
                                false,
                                false
                            )
                        ) {
                            // A failed print only shows a toast; the repeat goes on to the next
                            // copy.
                            ToastUtils.showShort(R.string.print_failed)
                        }
                    } else {
                        // If page setup fails, this copy is not printed and the loop continues.
                        ToastUtils.showShort(R.string.execute_cmd_error)
                    }
                }
            }
        }, onError = {
            it.logError()
            ToastUtils.showShort(R.string.print_failed)
        }, onComplete = {
            FTPrinterManager.Companion.release()
        }
    )
}
