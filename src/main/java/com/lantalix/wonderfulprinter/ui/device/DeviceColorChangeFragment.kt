/*
 * Lets the user choose the LED color of the current printer. onInit leaves the screen if there is
 * no current printer. Otherwise it seeds the binding's color from stateInfo.ledColor, falling back
 * to Custom, and wires each preset swatch to updatePrinterColor and the custom swatch to a dialog.
 * After setLedColor emits, updatePrinterColor posts on the "update_printer_color" bus channel.
 * observe listens on that same channel and re-reads the color from the printer, so
 * DeviceInfoFragment, which also listens, refreshes as well.
 */
package com.lantalix.wonderfulprinter.ui.device

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.wonderfulprinter.databinding.FragmentDeviceColorChangeBinding
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel
import com.lantalix.wonderfulprinter.kotlin.extent.isNull
import com.lantalix.wonderfulprinter.kotlin.extent.setRelativeClickListener

class DeviceColorChangeFragment :
    BaseFragment<BaseViewModel, FragmentDeviceColorChangeBinding>() {

    companion object {

        fun newInstance() = DeviceColorChangeFragment()
    }

    /**
     * Does nothing when no printer is current. The subscription is passed to autoDispose, and the
     * success handler ignores the emitted value, so listeners must re-read ledColor from stateInfo
     * rather than from this event.
     */
    private fun updatePrinterColor(color: LantalixDeviceColor) {
        PrinterManager.getCurrentPrinter()?.run {
           autoDispose(
               setLedColor(color)
                   .subscribe {
                       LiveEventBus.get(
                           "update_printer_color", Boolean::class.java
                       ).post(true)
                   }
           )
        }
    }

    override fun observe() {
        super.observe()
        // The posted Boolean is not used. The color comes from stateInfo, and when stateInfo is
        // null the binding keeps its previous color.
        LiveEventBus.get("update_printer_color", Boolean::class.java).observe(viewLifecycleOwner) {
            PrinterManager.getCurrentPrinter()?.stateInfo?.let {
                dataBinding.color = it.ledColor
            }
        }
    }

    override fun layoutResourseId() = R.layout.fragment_device_color_change

    override fun onInit() {
        // Returns before any binding setup, so the non-null assertion below is reached only when a
        // printer was current at this check.
        if (PrinterManager.getCurrentPrinter().isNull()) {
            requireActivity().onBackPressed()
            return
        }
        dataBinding.color = PrinterManager.getCurrentPrinter()!!.stateInfo?.ledColor
            ?: LantalixDeviceColor.Custom
        dataBinding.colorGreen.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.Green)
        }
        dataBinding.colorBlue.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.Blue)
        }
        dataBinding.colorRed.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.Red)
        }
        dataBinding.colorYellow.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.Yellow)
        }
        dataBinding.colorPink.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.Pink)
        }
        dataBinding.colorWhite.setOnClickListener {
            updatePrinterColor(LantalixDeviceColor.White)
        }
        // The custom choice opens a dialog instead of calling updatePrinterColor directly.
        dataBinding.colorCustom.setOnClickListener {
            CustomDeviceColorDialogFragment.newInstance().show(childFragmentManager, "CustomDeviceColorDialogFragment")
        }
        dataBinding.titleBar.setRelativeClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun viewModelClass() = BaseViewModel::class.java

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
