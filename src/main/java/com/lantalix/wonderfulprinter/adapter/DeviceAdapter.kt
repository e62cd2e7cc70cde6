/*
 * Binds each `Printer` to a device row showing its name, address, image and signal icon. Only the
 * row whose `deviceAddress` equals `connectingAddress` shows the connecting text in the main
 * colour; every other row shows the connect text in black.
 */
package com.lantalix.wonderfulprinter.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.Printer

class DeviceAdapter(data: List<Printer>) : BaseQuickAdapter<Printer, BaseViewHolder>(R.layout.item_device, data) {

    /**
     * Compared with each item's `deviceAddress` during binding; changing it does not redraw rows
     * until they are notified and bound again.
     */
    var connectingAddress: String = ""

    override fun convert(helper: BaseViewHolder, item: Printer) {
        with(helper) {
            val tvName = getView<TextView>(R.id.tv_name)
            tvName.text = item.name

            setText(R.id.tv_address, item.deviceAddress)
            // `item.headTemperature` is passed as the drawable resource for the device image.
            setImageResource(R.id.img_device, item.headTemperature)
            setVisible(R.id.group_devices, true)
            setVisible(R.id.group_connect_block, false)

            val tvConnection = getView<TextView>(R.id.tv_click_to_connect)
            tvConnection.visibility = View.VISIBLE
            if (connectingAddress == item.deviceAddress) {
                tvConnection.setTextColor(ColorUtils.getColor(R.color.main_color))
                tvConnection.setText(R.string.connecting)
            } else {
                tvConnection.setTextColor(Color.BLACK)
                tvConnection.setText(R.string.connection)
            }
            // Puts `signalIcon` at the end of the name text; the zeros leave the other three sides
            // without a drawable.
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.signalIcon, 0)
            setVisible(R.id.tv_click_to_connect, true)
        }
    }
}
