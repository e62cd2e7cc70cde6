/*
 * Dismiss callback: re-enables the button, then fades the tip view out through PrintUtils until it
 * is GONE.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import android.view.View
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils

internal class TipDismissAction(private val btn: View, private val tipView: View) : (Boolean) -> Unit {
    override fun invoke(isEmptyQuestion: Boolean) {
        btn.isEnabled = true
        PrintUtils.setViewVisibilityFade(tipView, View.GONE)
    }
}
