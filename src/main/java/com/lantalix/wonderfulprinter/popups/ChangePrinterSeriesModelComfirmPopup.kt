/*
 * A bottom confirm popup for switching printer series: the confirm button runs comfirmAction,
 * which the caller sets before showing, and the cancel button dismisses the popup.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.DialogHomePageChangeDeviceTypeTipBinding
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

class ChangePrinterSeriesModelComfirmPopup(val ctx: Context) : BottomPopupView(ctx) {

    /**
     * When null, confirm does nothing; confirm never dismisses this popup by itself, so the action
     * has to.
     */
    var comfirmAction: Runnable? = null

    override fun onCreate() {
        super.onCreate()

        DataBindingUtil.bind<DialogHomePageChangeDeviceTypeTipBinding>(popupImplView)!!.also { binding ->
            binding.textViewConfirm.setClickListener {
                comfirmAction?.run()
            }

            binding.textViewCancel.setClickListener {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_page_change_device_type_tip
    }
}
