/*
 * Prints the throwable's stack, logs it under a fixed tag, and reports it to Bugly as a caught
 * exception.
 */
@file:JvmName("ThrowableExtKt")

package com.lantalix.wonderfulprinter.kotlin.extent

import com.blankj.utilcode.util.LogUtils
import com.tencent.bugly.crashreport.CrashReport

fun Throwable.logError() {
    printStackTrace()
    LogUtils.eTag("AcmeError: ", this)
    CrashReport.postCatchedException(this)
}
