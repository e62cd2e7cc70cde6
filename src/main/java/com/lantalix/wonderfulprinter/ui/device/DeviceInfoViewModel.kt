/*
 * Checks a backend for newer printer firmware, downloads a found image into the app's external
 * cache, and sends it to the current printer. checkDevice hands any found firmware to the caller's
 * callback; downloadFireware saves it and, on success, calls updateFirmware with the saved path.
 * Rx subscriptions for the lookup and download are registered through autoDispose, and a progress
 * dialog covers the download and update steps.
 */
package com.lantalix.wonderfulprinter.ui.device

import app.rxandroid.MainThreadSchedulers
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.entity.FirmwareVersionBean
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import download.DownloadCallback
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DeviceRepository
import io.reactivex.schedulers.Schedulers

class DeviceInfoViewModel : BaseViewModel() {

    /**
     * One repository instance serves both the firmware lookup and the file download for this view
     * model.
     */
    private val deviceRespository = DeviceRepository()

    /**
     * 检查是否有新的固件
     */
    fun checkDevice(sn: String, productType: Int, firmwareVersion: String, findNewFirmware: (firmware: FirmwareVersionBean.DataBean) -> Unit) {
        ToastUtils.showShort(R.string.chack_new_firmware)
        // The lookup runs on the IO scheduler and is observed on the main scheduler, so the toasts
        // and the caller's callback run there.
        autoDispose(
            deviceRespository
                .checkNewFirmware(sn, productType, firmwareVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({ response ->
                    if (response.isResult) {
                        // A successful response with null data means the device already has the
                        // newest firmware.
                        if (response.data != null) {
                            findNewFirmware(response.data)
                        } else {
                            ToastUtils.showShort(R.string.not_new_firmware)
                        }
                    } else {
                        PrintUtils.showResponseError(response.errors)
                    }
                }, {
                    // Transport or parsing errors land here, and the toast falls back to toString
                    // when there is no localized message.
                    it.logError()
                    ToastUtils.showShort(it.localizedMessage ?: it.toString())
                })
        )
    }

    /**
     * 下载固件
     */
    fun downloadFireware(firmware: FirmwareVersionBean.DataBean) {
        // the url past its first 39 characters names the local file
        val folder = "${PathUtils.getExternalAppCachePath()}/firmware"
        // The url must be at least 39 characters long, or substring throws before any check runs.
        val location = "$folder/${firmware.url.substring(39)}"
        // A url tail containing "../" can resolve outside the firmware folder; such a location is
        // refused with download_failed and nothing is downloaded.
        if (!isInsideFolder(folder, location)) {
            ToastUtils.showShort(R.string.download_failed)
            return
        }
        // The dialog stays up until onSuccess or onFail dismisses it.
        showProgressDialog(R.string.downloading_firmware)
        autoDispose(
            deviceRespository.downloadFirmware(firmware.url, location, object : DownloadCallback {
                override fun onStart() {

                }

                override fun onSuccess() {
                    ToastUtils.showShort(R.string.download_success)
                    dismissProgressDialog()
                    // Flashing starts right away, using the same path the download wrote to.
                    updateFirmware(firmware, location)
                }

                override fun onCancel() {
                    super.onCancel()
                }

                override fun onProgress(progress: Int) {
                }

                override fun onFail(e: Exception?) {
                    dismissProgressDialog()
                    ToastUtils.showShort(R.string.download_failed)
                }

            })
        )
    }

    /**
     * Walks the canonical path's parents upward, so the path must lie strictly below the folder.
     * For example, with folder /c/firmware, the path /c/firmware/a/../b.bin resolves to
     * /c/firmware/b.bin, whose parent matches, giving true. The path /c/firmware/../x.bin resolves
     * to /c/x.bin, whose parents /c and / never match, giving false.
     */
    private fun isInsideFolder(folder: String, path: String): Boolean {
        val base = File(folder).canonicalFile
        var current: File? = File(path).canonicalFile.parentFile
        while (current != null) {
            if (current == base) return true
            current = current.parentFile
        }
        return false
    }

    /**
     * 更新固件
     */
    fun updateFirmware(firmware: FirmwareVersionBean.DataBean, filePath: String) {
        // Both trailing lambdas passed to launch dismiss the dialog shown at the start of the
        // block.
        launch({
            showProgressDialog(R.string.firmware_updating)
            withContext(Dispatchers.IO) {
                // The MD5 check ignores hex letter case. On a mismatch, firmware_error is shown
                // and nothing is sent to the printer.
                if (FileUtils.getFileMD5ToString(filePath).equals(firmware.file_md5, ignoreCase = true)) {
                    val firmwareFile = FileUtils.getFileByPath(filePath)
                    if (FileUtils.isFileExists(firmwareFile)) {
                        // use closes the stream when this block exits.
                        firmwareFile.inputStream().use { firewareInputStream: InputStream ->
                            val printer = PrinterManager.getCurrentPrinter()
                            // When no printer is current, nothing is sent and no toast appears.
                            printer?.apply {
                                // Progress values are ignored; only the final Boolean result
                                // chooses between the success and failure toasts.
                                updateFirmware(firewareInputStream) { progress ->
                                }
                                    .subscribe({ result ->
                                        if (result) {
                                            ToastUtils.showShort(R.string.upgrade_successed)
                                        } else {
                                            ToastUtils.showShort(R.string.upgrade_failed)
                                        }
                                    }, {
                                        it.logError()
                                        ToastUtils.showShort(R.string.upgrade_failed)
                                    })
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.firmware_error)
                    }
                } else {
                    ToastUtils.showShort(R.string.firmware_error)
                }
            }

        }, {
            dismissProgressDialog()
        }, {
            dismissProgressDialog()
        })
    }

}
