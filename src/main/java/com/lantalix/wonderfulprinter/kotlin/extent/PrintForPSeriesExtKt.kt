/*
 * Sends a bitmap to the current printer one copy at a time. It picks an HPRT helper call by
 * printer model and print mode, and shows progress in the fragment's custom dialog.
 * printForPSeries is the entry point: it runs the copy loop on Dispatchers.IO through
 * fragment.launch and dispatches to a direct L10 call, printGrayscale, printText or printPicture.
 * When a copy completes, setFormForPaper either starts a printer scan or sets the form length from
 * the current tag height. The volatile isPrinting flag is shared by printGrayscale and its
 * callbacks.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import HPRTAndroidSDK.HPRTPrinterHelper
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.L10Printer
import com.lantalix.printersdk.L1ProPrinter
import com.lantalix.printersdk.L5Printer2
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagFragment
import app.imaging.BitmapProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Volatile so the waiting loop in printGrayscale sees the write made by whichever thread runs the
 * printer callbacks.
 */
@Volatile
private var isPrinting = false

private fun setPrinting(value: Boolean) {
    isPrinting = value
}

private fun applyPaperType(paperType: Int) {
    setFormForPaper(paperType)
}

fun <VM : BaseViewModel, DB : ViewDataBinding>
        printGrayscale(
        fragment: BaseFragment<VM, DB>,
        bitmap: Bitmap,
        printArg: PrintArg
) {
    // Set before the helper call so the wait loop below cannot skip past a job whose callbacks
    // have not yet fired.
    setPrinting(true)

    val originalBitmap = bitmap
    // L1Pro printers get the image stretched to 1.5 times its height with filtering off, so
    // 384x200 becomes 384x300 while the width stays the same.
    val printBitmap = if (PrinterManager.getCurrentPrinter() is L1ProPrinter) {
        Bitmap.createScaledBitmap(
                originalBitmap,
                originalBitmap.width,
                (originalBitmap.height * 1.5f).toInt(),
                false
        )
    } else {
        originalBitmap
    }

    // A fresh ImageView is built from the fragment's context for each call; requireContext()
    // throws if the fragment is not attached.
    HPRTPrinterHelper.printLantalixGrayData(
            BitmapProcessor.toGrayBytes(
                    printBitmap, printBitmap.width, printBitmap.height
            ),
            printBitmap.width,
            printBitmap.height,
            ImageView(fragment.requireContext()),
            object : HPRTPrinterHelper.PrintProgressCallback {
                override fun onFailure() {
                    setPrinting(false)
                    fragment.dismissCustomProgressDialog()
                }

                // Applies the paper type before clearing the flag, so the form or scan is set up
                // before the next copy starts.
                override fun onFinish() {
                    applyPaperType(printArg.paperType)
                    fragment.dismissCustomProgressDialog()
                    setPrinting(false)
                }

                override fun onCancel() {
                    fragment.dismissCustomProgressDialog()
                    Log.d("cancel==>>", "printGrayLevelMode: cancel")
                    setPrinting(false)
                }

                // Progress only updates the dialog; it never clears isPrinting, so the wait holds
                // until an end callback fires.
                override fun onProgress(progress: Int) {
                    fragment.showCustomProgressDialog(
                            StringUtils.getString(R.string.printing_wait, progress),
                            false
                    )
                    Log.d("progress", "$progress")
                }
            }
    )

    // Blocks this thread until onFailure(), onFinish() or onCancel() clears the flag, so each copy finishes before the next
    // starts and before printBitmap is recycled.
    while (isPrinting) {
        // wait until a printer callback clears the flag
    }

    // Only the scaled copy is recycled, and the caller's bitmap is left intact for further copies.
    if (printBitmap != originalBitmap) {
        printBitmap.recycle()
    }
}

@Throws(Exception::class)
fun <VM : BaseViewModel, DB : ViewDataBinding>
        printPicture(
        fragment: BaseFragment<VM, DB>,
        bitmap: Bitmap,
        printArg: PrintArg
) {
    // Picture mode dithers the pixels and packs them into binary bytes at the bitmap's own size
    // before sending.
    val pixels = BitmapProcessor.ditherPixels(
            BitmapProcessor.toPixels(bitmap),
            bitmap.width,
            bitmap.height
    )
    val bytes = BitmapProcessor.toBinaryBytes(pixels, bitmap.width, bitmap.height)
    // No wait on isPrinting here, unlike printGrayscale, so the copy loop moves on as soon as this
    // call returns.
    HPRTPrinterHelper.printImageWithBinaryData(
            bitmap.width,
            bitmap.height,
            bytes,
            object : HPRTPrinterHelper.PrintProgressCallback {
                override fun onFailure() {
                    fragment.dismissCustomProgressDialog()
                }

                // Finish only logs; the dialog and paper setup are handled in onProgress.
                override fun onFinish() {
                    Log.d("finish==>>", "printPictureMode: finish")
                }

                override fun onCancel() {
                    fragment.dismissCustomProgressDialog()
                    Log.d("cancel==>>", "printPictureMode: cancel")
                }

                override fun onProgress(progress: Int) {
                    fragment.showCustomProgressDialog(
                            StringUtils.getString(R.string.printing_wait, progress),
                            false
                    )
                    // In this mode the paper type is applied once progress reaches 100, not in
                    // onFinish().
                    if (progress >= 100) {
                        fragment.dismissCustomProgressDialog()
                        applyPaperType(printArg.paperType)
                    }
                }
            }
    )

}

/**
 * Paper type 0 starts a scan on the current printer and subscribes with no handlers; if there is
 * no current printer, nothing happens. Other types set the form length to tag height times bytes
 * per line, doubled for L5Printer2: a height of 240 at 48 bytes per line gives 11520, or 23040.
 */
private fun setFormForPaper(paperType: Int) {
    if (paperType == 0) {
        PrinterManager.getCurrentPrinter()?.startScan()?.subscribe()
    } else {
        HPRTPrinterHelper.setForm(
                if (PrinterManager.getCurrentPrinter() is L5Printer2) {
                    MakeTagFragment.CUR_TAG_HEIGHT * 2 * PrinterManager.getBytesPerLine()
                } else MakeTagFragment.CUR_TAG_HEIGHT * PrinterManager.getBytesPerLine()
        )
    }
}

@Throws(Exception::class)
fun <VM : BaseViewModel, DB : ViewDataBinding> printText(
        fragment: BaseFragment<VM, DB>,
        bitmap: Bitmap,
        printArg: PrintArg
) {
    // The print mode's code is passed straight through, so text mode and the bitmap share one
    // helper call.
    HPRTPrinterHelper.printPoliBitmap(
            bitmap, printArg.printMode.code,
            object : HPRTPrinterHelper.PrintProgressCallback {
                override fun onFailure() {
                    fragment.dismissCustomProgressDialog()
                }

                // Left empty; dismissal and paper setup happen in onProgress at 100.
                override fun onFinish() {
                }

                override fun onCancel() {
                    fragment.dismissCustomProgressDialog()
                    Log.d("cancel==>>", "printTextMode: cancel")
                }

                override fun onProgress(progress: Int) {
                    fragment.showCustomProgressDialog(
                            StringUtils.getString(R.string.printing_wait, progress),
                            false
                    )
                    // In this mode the paper type is applied once progress reaches 100, not in
                    // onFinish().
                    if (progress >= 100) { //抓取进度完毕
                        fragment.dismissCustomProgressDialog()
                        applyPaperType(printArg.paperType)
                    }
                }
            }
    )
}

fun <VM : BaseViewModel, DB : ViewDataBinding>
        Bitmap.printForPSeries(
        fragment: BaseFragment<VM, DB>,
        printArg: PrintArg,
        finishCallback: () -> Unit = {}
) {
    // Errors go to the onError block, which logs, shows a failure toast and closes the dialog.
    // finishCallback runs only after the whole IO block returns.
    fragment.launch(
            block = {
                withContext(Dispatchers.IO) {
                    // A copies value of 0 or below prints nothing, but finishCallback still runs.
                    repeat(printArg.copies) {
                        when {
                            // The printer model is checked per copy and beats the print mode, so
                            // an L10 printer always uses PrintBitmap and then applies the paper
                            // type directly.
                            PrinterManager.getCurrentPrinter() is L10Printer -> {
                                HPRTPrinterHelper.PrintBitmap(this@printForPSeries, printArg.printMode.code.toByte(), 0, 1, 203, true)
                                applyPaperType(printArg.paperType)
                            }
                            printArg.printMode == PrintMode.Grayscale -> printGrayscale(fragment, this@printForPSeries, printArg)
                            printArg.printMode == PrintMode.Text -> printText(fragment, this@printForPSeries, printArg)
                            // picture mode
                            else -> printPicture(fragment, this@printForPSeries, printArg)
                        }
                    }
                }
                finishCallback()
            },
            onError = {
                it.logError()
                ToastUtils.showShort(R.string.print_failed)
                fragment.dismissCustomProgressDialog()
            }
    )
}
