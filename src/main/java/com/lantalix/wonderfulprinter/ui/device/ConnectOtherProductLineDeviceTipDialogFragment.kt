/*
 * Shows a full-width, 212 dp tall tip dialog that back or outside touches cannot close, then runs
 * agreeBlock when the user taps the button or when the countdown in onInit finishes, dismissing
 * first in both paths.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SizeUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogConnectOtherProductlineDeviceTipBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import kotlinx.coroutines.delay

class ConnectOtherProductLineDeviceTipDialogFragment :
    BaseDialogFragment<BaseViewModel, DialogConnectOtherProductlineDeviceTipBinding>() {
    /**
     * Caller-supplied action run after dismissal; the default does nothing.
     */
    var agreeBlock:()->Unit={}

    override fun initWindowAttributes() {
        dialog?.window?.let { window ->
            window.setGravity(mGravity)
            window.attributes.run {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is fixed at 212 dp, converted to pixels for the current screen
                // density.
                height = SizeUtils.dp2px(212f)
                // Assigning the edited attributes back is what makes the window apply the new
                // size.
                window.attributes = this
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onInit() {
        isCancelable = false

        setClickListener(dataBinding.okTv) {
            dismissAllowingStateLoss()
            agreeBlock()
        }

        // Counts down on the button and agrees automatically after three seconds
        viewModel.launch({
            repeat(3) {
                // The index runs 0, 1, 2, so the label shows (3), then (2), then (1), each held
                // for one second.
                dataBinding.okTv.text = StringUtils.getString(R.string.i_know) + "(${3-it})"
                delay(1000)
            }
            dismissAllowingStateLoss()
            agreeBlock()
        })
    }

    override fun layoutResourseId(): Int = R.layout.dialog_connect_other_productline_device_tip

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {
        fun newInstance() = ConnectOtherProductLineDeviceTipDialogFragment()
    }
}
