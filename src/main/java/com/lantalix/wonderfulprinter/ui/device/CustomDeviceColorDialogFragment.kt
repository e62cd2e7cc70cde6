/*
 * Lets the user tune the current printer's LED with three sliders, sending every slider change to
 * the printer at once as an RGB command. The red, green and blue fields hold the live values; they
 * start from the printer's stored custom values when its state is Custom, and otherwise at 50
 * each. Confirm only posts an update_printer_color event, since the printer already shows the
 * chosen color. Cancel, a tap on cancelView and the back key all revert to the color the printer
 * state last reported.
 */
package com.lantalix.wonderfulprinter.ui.device

import android.view.KeyEvent
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.DialogCustomDeviceColorBinding
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.base.BaseDialogFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar

class CustomDeviceColorDialogFragment :
    BaseDialogFragment<BaseViewModel, DialogCustomDeviceColorBinding>() {


    /**
     * Each listener overwrites one of these channels with its slider's progress before calling
     * updateLED.
     */
    private var red: Int = 50
    private var blue: Int = 50
    private var green: Int = 50

    private fun initViewClick() {
        // Cancelling restores the LED color the printer currently reports
        setClickListener(dataBinding.cancelTv) {
            PrinterManager.getCurrentPrinter()?.let { printer ->
                val state = printer.stateInfo
                state?.let {
                    when (state.ledColor) {
                        LantalixDeviceColor.Custom -> {
                            // A Custom state has no preset to resend, so it is restored from its
                            // stored red, green and blue values.
                            autoDispose(
                                printer
                                    .setLedRgb(
                                        state.ledRedValue,
                                        state.ledGreenValue,
                                        state.ledBlueValue
                                    )
                                    .subscribe()
                            )
                        }
                        else -> {
                            // Any preset color is simply sent again.
                            autoDispose(
                                printer
                                    .setLedColor(state.ledColor)
                                    .subscribe()
                            )
                        }
                    }
                }

            }
            // The dialog closes even when no printer is connected and nothing was restored.
            dismissAllowingStateLoss()
        }
        setClickListener(dataBinding.cancelView) {
            dataBinding.cancelTv.performClick()
        }

        setClickListener(dataBinding.confirmTv) {
            // With no current printer, confirm neither posts the event nor closes the dialog.
            PrinterManager.getCurrentPrinter()?.let {
                LiveEventBus.get("update_printer_color", Boolean::class.java).post(true)
                dismissAllowingStateLoss()
            }

        }
    }

    /**
     * Sends the three current channel values together; without a printer it does nothing.
     */
    private fun updateLED() {
        PrinterManager.getCurrentPrinter()?.apply {
            autoDispose(setLedRgb(red, green, blue).subscribe())
        }
    }


    override fun onInit() {

        // Only a Custom state seeds the channels; with a preset color they stay at 50, 50, 50.
        PrinterManager.getCurrentPrinter()?.let {
            it.stateInfo?.let {state->
                if (state.ledColor == LantalixDeviceColor.Custom) {
                    this.red = state.ledRedValue
                    blue = state.ledBlueValue
                    green = state.ledGreenValue
                }
            }

        }

        dataBinding.rootView.run {
            layoutParams.run {
                // The root view's height equals the screen width; on a 1080 x 2340 px screen that
                // is 1080, leaving 1260 for cancelView.
                height = ScreenUtils.getScreenWidth()
                layoutParams = this
            }
        }

        dataBinding.cancelView.run {
            layoutParams.run {
                // cancelView gets whatever ScreenUtils.getScreenHeight() leaves after rootView's ScreenUtils.getScreenWidth(), so the two
                // views together span ScreenUtils.getScreenHeight().
                height = ScreenUtils.getScreenHeight() - ScreenUtils.getScreenWidth()
                layoutParams = this
            }
        }


        dataBinding.blueSeekBar.isForCustomDeviceColor = true
        dataBinding.redSeekBar.isForCustomDeviceColor = true
        dataBinding.greenSeekBar.isForCustomDeviceColor = true

        // Progress is set before any listener is attached, so these assignments cannot reach
        // updateLED through the listeners below.
        dataBinding.blueSeekBar.progress = blue.toFloat()
        dataBinding.redSeekBar.progress = red.toFloat()
        dataBinding.greenSeekBar.progress = green.toFloat()

        // Pushes the starting values once, so the printer shows the slider color as soon as the
        // dialog opens.
        updateLED()


        dataBinding.greenSeekBar.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                green = progress
                // fromUser is not checked, so any progress change sends a command, including each
                // step of a drag.
                updateLED()
            }

            // Nothing is needed on release, because every change was already sent.
            override fun getProgressOnActionUp(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }
        })

        dataBinding.redSeekBar.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                red = progress
                updateLED()
            }

            override fun getProgressOnActionUp(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }
        })

        dataBinding.blueSeekBar.setOnProgressChangedListener(object :
            CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                blue = progress
                updateLED()
            }

            override fun getProgressOnActionUp(
                seekBar: CustomSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }
        })

        initViewClick()
        // Runs last, so cancelTv already has its click listener when a back press triggers
        // performClick.
        interceptOnBackKeyPress()
    }

    private fun interceptOnBackKeyPress() {
        val dialog = dialog
        // The back key behaves like cancel, so the previous LED color is restored
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dataBinding.cancelTv.performClick()
            }
            // Returning true consumes every key event, so the dialog's default back handling never
            // runs and the only reaction is the cancel path above.
            true
        }
    }

    override fun layoutResourseId() = R.layout.dialog_custom_device_color

    override fun viewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {
        fun newInstance() = CustomDeviceColorDialogFragment()
    }
}
