/*
 * Wraps a print data source so it can be handed to printer-specific subclasses, which supply
 * printFromFragment, while count, getBmp and printFuncType pass straight through to the wrapped
 * source. When a user is logged in, uploadAndPrint saves the bitmap as a JPEG in the cache,
 * uploads it, and only if the upload returns a non-empty URL posts a signed print-history record.
 * A response code of 200 on that record then refreshes the user info. The upload, the history post
 * and both observers run on the io scheduler, not on the main thread.
 */
package com.lantalix.wonderfulprinter.printproxy

import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.entity.PrintArg
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.printpiture.PictureFragment
import io.reactivex.disposables.Disposable
import net.zalrorix.ApiRequests
import net.zalrorix.SecurityUtils
import repository.PrintHistoryRepository
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers
import image.ImageRepository
import util.TimeUtils

abstract class PrintProxy(private val dataSource: PrintDataSource) : PrintDataSource by dataSource {
    var printSuccessCallback: Runnable? = null
    /**
     * Captured once when the proxy is built, so every history record this instance posts carries
     * the same value.
     */
    val timeMillis: String = TimeUtils.getCurTimeMillis()
    var pageIndex = 0

    abstract fun  <VM : BaseViewModel, DB : ViewDataBinding> printFromFragment(
        fragment: BaseFragment<VM, DB>,
        printArg: PrintArg
    )

    /**
     * 未连接打印机时跳转到连接设备页面
     * @return 已跳转返回true
     */
    open fun redirectToConnectIfDisconnected(): Boolean {
        // Returns true only after starting the connect screen from the current top activity;
        // callers should stop their print flow on true.
        if (com.lantalix.printersdk.PrinterManager.getCurrentPrinter() == null) {
            ConnectDeviceActivity.startActivity(ActivityUtils.getTopActivity())
            return true
        }
        return false
    }

    open fun uploadAndPrint(originBitmap: Bitmap, bean: PrintArg) {
        // Nothing is saved or uploaded for a logged-out user.
        if (!PrinterDatabase.peekInstance().isLoggedIn) return

        val sdPath = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst()
        // System.nanoTime keeps cache file names distinct when several prints upload at once.
        val cachePath = "$sdPath/printhistory_${System.nanoTime()}.jpg"

        val bmpWidth = originBitmap.width // 获取位图的宽
        val bmpHeight = originBitmap.height // 获取位图的高
        // The upload below reads this file, so it must be written first. Every call writes its own
        // path.
        ImageUtils.save(originBitmap, cachePath, Bitmap.CompressFormat.JPEG, true)

        val printData: Int
        // Example: a 400x800 bitmap, printWidth 384 and 48 bytes per line give 800*(384/400)/48 =
        // 16, so 2 copies yield 32 plus the speed level. Other printers use 297 per copy instead,
        // so 2 copies give 594 plus the speed level.
        if (PrinterStateManager.isL1Printer()) { //L系列打印纸长度/ 每行cmd长度*行数
            val h =
                bmpHeight * (bean.printWidth * 1f / bmpWidth) / PrinterManager.getBytesPerLine()
            printData = h.toInt() * bean.copies + PrinterManager.getSpeedLevel()
        } else {
            printData = 297 * bean.copies + PrinterManager.getSpeedLevel()
        }
        // 上传打印图片
        val url = com.lantalix.wonderfulprinter.foundation.utils.CommonUtils.buildFileName("uploads/print/", cachePath)

        // doFinally deletes the cache file after the upload either succeeds or fails, so the file
        // only has to live for this one upload.
        ImageRepository().uploadFile(url, cachePath)
            .doFinally { java.io.File(cachePath).delete() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                UploadUrlObserver(
                    bmpWidth, bmpHeight,
                    this, printData, bean
                )
            )
    }

    /**
     * Carries the size, print data and arguments worked out before the upload, because the history
     * record is only built once the uploaded URL arrives.
     */
    private class UploadUrlObserver(
        private val width: Int,
        private val height: Int,
        private val fromPrint: PrintProxy,
        private val printData: Int, private val printArg: PrintArg
    ) : SingleObserver<String> {
        override fun onSuccess(t: String) {
            // An empty URL counts as a failed upload, and no history is posted.
            if (t.isNotEmpty()){ //上传成功
                // 上传打印历史
                val deviceSn = PrinterManager.getCurrentPrinter()?.stateInfo?.serialNumber ?: ""
                // printFuncType must be an integer string; toInt throws on anything else.
                val printFuncType = fromPrint.printFuncType.toInt()
                val model = PrinterManager.getCurrentPrinter()?.model
                val deviceTypeCode: Int = model?.modelCode ?:0
                PrintHistoryRepository()
                    .uploadPrintHistory(
                    width,
                    height,
                    printFuncType,
                    deviceSn,
                    printData,
                    t,
                    deviceTypeCode,
                    fromPrint.timeMillis,
                    SecurityUtils.sign(printData, t),
                    PictureFragment.labelStr,
                    printArg.copies
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(UploadResultObserver())
            }
        }

        override fun onError(e: Throwable) {
        }

        override fun onSubscribe(d: Disposable) {

        }

        /**
         * Refreshes user info only when the history post returns code 200; other codes are ignored
         * and errors are just printed.
         */
        private class UploadResultObserver : SingleObserver<Response<Any>> {
            override fun onSuccess(objectResponse: Response<Any>) {
                if (objectResponse.errors.code == 200) {
                    // 刷新用户信息
                    ApiRequests.fetchUserInfo()
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onSubscribe(d: Disposable) {

            }
        }
    }

    fun runPrintSuccessCallback() {
        // Reading the property into a local once means a null callback is simply skipped.
        val callback = printSuccessCallback
        callback?.run()
    }

}
