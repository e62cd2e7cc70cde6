/*
 * Lets the user pick the printer's auto-close time in minutes. L9s printers are shown their own
 * radio group with 5, 15 and 30 minutes. Other printers get 10, 30, 60, 180 and 240 minutes. The
 * "Time" argument preselects the matching button before the change listener is attached. Each
 * later selection sends the value to the current printer from an IO coroutine. On success a toast
 * is shown and the minutes are posted on the "on_close_time_set" event bus.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.L9sPrinter
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentCloseTimeBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import printer.FTHelper

class SetCloseTimeFragment : BaseFragment<BaseViewModel, FragmentCloseTimeBinding>() {
    companion object {
        fun newInstance(time: Int?): SetCloseTimeFragment {
            val args = Bundle()
            // A null time is stored as 0, which matches no button, so nothing starts preselected.
            args.putInt("Time", time ?: 0)
            val fragment = SetCloseTimeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onInit() {
        val isL9s = PrinterManager.getCurrentPrinter() is L9sPrinter
        if (isL9s) {
            dataBinding.groupChoose.visibility = View.GONE
            dataBinding.rgpL9s.visibility = View.VISIBLE

            // The preselect runs before the listener is set below, so checking a button here does
            // not send a close time to the printer.
            when (arguments?.getInt("Time")) {
                5 -> {
                    dataBinding.rgpL9s.check(R.id.rbtn_l9s_5)
                }
                15 -> {
                    dataBinding.rgpL9s.check(R.id.rbtn_l9s_15)
                }
                30 -> {
                    dataBinding.rgpL9s.check(R.id.rbtn_l9s_30)
                }
                else -> {
                }
            }

            // Only IDs listed here trigger a send, so any other checked ID is ignored.
            dataBinding.rgpL9s.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbtn_l9s_5 -> setCloseTime(5)
                    R.id.rbtn_l9s_15 -> setCloseTime(15)
                    R.id.rbtn_l9s_30 -> setCloseTime(30)
                }
            }
        } else {
            // The non-L9s values differ from the L9s set. For example, a "Time" of 5 matches
            // nothing here and leaves the group unchecked.
            when (arguments?.getInt("Time")) {
                10 -> {
                    dataBinding.groupChoose.check(R.id.rbtn_10)
                }
                30 -> {
                    dataBinding.groupChoose.check(R.id.rbtn_30)
                }
                60 -> {
                    dataBinding.groupChoose.check(R.id.rbtn_60)
                }
                180 -> {
                    dataBinding.groupChoose.check(R.id.rbtn_180)
                }
                240 -> {
                    dataBinding.groupChoose.check(R.id.rbtn_240)
                }
                else -> {
                }
            }

            dataBinding.groupChoose.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbtn_10 -> setCloseTime(10)
                    R.id.rbtn_30 -> setCloseTime(30)
                    R.id.rbtn_60 -> setCloseTime(60)
                    R.id.rbtn_180 -> setCloseTime(180)
                    R.id.rbtn_240 -> setCloseTime(240)
                }
            }
        }
    }

    private fun setCloseTime(time: Int) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // If there is no current printer, the call chain yields null, nothing is
                // subscribed, and no toast appears from this path.
                val disposable =
                    PrinterManager.getCurrentPrinter()?.setAutoCloseTime(time)?.subscribe({
                        ToastUtils.showShort(getString(R.string.set_success))
                        LiveEventBus.get<Int>("on_close_time_set").post(time)
                    }, {
                        ToastUtils.showShort(getString(R.string.failed_modified))
                    })
                autoDispose(disposable)

                // This branch runs right after subscribing and does not wait for the SDK result.
                // For example, picking 30 sends 1800 to FTHelper.
                if (!PrinterStateManager.isL1Printer() && !PrinterStateManager.isA4Printer() && PrinterStateManager.isFt800Printer()) {
                    // the FT800 takes the auto-close time in seconds
                    FTHelper.setAutoCloseTime(time * 60)
                    ToastUtils.showShort(getString(R.string.set_success))
                    // The bus carries the minutes value, not the seconds passed to FTHelper, so
                    // listeners get the same unit in both branches.
                    LiveEventBus.get<Int>("on_close_time_set").post(time)
                }
            }
        }
    }

    override fun layoutResourseId() = R.layout.fragment_close_time
    override fun viewModelClass() = BaseViewModel::class.java
    /**
     * The override only delegates to the base class and adds no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
