/*
 * Wraps the printer helper's callback-based status and WiFi queries in simpler calls.
 * checkPrinterStatus routes the first status reply to a normal or exception block.
 * checkPrinterStatusForPrintNext sends one status request, then polls a shared flag once a second
 * for ten rounds, printing next on an idle reply or timing out. getWiFiInfoBluetooth repeats the
 * WiFi query, delivering mode, SSID and IP at most once each and counting deliveries to stop
 * early.
 */
package com.lantalix.wonderfulprinter.kotlin.extent

import androidx.fragment.app.Fragment
import app.callback.ModeCallback
import app.callback.StatusCallback
import com.evbelor.lib_ft800.config.ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import kotlinx.coroutines.withContext
import printer.FTHelper

/**
 * 检查打印机单条状态 - 简化调用方式
 *
 * @param normalStatusBlock 状态码为正常且空闲时触发，回调空闲状态值
 * @param exceptionStatusBlock 状态码不正常或非空闲时触发，回调状态列表和空闲状态值
 */
fun FTHelper.checkPrinterStatus(
    normalStatusBlock: (Int) -> Unit,
    exceptionStatusBlock: (List<ErrorCode>, idle: Int) -> Unit
) {
    // 只处理第一次回调的状态
    var rejectStatus = false
    // The flag is set before either block runs, so later replies to this request are ignored.
    this.getStatus(object : StatusCallback {
        override fun onStatus(status: FTStatus) {
            if (rejectStatus) return
            rejectStatus = true
            // Both conditions must hold; code 0 with idle 0 still goes to the exception block.
            if (status.code == 0 && status.idle == 1) { // code 0是ok，idle 1是空闲
                normalStatusBlock(status.idle)
            } else {
                exceptionStatusBlock(status.list, status.idle)
            }
        }
    })
}

/**
 * 检查打印机状态并且主动循环等待，当打印机状态正常时触发下一次打印，超过次数时触发超时
 *
 * @param fragment 用于启动协程的页面
 * @param nextPrintBlock 下一次打印时调用
 * @param timeOutBlock 超时时调用
 */
fun FTHelper.checkPrinterStatusForPrintNext(
    fragment: Fragment,
    nextPrintBlock: () -> Unit,
    timeOutBlock: (() -> Unit)?
) {
    var rejectCallback = false
    fragment.launch({
        // Only one status request is sent; the loop below just watches the flag this callback
        // sets.
        this@checkPrinterStatusForPrintNext.getStatus(object : StatusCallback {
            override fun onStatus(status: FTStatus) {
                if (rejectCallback) return
                // Non-idle replies leave the flag clear, so a later idle reply can still trigger
                // printing.
                if (status.code == 0 && status.idle == 1) {
                    launch(Dispatchers.Main) {
                        nextPrintBlock()
                    }
                    rejectCallback = true
                }
            }
        })
        // 每秒检查一次，收到正常状态后取消，最后一次时触发超时
        withContext(Dispatchers.IO) {
            repeat(10) {
                // Once an idle reply has been seen, the loop ends before the timeout check.
                if (rejectCallback) return@withContext
                // With ten rounds, the timeout runs at index 9, about nine seconds in, on the IO
                // dispatcher.
                if (it + 1 == 10) {
                    timeOutBlock?.invoke()
                }
                delay(1000)
            }
        }
    })
}

/**
 * 蓝牙获取WiFi信息
 *
 * @param viewModel 用于启动协程的ViewModel
 * @param modeBlock WiFi模式
 * @param ssidBlock WiFi名称
 * @param ipAddressBlock IP地址
 * @param timeOutBlock 超时如何处理
 * @param repeatCount 重复获取的次数
 * @param delayTime 与下次信息取值的间隔时间
 * @param maxInvokeSuccessCount 最终成功次数，都成功之后就不该再调用命令了
 */
fun FTHelper.getWiFiInfoBluetooth(
    viewModel: BaseViewModel,
    modeBlock: ((Int) -> Unit)? = null,
    ssidBlock: ((String) -> Unit)? = null,
    ipAddressBlock: ((String) -> Unit)? = null,
    timeOutBlock: (() -> Unit)? = null,
    repeatCount: Int,
    delayTime: Long = 1000,
    maxInvokeSuccessCount: Int,
) {
    var modeBlockInvokeSuccess = false
    var ssidBlockInvokeSuccess = false
    var ipAddressBlockInvokeSuccess = false
    // Only deliveries to non-null blocks are counted, so maxInvokeSuccessCount must equal the
    // number of blocks supplied or the loop never stops early.
    var callbackSuccessCount = 0
    viewModel.launch({
        withContext(Dispatchers.IO) {
            // Each round sends a fresh request, but the flags and counter are shared across
            // rounds, so each value comes from whichever reply first carries it.
            repeat(repeatCount) {
                if (!isActive) return@withContext
                getWiFiInfo(object : ModeCallback {
                    override fun onMessage(ssid: String) {
                        if (!ssidBlockInvokeSuccess) {
                            ssidBlockInvokeSuccess = true
                            ssidBlock?.let {
                                callbackSuccessCount++
                                it.invoke(ssid)
                            }
                        }
                    }

                    override fun onInfo(ip: String) {
                        if (!ipAddressBlockInvokeSuccess) {
                            ipAddressBlockInvokeSuccess = true
                            ipAddressBlock?.let {
                                callbackSuccessCount++
                                it.invoke(ip)
                            }
                        }
                    }

                    override fun onMode(info: Int) {
                        if (!modeBlockInvokeSuccess) {
                            modeBlockInvokeSuccess = true
                            modeBlock?.let {
                                callbackSuccessCount++
                                it.invoke(info)
                            }
                        }
                    }
                })
                // The count is read right after sending, so replies to earlier rounds count here
                // too.
                if (maxInvokeSuccessCount == callbackSuccessCount) {
                    return@withContext
                }
                // With repeatCount 5 and delayTime 1000, the timeout runs on the fifth round,
                // about four seconds in, unless every expected value arrived first.
                if (it + 1 == repeatCount) {
                    timeOutBlock?.invoke()
                }
                delay(delayTime)
            }
        }
    }, {
        // Failures in the coroutine are logged, not passed to any block.
        it.logError()
    })
}
