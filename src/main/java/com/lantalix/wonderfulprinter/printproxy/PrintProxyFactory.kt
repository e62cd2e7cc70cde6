/*
 * Chooses a PrintProxy subclass from the printer product line and attaches the optional success
 * callback before returning it. Lines L, A and FT each get their own subclass. A null or any other
 * product line shows a toast asking the user to pick a device series and returns null, so callers
 * must handle a null proxy.
 */
package com.lantalix.wonderfulprinter.printproxy

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterProductLine

object PrintProxyFactory {
    fun createProxy(
        iPrintProxy: PrintDataSource,
        deviceType: PrinterProductLine?,
        onPrintSuccessCallback: Runnable? = null
    ): PrintProxy? {
        return when (deviceType) {
            PrinterProductLine.L -> {
                // The L line is served by PrintProxyForP.
                val proxyL = PrintProxyForP(iPrintProxy)
                proxyL.printSuccessCallback = onPrintSuccessCallback
                proxyL
            }
            PrinterProductLine.A -> {
                val proxyA = PrintProxyForA(iPrintProxy)
                proxyA.printSuccessCallback = onPrintSuccessCallback
                proxyA
            }
            PrinterProductLine.FT -> {
                val proxyFT = PrintProxyForFT(iPrintProxy)
                proxyFT.printSuccessCallback = onPrintSuccessCallback
                proxyFT
            }
            else -> {
                // Covers both a null deviceType and any product line without a subclass.
                ToastUtils.showShort(R.string.pls_select_device_series_first)
                null
            }
        }
    }
}
