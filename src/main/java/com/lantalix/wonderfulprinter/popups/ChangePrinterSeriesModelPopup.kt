/*
 * A bottom popup that lists every PrinterSerials value in a two-column grid and switches the
 * selected printer series. Tapping the series already in use just stores it and closes. Tapping
 * another opens ChangePrinterSeriesModelComfirmPopup, whose confirm action may disconnect the
 * current printer, aligns the product line in PrinterStateManager with the chosen series, stores
 * the series in PrinterManager and closes both popups. Series are compared by their name string
 * resource, which also picks the product line.
 */
package com.lantalix.wonderfulprinter.popups

import android.content.Context
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterProductLine
import com.lantalix.printersdk.PrinterSerials
import com.lantalix.wonderfulprinter.databinding.DialogFragmentChoosePrintDeviceTypeBinding
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener

class ChangePrinterSeriesModelPopup(val ctx: Context) : BottomPopupView(ctx) {

    override fun onCreate() {
        super.onCreate()

        DataBindingUtil.bind<DialogFragmentChoosePrintDeviceTypeBinding>(popupImplView)!!.also { binding ->
            val adapter = ChooseDeviceTypeAdapter()
            initItemClickListener(adapter)
            binding.devicesRecycler.adapter = adapter
            binding.devicesRecycler.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)

            binding.backIcon.setClickListener {
                dismiss()
            }

            // Series appear in enum declaration order.
            adapter.setNewData(PrinterSerials.values().toList())
        }
    }

    fun initItemClickListener(adapter: ChooseDeviceTypeAdapter) {
        // Names this popup so the confirm action can dismiss it together with the confirm popup.
        val dialog = this

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.also { serials ->
                val currentSerial = PrinterManager.getSerialsOrDefault()!!

                if (serials.serialNameRes == currentSerial.serialNameRes) {
                    //选择的系列与正在连接的系列一样，则不提示，直接选择即可
                    PrinterManager.setSerials(serials);
                    dismiss();
                } else {
                    val comfirmPopupView = ChangePrinterSeriesModelComfirmPopup(context)
                    comfirmPopupView.comfirmAction = Runnable {
                        // Runs with the new series name before any of the state changes below.
                        saveSerialSelection(serials.serialNameRes);
                        // The product line is chosen by name: boli_a4 maps to A, hy_ft800 to FT,
                        // and every other series to L. Each line is set only when the state
                        // manager doesn't already report it.
                        if (isA4Series(serials.serialNameRes)) {
                            if (!PrinterStateManager.isA4Printer()) {
                                PrinterStateManager.setProductLine(PrinterProductLine.A)
                            }
                        } else if(isFT800Series(serials.serialNameRes)) {

                            if (!PrinterStateManager.isFt800Printer()) {
                                PrinterStateManager.setProductLine(PrinterProductLine.FT)
                            }
                        } else {
                            if (!PrinterStateManager.isL1Printer()) {
                                PrinterStateManager.setProductLine(PrinterProductLine.L)
                            }
                        }

                        PrinterManager.setSerials(serials);

                        LogUtils.eTag(
                            "ChangePrinterSeriesModelPopup",
                            "ChangePrinterSeriesModelPopup ===" + StringUtils.getString(serials.serialNameRes)
                        )
                        comfirmPopupView.dismiss()
                        dialog.dismiss();
                    }
                    // The confirm popup opens on top of this one. This popup stays open until
                    // confirm runs, and cancel closes only the confirm popup.
                    XPopup.Builder(context).asCustom(comfirmPopupView).show()
                }


            }
        }
    }

    // Disconnects the connected printer when the chosen series differs from the stored one
    fun saveSerialSelection(deviceName: Int){
        if (PrinterManager.getCurrentPrinter() != null) {
            val printerNameRes = PrinterStateManager.getPrinterNameRes()
            // A null stored name also counts as different, so a connected printer with no recorded
            // name is disconnected whatever series is picked.
            if (printerNameRes == null || deviceName != printerNameRes) {
                // Success is ignored and errors are only logged; the confirm action doesn't wait
                // on this before continuing.
                PrinterManager.disconnectCurrentPrinter().subscribe({}, { LogUtils.eTag("ChangePrinterSeriesModelPopup", it) });
            }
        }
    }

    fun isA4Series(@StringRes deviceName: Int): Boolean {
        return deviceName == R.string.boli_a4
    }

    fun isFT800Series(@StringRes deviceName: Int): Boolean {
        return deviceName == R.string.hy_ft800
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fragment_choose_print_device_type
    }

    /**
     * Inner class of the popup; each cell shows the series icon as its background and the series
     * name as its label.
     */
    inner class ChooseDeviceTypeAdapter :
        BaseQuickAdapter<PrinterSerials, BaseViewHolder>(R.layout.item_choose_device_type) {
        override fun convert(helper: BaseViewHolder, item: PrinterSerials) {
            helper.getView<ConstraintLayout>(R.id.root_view).let { view ->
                // Square cells, two per row
                val size = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f + 16f + 4f)) / 2
                // Example: on a 1080 px wide screen at density 3, the 36dp margin is 108 px, so
                // each cell is (1080 - 108) / 2 = 486 px square.
                val layoutParams = view.layoutParams
                layoutParams.height = size
                layoutParams.width = size
                view.layoutParams = layoutParams
            }

            helper.setBackgroundRes(R.id.image_view_picture, item.serialIconRes)
            helper.setText(R.id.text_view_device_name, item.serialNameRes)
        }
    }
}
