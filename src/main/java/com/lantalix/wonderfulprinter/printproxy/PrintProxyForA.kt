/*
 * Prints a fragment's pages one at a time on the A series printer by calling itself once per page.
 * Each call checks the page index against the page count and the connection, then shows a progress
 * dialog. It sets the density on an IO thread before the first page, loads that page's bitmap and
 * scales it to the fixed width. The bitmap goes to printForASeries on the main thread, whose block
 * uploads it, advances pageIndex and either recurses or finishes. Stream errors log, close the
 * dialog and show a failure toast.
 */
package com.lantalix.wonderfulprinter.printproxy

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.printForASeries
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import printer.PrinterManager2

/**
 * A系列打印方式
 */
class PrintProxyForA(iPrintProxy: PrintDataSource) : PrintProxy(iPrintProxy) {

    override fun <VM: BaseViewModel, DB: ViewDataBinding> printFromFragment(fragment: BaseFragment<VM, DB>, printArg: PrintArg) {
        // Stops calls made past the last page: with count 3, only pageIndex 0 to 2 proceeds.
        if (pageIndex > count - 1) {
            return
        }
        if (redirectToConnectIfDisconnected()) {
            return
        }
        fragment.launch({
            fragment.showCustomProgressDialog(R.string.printing, false)

            withContext(Dispatchers.IO) {
                // Density is sent only with the first page, so the recursive calls for later pages
                // skip it.
                if (pageIndex == 0) {
                    PrinterManager2.sharedInstance.setDensity(printArg.density)
                }
            }

            getBmp(pageIndex)
                    ?.map {
                        // The A series prints at a fixed width of 2336 px
                        if (it.width != 2336) {
                            // Example: a bitmap 1168 px wide gives 2336 / 1168 = 2.0 for both
                            // axes, so the aspect ratio is kept.
                            val scalePro = 2336F / it.width
                            ImageUtils.scale(it, scalePro, scalePro, true)
                        } else {
                            it
                        }
                    }
                    ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    ?.subscribe({ bmp ->
                        bmp.printForASeries(fragment, printArg) {
                            uploadAndPrint(bmp, printArg)
                            // The index must advance before the check below, or the recursion
                            // would print the same page again.
                            pageIndex++
                            if (pageIndex <= count - 1) {
                                printFromFragment(fragment, printArg)
                            } else {
                                // The progress dialog stays open across all pages and is dismissed
                                // only here or on an error.
                                runPrintSuccessCallback()
                                fragment.dismissCustomProgressDialog()
                                fragment.requireActivity().onBackPressed()
                            }
                        }
                    }, { ex ->
                        ex.logError()
                        fragment.dismissCustomProgressDialog()
                        ToastUtils.showShort(R.string.print_failed)
                    })
        }, {
            ToastUtils.showShort(R.string.print_failed)
            fragment.dismissCustomProgressDialog()
        })
    }

}
