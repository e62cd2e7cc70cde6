/*
 * Failure callback for getting a bitmap: logs the throwable through logError, then shows a short
 * get_bitmap_failed toast.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.kotlin.extent.logError

internal object GetBitmapFailureAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.logError()
        ToastUtils.showShort(R.string.get_bitmap_failed)
    }
}
