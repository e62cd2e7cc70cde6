/*
 * Failure callback for picture handling: prints the stack trace, then shows a short
 * handle_pic_failde toast.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R

internal object HandlePicFailureAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        ToastUtils.showShort(R.string.handle_pic_failde)
    }
}
