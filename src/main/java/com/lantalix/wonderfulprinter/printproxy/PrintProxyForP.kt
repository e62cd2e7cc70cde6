/*
 * Sends a multi-page job to a P-series printer one page per call, advancing pageIndex and calling
 * printFromFragment again until all count pages are done. For a BlPrinter it first checks printer
 * status and suspends on a dialog until the status clears or the user cancels. Density and width
 * are sent to the printer only before page 0. Each page bitmap is scaled to printArg.printWidth
 * and adjusted for func type "13" before it is printed. In ripped-paper mode, a non-cancelable
 * dialog pauses the job between pages; ripConfirmed, once set, lets the remaining pages run
 * without pausing.
 */
package com.lantalix.wonderfulprinter.printproxy

import HPRTAndroidSDK.HPRTPrinterHelper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.L10Printer
import com.lantalix.printersdk.L3Printer2
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterModel
import com.lantalix.printersdk.PrinterStatusListener
import com.lantalix.printersdk.base.BlPrinter
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.fragment.PrinterListenerDialogFragment
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.printForPSeries
import com.lantalix.wonderfulprinter.kotlin.extent.resumeIfActive
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * ripped paper print proxy for P-series printers
 */
class PrintProxyForP(iPrintProxy: PrintDataSource) : PrintProxy(iPrintProxy) {
    /**
     * Created once and reused by every checkStatus call; its sure button is relabelled as
     * cancel-print, and checkStatus replaces its sure action on each call.
     */
    private val listenerDialog by lazy {
        PrinterListenerDialogFragment().apply {
            setSureText(StringUtils.getString(R.string.cancel_print))
        }
    }
    /**
     * Built by showRipDialog only while null, so the same dialog instance is shown again between
     * every later page.
     */
    private var ripDialog: CommonDialogFragment? = null
    /**
     * Set to true by the text_view_cancel button of the rip dialog; after that, every remaining
     * page prints straight on without the dialog.
     */
    private var ripConfirmed = false

    /**
     * print the page at pageIndex
     * page index starts from 0
     */
    override fun <VM : BaseViewModel, DB : ViewDataBinding> printFromFragment(fragment: BaseFragment<VM, DB>, printArg: PrintArg) {
        // Past the last page nothing happens; with count 3, pageIndex 3 returns here.
        if (pageIndex > count - 1) return
        // A true result stops this call before any printing work is launched.
        if (redirectToConnectIfDisconnected()) return

        fragment.launch(block = {
            if (PrinterManager.getCurrentPrinter() is BlPrinter) {
                // The global listener is removed so that only the TipsListener reacts during the
                // check; the finally block restores it even when checkStatus throws or the
                // coroutine is cancelled.
                PrinterStatusListener.removeGlobalListener()
                val isOk = try {
                    checkStatus(fragment)
                } finally {
                    PrinterStatusListener.addGlobalListener()
                }
                // A false result means the user cancelled from the status dialog, so no progress
                // dialog is shown and nothing is printed.
                if (!isOk) return@launch
            }
            fragment.showCustomProgressDialog(R.string.printing, false)
            if (pageIndex == 0) {
                withContext(Dispatchers.IO) {
                    if (PrinterManager.getCurrentPrinter() is L10Printer) {
                        // The result of setDensity is subscribed to without an observer, so this
                        // line does not wait for or check the outcome.
                        PrinterManager.getCurrentPrinter()
                            ?.setDensity(printArg.densityForPSeries.getDensityValueOf(PrinterModel.LantalixL10))
                            ?.subscribe()
                    } else {
                        HPRTPrinterHelper.setPrintDensity(
                            PrintUtils.getPrintDensityValue(
                                printFuncType,
                                printArg.densityForPSeries,
                                printArg.printMode
                            )
                        )
                        PrinterStateManager.setPageType(printArg.paperType)
                        if (PrinterManager.isCurrentReady()) {
                            // For L3Printer2 the width is adjusted for the firmware. The
                            // unadjusted width is saved first, and then printArg.printWidth is
                            // overwritten, so later pages and the scaling below use the adjusted
                            // width.
                            val width = if (PrinterManager.getCurrentPrinter() is L3Printer2) (PrinterManager.getCurrentPrinter() as L3Printer2).adjustWidthForFirmware(printArg.printWidth) else printArg.printWidth
                            HPRTPrinterHelper.setPrintWidth(width)
                            KeyValueStore.putInt("L3_PRINT_WIDTH", printArg.printWidth)
                            printArg.printWidth = width
                        } else {
                            // When the printer is not ready, the requested width is sent without
                            // adjustment.
                            HPRTPrinterHelper.setPrintWidth(printArg.printWidth)
                        }
                    }
                }
                // Runs after the IO block finishes and stores printArg.density under
                // printFuncType.
                PrintUtils.saveDensityPreference(printFuncType, printArg.density)
            }
            getBmp(pageIndex)?.map {
                var bmp = it
                // Scales both axes by the same factor to keep the aspect ratio. For example,
                // printWidth 384 and a 576×900 bitmap give a scale of 0.667 and a 384×600 result.
                if (bmp.width != printArg.printWidth) {
                    val scale = printArg.printWidth * 1.0f / bmp.width
                    bmp = ImageUtils.scale(it, scale, scale, true)
                }
                adjustBitmapForPrint(bmp)
            }?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe({ bmp ->
                    bmp.printForPSeries(fragment, printArg) {
                        // Runs inside the completion block of printForPSeries, so the next-page
                        // logic starts only once this page has been handed over.
                        uploadAndPrint(bmp, printArg)

                        //move on to the next page
                        pageIndex = pageIndex + 1
                        if (pageIndex <= count - 1) {
                            if (ripDialog == null && printArg.enableRipPaper) {
                                // Next-page button: prints only the next page and leaves
                                // ripConfirmed false, so the dialog pauses the job again after
                                // that page.
                                showRipDialog({
                                    ripDialog!!.dismissDialog()
                                    printFromFragment(fragment, printArg)
                                }, {
                                    // Cancel-view button: sets ripConfirmed before recursing, so
                                    // no later page pauses, and shows a go-on-printing toast.
                                    ripConfirmed = true
                                    printFromFragment(fragment, printArg)
                                    ripDialog!!.dismissDialog()
                                    ToastUtils.showShort(R.string.go_on_printing)
                                })
                            }
                            // In rip mode the job stops here until a dialog button is pressed; the
                            // visibility check avoids showing the same fragment twice.
                            if (printArg.enableRipPaper && !ripConfirmed) {
                                ripDialog?.let {
                                    if (!it.isVisible) {
                                        it.show(fragment.parentFragmentManager, "")
                                    }
                                }
                            } else {
                                printFromFragment(fragment, printArg)
                            }
                        } else {
                            // After the last page, the success callback runs, both dialogs close
                            // and the screen is left through a back press.
                            runPrintSuccessCallback()
                            fragment.dismissCustomProgressDialog()
                            ripDialog?.dismissDialog()
                            fragment.requireActivity().onBackPressed()
                        }
                    }
                }, {
                    // Failure while loading or adjusting the bitmap: the error is logged, the
                    // progress dialog closes and a failure toast is shown.
                    it.logError()
                    fragment.dismissCustomProgressDialog()
                    ToastUtils.showShort(R.string.print_failed)
                })
        }, {
            // The second block given to launch shows the failure toast and closes the progress
            // dialog.
            ToastUtils.showShort(R.string.print_failed)
            fragment.dismissCustomProgressDialog()
        })
    }


    /**
     * Only func type "13" is changed. With modelCode ≥ 210 and a Flutter template,
     * 3×getBytesPerLine() white rows are added on top. Below 210 without a Flutter template, the
     * image is shrunk so those rows stay white at the bottom. Every other case returns the bitmap
     * unchanged.
     */
    private fun adjustBitmapForPrint(bmp: Bitmap): Bitmap {

        if (printFuncType == "13") {
            if (PrinterManager.getCurrentPrinter()!!.model.modelCode >= 210) {
                if (MakeTagFragment.FROM_FLUTTER_TEMPLATE) {
                    //add three blank lines above the image
                    val result = Bitmap.createBitmap(
                        bmp.width,
                        bmp.height + PrinterManager.getBytesPerLine() * 3,
                        Bitmap.Config.RGB_565
                    )
                    // For example, bytesPerLine 48 and a 384×600 bitmap give a 384×744 result,
                    // with the image drawn from y=144.
                    val canvas = Canvas(result)
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bmp, 0f, PrinterManager.getBytesPerLine() * 3f, null)
                    return result
                }
            } else if (!MakeTagFragment.FROM_FLUTTER_TEMPLATE) {
                //shrink the image to leave three blank lines at the bottom, centered horizontally
                val result = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.RGB_565)
                val canvas = Canvas(result)
                canvas.drawColor(Color.WHITE)
                // For example, a height of 600 and bytesPerLine 48 give scale (600−144)/600 =
                // 0.76.
                val scale = (bmp.height - PrinterManager.getBytesPerLine() * 3) * 1f / bmp.height
                val scale_bmp = ImageUtils.scale(bmp, scale, scale)
                // Centres the shrunk image horizontally; a width of 384 at scale 0.76 gives dx =
                // (384−291.84)/2 = 46.08.
                val dx = (bmp.width - (bmp.width * scale)) / 2.0f
                canvas.drawBitmap(scale_bmp, dx, 0f, null)
                return result
            }
        }
        return bmp
    }

    /**
     * Queries the status once and returns true at once if there are no messages. Otherwise it
     * suspends until TipsListener resumes with true or CancelListenerTask resumes with false.
     */
    private suspend fun checkStatus(fragment: Fragment): Boolean {
        val states = PrinterStatusListener.queryStatus()
        val messages = PrinterStatusListener.getStatusMessages(states)
        if (messages.isEmpty()) return true
        return suspendCancellableCoroutine { continuation ->
            val tipsListener = TipsListener(fragment, this, continuation)
            PrinterStatusListener.addListener(tipsListener)
            // If the coroutine is cancelled, the listener is detached so it cannot try to resume a
            // dead continuation.
            continuation.invokeOnCancellation { PrinterStatusListener.removeListener(tipsListener) }
            // Replaced on each call so that the cancel button targets the current continuation and
            // listener.
            listenerDialog.setSureAction(CancelListenerTask(tipsListener, continuation))
            listenerDialog.arguments = Bundle().apply {
                putIntegerArrayList("tips", messages)
                putBoolean("isForPrint", true)
            }
            listenerDialog.show(fragment.parentFragmentManager, "")
        }
    }

    /**
     * Registered with PrinterStatusListener as a plain (Int) -> Unit callback that holds the
     * waiting continuation.
     */
    private class TipsListener(
            private val fragment: Fragment,
            private val proxy: PrintProxyForP,
            private val continuation: CancellableContinuation<Boolean>,
    ) : (Int) -> Unit {

        private fun onTipsChanged(status: Int) {
            // Runs on the UI thread because it touches the dialog. A status with no messages ends
            // the wait with true; otherwise the dialog tips are refreshed.
            fragment.requireActivity().runOnUiThread {
                val messages = PrinterStatusListener.getStatusMessages(status)
                if (messages.isEmpty()) {
                    // Checks isAdded so that it only dismisses or updates the dialog while it is
                    // attached.
                    if (proxy.listenerDialog.isAdded) {
                        proxy.listenerDialog.dismiss()
                    }
                    PrinterStatusListener.removeListener(this)
                    continuation.resumeIfActive(true)
                } else {
                    if (proxy.listenerDialog.isAdded) {
                        proxy.listenerDialog.setTips(messages)
                    }
                }
            }
        }

        override fun invoke(status: Int) {
            onTipsChanged(status)
        }
    }

    /**
     * Runs when the dialog's cancel-print button is pressed: it detaches the listener and resumes
     * with false, so printFromFragment returns without printing.
     */
    private class CancelListenerTask(
            private val tipsListener: TipsListener,
            private val continuation: CancellableContinuation<Boolean>,
    ) : Runnable {
        override fun run() {
            PrinterStatusListener.removeListener(tipsListener)
            continuation.resumeIfActive(false)
        }
    }


    /**
     * Only builds the dialog; the caller shows it. The dialog is non-cancelable, so only its two
     * buttons move the job forward.
     */
    private fun showRipDialog(sureAction: () -> Unit, cancelAction: () -> Unit) {

        ripDialog = CommonDialogFragment.newNormalInstance(R.layout.dialog_ripped_paper_tips)
        ripDialog!!.isCancelable = false
        ripDialog!!.setOnViewCreateListener { view ->
            bindRipDialogButtons(
                sureAction,
                cancelAction,
                view
            )
        }

    }

    companion object {
        /**
         * Runs when the dialog view is created: it sets the finished-page text, binds sureAction
         * to the next-page view and binds cancelAction to the cancel view.
         */
        private fun bindRipDialogButtons(
                sureAction: () -> Unit,
                cancelAction: () -> Unit,
                view: View
        ) {
            view.findViewById<TextView>(R.id.text_view_current_page).setText(R.string.single_paper_print_finish)
            val tvNextPage = view.findViewById<TextView>(R.id.text_view_next_page)
            val tvCancel = view.findViewById<TextView>(R.id.text_view_cancel)
            tvNextPage.setClickListener { sureAction() }
            tvCancel.setClickListener { cancelAction() }
        }
    }
}
