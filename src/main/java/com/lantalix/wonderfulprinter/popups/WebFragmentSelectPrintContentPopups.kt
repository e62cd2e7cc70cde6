/*
 * Shows a bottom sheet with two choices, each of which closes it and then runs an action set by
 * the caller. The close icon only closes the sheet.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.LayoutWebFragmentSelectContentBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

class WebFragmentSelectPrintContentPopups(context: Context) : BottomPopupView(context) {

    /**
     * The caller sets these before showing the sheet. If one is null, its choice only closes the
     * sheet.
     */
    var totalRunnable: Runnable? = null
    var currentRunnable:Runnable? = null

    override fun onCreate() {
        super.onCreate()
        val binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!! as LayoutWebFragmentSelectContentBinding
        binding.imageViewClose.setClickListener {
            dismiss()
        }
        binding.textViewCurrent.setClickListener {
            // Dismiss is called first, so the action runs while the sheet is closing.
            dismiss()
            currentRunnable?.run()
        }
        binding.textViewTotal.setClickListener {
            dismiss()
            totalRunnable?.run()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.layout_web_fragment_select_content
}
