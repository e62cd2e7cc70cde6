/*
 * Caches the printer's latest status code and fans out each change to registered callbacks. Pushes
 * arrive only after registerHprtCallback hooks dispatchStatus into HPRTPrinterHelper. queryStatus
 * returns the cached value or asks the SDK on the IO dispatcher. getStatusMessages turns status
 * bits into string resources, and the global listener posts them to the main screen through
 * EventBus.
 */
package com.lantalix.printersdk

import HPRTAndroidSDK.HPRTPrinterHelper
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PrinterStatusListener {

    /**
     * Null means unknown: queryStatus then asks the printer, and the next dispatch notifies
     * whatever the value is.
     */
    @Volatile
    private var status: Int? = null

    /**
     * Held in a set, so adding the same lambda twice registers it once, and removal matches by
     * identity.
     */
    private val listeners = mutableSetOf<(Int) -> Unit>()

    fun addListener(l: (Int) -> Unit) {
        listeners.add(l)
    }
    fun removeListener(l: (Int) -> Unit) {
        listeners.remove(l)
    }

    /**
     * After clearing, the next pushed status is delivered even if it equals the previous one.
     */
    fun clearStatus() {
        status = null
    }

    /**
     * 注册状态回调
     */
    fun registerHprtCallback() {
        HPRTPrinterHelper.setPrintStatus { dispatchStatus(it) }
    }

    /**
     * The lazy property always yields the same lambda instance, so add and remove act on the same
     * set entry.
     */
    fun addGlobalListener() {
        addListener(globalStatusListener)
    }

    fun removeGlobalListener() {
        removeListener(globalStatusListener)
    }

    /**
     * Only the first byte of getPrintStatus is used, and it is cached for later calls.
     */
    suspend fun queryStatus(): Int {
        return if (status != null) status!! else {
            withContext(Dispatchers.IO) {
                status = HPRTPrinterHelper.getPrintStatus()[0].toInt()
                status!!
            }
        }
    }

    private fun dispatchStatus(status: Int) {
        // Only changes are forwarded: pushes of 0x1 and then 0x1 again notify listeners once.
        if (PrinterStatusListener.status == null || status != PrinterStatusListener.status) {
            PrinterStatusListener.status = status
            for (listener in listeners) {
                listener.invoke(status)
            }
        }
    }

    /**
     * Each of the low six bits that is set adds one resource, in bit order; 0x12 gives
     * high_temperature then open_mouth, and 0 gives an empty list.
     */
    fun getStatusMessages(status :Int): ArrayList<Int> {
        val messages = ArrayList<Int>()
        if (status and 0x1 == 0x1) {
            messages.add(R.string.have_paper)
        }
        if (status and 0x2 == 0x2) {
            messages.add(R.string.high_temperature)
        }
        if (status and 0x4 == 0x4) {
            messages.add(R.string.low_temperature)
        }
        if (status and 0x8 == 0x8) {
            messages.add(R.string.charge)
        }
        if (status and 0x10 == 0x10) {
            messages.add(R.string.open_mouth)
        }
        if (status and 0x20 == 0x20) {
            messages.add(R.string.damaged_battery)
        }
        return messages
    }


    /**
     * 通知主界面更新打印机状态
     */
    private val globalStatusListener: (Int) -> Unit by lazy {
        { status :Int ->
            val messages = getStatusMessages(status)
            // Any message posts false with the list; no messages posts true with null.
            if (messages.size > 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(Event.NotifyMainActUpdatePrinterStatus(false, messages))
            } else {
                org.greenrobot.eventbus.EventBus.getDefault().post(Event.NotifyMainActUpdatePrinterStatus(true, null))
            }
        }
    }
}
