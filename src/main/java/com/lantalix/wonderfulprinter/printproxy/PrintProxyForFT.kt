/*
 * Prints a document's pages one at a time to an FT-series printer from a fragment. Once the
 * printer status check passes, it shows a progress dialog and, for the first page only, sets the
 * density. It then loads the page bitmap, scales it to width 2336, and may save it to a temp file
 * and read it back. Next it converts the bitmap by text extraction or dithering on an RxJava IO
 * thread, then hands the result to printForFTSeries on the main thread. Each finished page
 * advances pageIndex and re-enters printFromFragment until the last page is done.
 */
package com.lantalix.wonderfulprinter.printproxy

import android.graphics.Color
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.evbelor.lib_ft800.config.ErrorCode
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.PrintMode
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.getTempPicPath
import com.lantalix.wonderfulprinter.kotlin.extent.checkPrinterStatus
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.printForFTSeries
import app.imaging.BitmapProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import printer.FTHelper
import unnamed.saveFitted

class PrintProxyForFT(iPrintProxy: PrintDataSource) : PrintProxy(iPrintProxy) {

    override fun <VM : BaseViewModel, DB : ViewDataBinding> printFromFragment(
        fragment: BaseFragment<VM, DB>,
        printArg: PrintArg
    ) {
        // Stops once pageIndex is past the last page: with count 3, pageIndex 3 returns at once,
        // and so does any call when count is 0.
        if (pageIndex > count - 1) return
        if (redirectToConnectIfDisconnected()) return

        FTHelper.checkPrinterStatus({
            fragment.launch({
                fragment.showCustomProgressDialog(R.string.printing, false)
                // Later pages re-enter with pageIndex above 0, so the density is sent only once
                // per job.
                if (pageIndex == 0) {
                    withContext(Dispatchers.IO) {
                        FTHelper.setDensity(printArg.density)
                    }
                }
                getBmp(pageIndex)?.map {
                    var bitmap = it
                    if (bitmap.width != 2336) {
                        //先等比缩放到宽度2336
                        val scale = 2336.0f / bitmap.width
                        bitmap = ImageUtils.scale(bitmap, scale, scale, true)
                    }

                    var filePath = getTempPicPath("FtPrint")
                    // Clears any temp file left by an earlier page before this page may write a
                    // new one.
                    FileUtils.delete(filePath)
                    //高度不是3304时先存到文件，再从文件读回
                    if (bitmap.width == 2336 && bitmap.height != 3304) {
                        bitmap.saveFitted(filePath)
                    } else {
                        // An empty path means the bitmap is used as is, with no reload from disk.
                        filePath = ""
                    }
                    if (filePath.isEmpty().not()) bitmap = ImageUtils.getBitmap(filePath)
                    bitmap
                }?.map {
                    // Text mode extracts text against a transparent background; every other mode
                    // is dithered.
                    val toBitmap = if (printArg.printMode == PrintMode.Text) {
                        BitmapProcessor.extractText(it, Color.TRANSPARENT)
                    } else BitmapProcessor.dither(it)
                    // The input bitmap is recycled after conversion, so only toBitmap goes on down
                    // the stream.
                    it.recycle()
                    toBitmap
                }?.subscribeOn(io.reactivex.schedulers.Schedulers.io())?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())?.subscribe({
                    it.printForFTSeries(fragment, printArg, pageIndex, count) {
                        uploadAndPrint(
                            it, printArg
                        )
                        // The counter is advanced only after this page is uploaded, and the
                        // recursive call below prints the next one.
                        pageIndex++

                        if (pageIndex <= count - 1) printFromFragment(fragment, printArg)
                        else {
                            // Only after the last page: report success, close the dialog and leave
                            // the screen.
                            runPrintSuccessCallback()
                            fragment.dismissCustomProgressDialog()
                            fragment.requireActivity().onBackPressed()
                        }
                    }
                }, {
                    // A failure anywhere in the bitmap stream logs the error, closes the dialog
                    // and shows a toast.
                    it.logError()
                    fragment.dismissCustomProgressDialog()
                    ToastUtils.showShort(R.string.print_failed)
                })
            }, {
                ToastUtils.showShort(R.string.print_failed)
                fragment.dismissCustomProgressDialog()
            })
        }, { errors, errorInfoLen ->
            fragment.launch({
                fragment.dismissCustomProgressDialog()
                // Each known code adds its label and a trailing space, and unknown codes add
                // nothing. So a toast appears only if at least one code is recognised.
                var error = ""
                errors.forEach { errorCode ->
                    error += when (errorCode) {
                        ErrorCode.OFFLINE -> "脱机 "
                        ErrorCode.MISSPAPER -> "缺纸 "
                        ErrorCode.UNCAP -> "开盖 "
                        ErrorCode.HIGH_TEMPERATURE -> "高温 "
                        ErrorCode.BATTERY_LOW -> "电量低 "
                        ErrorCode.PAPER_NOT_PICK -> "未取纸 "
                        ErrorCode.CUTTER_ERROR -> "切刀错误 "
                        ErrorCode.POSTION_FAIL -> "定位错误 "
                        ErrorCode.CACHED -> "缓存非空 "
                        ErrorCode.ILLEGAL_SUPPLIES -> "非法耗材 "
                        ErrorCode.SUPPLIES_END -> "卷纸用尽 "
                        else -> ""
                    }
                }

                if (error.isNotEmpty()) ToastUtils.showShort(error)
            })
        })
    }
}
