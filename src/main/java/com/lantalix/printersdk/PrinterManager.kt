/*
 * Keeps one current printer, plus the last product line and serials, in companion-object state,
 * and runs connecting, disconnecting and device-info upload around that state. createPrinter turns
 * an advertised Bluetooth name into a Printer subclass. connectPrinter disconnects any current
 * printer, connects the new one, makes it current and saves it to history, then fetches its state,
 * uploads it and posts change events on EventBus and LiveEventBus. Getters such as getBytesPerLine
 * and getProductLineOrDefault use the current printer first, then the stored product line or the
 * last history entry, then fixed defaults. History is kept in KeyValueStore as "name/address"
 * strings and turned back into Printer objects through createPrinter.
 */
package com.lantalix.printersdk

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import net.zalrorix.ApiRequests
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.entity.LantalixDeviceColor
import com.lantalix.wonderfulprinter.entity.Response
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager
import com.lantalix.wonderfulprinter.foundation.utils.showCustomToast
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager
import org.greenrobot.eventbus.EventBus
import printing.PrinterServiceStarter
import io.reactivex.Single
import app.rxandroid.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every member lives in the companion object, so this state is process-wide and every caller
 * shares it.
 */
class PrinterManager {
    companion object {
        /**
         * Null when no printer is current; it is assigned only in applyCurrentPrinter.
         */
        private var currentPrinter: Printer? = null
        /**
         * Survives a disconnect, so defaults keep following the last printer's line after the
         * current printer becomes null.
         */
        private var currentProductLine: PrinterProductLine? = null
        private var currentSerials: PrinterSerials? = null

        fun getCurrentPrinter() = currentPrinter

        /**
         * With null, the product line comes from getProductLineOrDefault, which returns the stored
         * line or L, so the cached line and serials are kept rather than cleared.
         */
        fun applyCurrentPrinter(value: Printer?) {
            currentPrinter = value
            val productLine =
                getCurrentPrinter()?.model?.serial?.productLine ?: getProductLineOrDefault()
            setProductLine(productLine)

            // Serials come from the printer's model; with no printer they come from the stored
            // serials or the line's default series, for example the FT line gives FTSerials.
            val serials =
                getCurrentPrinter()?.model?.serial ?: getSerialsOrDefault() ?: when (getProductLineOrDefault()) {
                    PrinterProductLine.A -> PrinterSerials.ASerials
                    PrinterProductLine.FT -> PrinterSerials.FTSerials
                    else -> PrinterSerials.L1Serials
                }
            setSerials(serials)
        }

        /**
         * The gradient is built lazily once, and the same Drawable instance is handed to every
         * caller.
         */
        fun getCustomColorDrawable() = customColorDrawable.value
        /**
         * At most one callback runs. unsupportedLedBlock runs only when isSupportLed is explicitly
         * false. No callback runs when there is no current printer or its stateInfo is null.
         */
        fun applyLedColor(customColorBlock: (Drawable) -> Unit, definedColorBlock: (Int) -> Unit, unsupportedLedBlock: () -> Unit) {
            if (getCurrentPrinter()?.isSupportLed == false) {
                unsupportedLedBlock()
                return
            }
            getCurrentPrinter()?.stateInfo?.let {
                if (it.ledColor === LantalixDeviceColor.Custom) {
                    customColorBlock(getCustomColorDrawable())
                } else {
                    // Colours not listed here map to 0, which as an ARGB int is fully transparent.
                    val color = when (it.ledColor) {
                        LantalixDeviceColor.Green -> ColorUtils.getColor(R.color.main_color)
                        LantalixDeviceColor.Blue -> 0xFF00B0EC.toInt()
                        LantalixDeviceColor.Red -> 0xFFFE453A.toInt()
                        LantalixDeviceColor.Yellow -> 0xFFF4C840.toInt()
                        LantalixDeviceColor.Pink -> 0xFFF09890.toInt()
                        LantalixDeviceColor.White -> 0xFFB9F0FC.toInt()
                        else -> 0
                    }
                    definedColorBlock(color)
                }
            }
        }

        /**
         * stateInfo must be set before this is called, because the !! reads throw otherwise;
         * connectPrinter assigns it just before calling. A device is activated only while
         * "<address>ACTIVATE" is unset; after that it is refreshed.
         */
        @SuppressLint("MissingPermission")
        fun uploadDeviceInfo(printer: Printer) {
            val address = printer.deviceAddress
            val sn = printer.stateInfo!!.serialNumber

            // Caches the serial number per address under the key "<address>SN".
            KeyValueStore.putString("${address}SN", sn)

            val params = HashMap<String, String?>()
            // The bearer token is sent in the same params map as the device fields, and only for
            // logged-in users.
            if (PrinterDatabase.getInstance(null).isLoggedIn) {
                params["Authorization"] = "Bearer ${PrinterDatabase.getInstance(null).token}"
            }

            params["serialNumber"] = sn
            params["bluetoothVersion"] = printer.stateInfo!!.bluetoothFirmwareVersion
            params["firmwareVersion"] = printer.stateInfo!!.firmwareVersion

            // A device is activated once; afterwards its information is only refreshed
            if (!KeyValueStore.getBoolean("${address}ACTIVATE", false)) {
                // Activation waits for an asynchronous network check, whose result reaches
                // activateDevice as isConnected. The printer's address must be non-null here.
                NetworkUtils.isAvailableAsync {
                    activateDevice(params, address!!, it)
                }
            } else {
                // The refresh response is ignored, and the activation flag is left unchanged.
                HttpClientManager.post(ApiRequests.baseUrlV2 + "device/device_information/refresh", params, object : HttpClientManager.ResultCallback<Response<Any>>() {
                    override fun onResponse(obj: Response<Any>?) {
                    }
                })
            }
        }


        /**
         * Branch order matters because many names share prefixes: the first match wins and unknown
         * names return null. rssi defaults to 0, which is what history rebuilding uses. For
         * example, "HPRT L5S-01" fails the "HPRT L5-" test at its eighth character, 'S' against
         * '-', and so falls through to the L5S branch.
         */
        fun createPrinter(name: String, bluetoothMac: String, rssi: Int = 0): Printer? {
            return when {
                name.startsWith("L1-") || name == "HPRT Lantalix L1" -> L1Printer(name, bluetoothMac, rssi)
                name.startsWith("L2-") || name == "HPRT Lantalix L2" -> L2Printer(name, bluetoothMac, rssi)
                name.startsWith("HPRT L3-") -> L3Printer(name, bluetoothMac, rssi)
                name.startsWith("HPRT L5-") -> L5Printer(name, bluetoothMac, rssi)
                name.startsWith("HPRT L5S-") -> L5sPrinter(name, bluetoothMac, rssi)
                name.startsWith("HPRT L8-") -> L8Printer(name, bluetoothMac, rssi)
                name.startsWith("HPRT L8S-") -> L8sPrinter(name, bluetoothMac, rssi)
                name == "Lantalix_L1" -> L1Printer2(name, bluetoothMac, rssi)
                // The exact match "Lantalix_L1" is checked first, so only longer names reach this
                // prefix test.
                name.startsWith("Lantalix_L1 Pro") -> L1ProPrinter(name, bluetoothMac, rssi)
                name.startsWith("Lantalix_L2 Pro") -> L2ProPrinter(name, bluetoothMac, rssi)
                // Must stay after the "Lantalix_L2 Pro" check, because Pro names also start with
                // "Lantalix_L2" and would otherwise become L2Printer2.
                name.startsWith("Lantalix_L2") -> L2Printer2(name, bluetoothMac, rssi)
                name.startsWith("Lantalix_L3") || name.startsWith("Lantalix L3") -> L3Printer2(name, bluetoothMac, rssi)
                name.startsWith("Lantalix_L5S") -> L5sPrinter2(name, bluetoothMac, rssi)
                // Must stay after the "Lantalix_L5S" check, since "Lantalix_L5S..." also starts with
                // "Lantalix_L5".
                name.startsWith("Lantalix_L5") -> L5Printer2(name, bluetoothMac, rssi)
                name.startsWith("Lantalix_L8") -> L8Printer2(name, bluetoothMac, rssi)
                name.startsWith("HPRT_L9S") || name.startsWith("Lantalix_L9S") -> L9sPrinter(name, bluetoothMac, rssi)
                // "Lantalix_L10" is not equal to "Lantalix_L1" and does not start with
                // "Lantalix_L1 Pro", so it falls through to this branch.
                name.startsWith("Lantalix_L10") -> L10Printer(name, bluetoothMac, rssi)
                name.startsWith("Lantalix-A4") || name.startsWith("Lantalix A4") || name.startsWith("Lantalix_A4") || name.startsWith("MT800") -> PrinterA4(name, bluetoothMac, rssi)
                name.startsWith("Lantalix A5") || name.startsWith("Lantalix-A5") -> PrinterA5(name, bluetoothMac, rssi)
                // This branch uses contains rather than startsWith, so a name with FT800 or FT100
                // anywhere in it matches here once every earlier check has failed.
                name.contains("FT800") || name.contains("FT100") -> Ft800Printer(name, bluetoothMac, rssi)
                name.contains("T260") -> T260Printer(name, bluetoothMac, rssi)
                name.startsWith("M5-") -> M5Printer(name, bluetoothMac, rssi)
                else -> null
            }
        }

        /**
         * Runs disconnect, then connect, then fetchStateInfo. If connect emits false, the result
         * is false with no side effects. Errors from any step reach the subscriber. On success,
         * the printer becomes current and is saved to history before its state is fetched.
         */
        fun connectPrinter(printer: Printer): Single<Boolean> {
            return disconnectCurrentPrinter()
                .flatMap {
                    // subscribeOn and observeOn apply only to this inner chain: connect and state
                    // fetching run on the io scheduler and results arrive on the main thread. The
                    // disconnect step runs wherever the caller subscribes.
                    printer.connect()
                        .flatMap {
                            if (it) {
                                applyCurrentPrinter(printer)
                                saveToPrinterHistory(printer)
                                LiveEventBus.get<Printer>("device_connect_or_disconnect").post(printer)
                                printer.fetchStateInfo()
                                    .flatMap {
                                        // The current printer is the printer argument at this
                                        // point, so this assignment gives uploadDeviceInfo the
                                        // stateInfo its !! reads need.
                                        getCurrentPrinter()?.stateInfo = it
                                        uploadDeviceInfo(printer)
                                        PrinterServiceStarter(ActivityUtils.getTopActivity(), printer, false)
                                        EventBus.getDefault().post(Event.UpdateDeviceNameEvent())
                                        EventBus.getDefault().post(Event.StartOrStopService(true))
                                        LiveEventBus.get<Printer>("on_printer_bean_change").post(printer)
                                        LiveEventBus.get("on_change_printer_type", String::class.java).post(StringUtils.getString(PrinterStateManager.getPrinterNameRes()))
                                        showCustomToast(ActivityUtils.getTopActivity(), R.layout.toast_connect_success)
                                        Single.just(true)
                                    }
                            } else {
                                Single.just(false)
                            }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                }
        }

        /**
         * Emits false without connecting when a printer is already current. It connects only when
         * PrinterStateManager reports an L1 printer and the newest history entry is on product
         * line L.
         */
        fun autoConnectLastPrinter(): Single<Boolean> {
            if (getCurrentPrinter() != null) {
                return Single.just(false)
            }
            val printer = getLastPrinter()
            if (PrinterStateManager.isL1Printer() && PrinterProductLine.L == printer?.model?.serial?.productLine) {
                // The !! holds here, because a null printer gives a null product line, and null
                // fails the comparison with L.
                return connectPrinter(printer!!)
            }
            return Single.just(false)
        }

        /**
         * Emits true at once when there is nothing to disconnect. Otherwise the printer is cleared
         * and events are posted only after disconnect() emits, whatever Boolean it emits. An error
         * from disconnect() skips the clearing.
         */
        fun disconnectCurrentPrinter(): Single<Boolean> {
            val printer = getCurrentPrinter()
            val disconnectRequestCall = printer?.disconnect()
            return if (printer == null || disconnectRequestCall == null) {
                Single.just(true)
            } else {
                // The result here always becomes true: the emitted value of disconnect() is not
                // inspected.
                disconnectRequestCall.flatMap {
                    applyCurrentPrinter(null)
                    EventBus.getDefault().post(Event.StartOrStopService(false))
                    EventBus.getDefault().post(Event.UpdateDeviceNameEvent())
                    LiveEventBus.get("device_connect_or_disconnect", Printer::class.java).post(null)
                    LiveEventBus.get("on_printer_bean_change", Printer::class.java).post(null)
                    showCustomToast(ActivityUtils.getTopActivity(), R.layout.toast_disconnect)
                    Single.just(true)
                }
            }
        }

        /**
         * Applies a printer whose connection was made elsewhere, without connecting or fetching
         * state. uploadDeviceInfo therefore needs printer.stateInfo to be set already. Unlike
         * connectPrinter, this skips history for FT-line printers. With null, it posts the same
         * disconnected events that disconnectCurrentPrinter posts, apart from the toast.
         */
        fun updateConnection(printer: Printer?) {
            applyCurrentPrinter(printer)
            if (printer != null) {
                uploadDeviceInfo(printer)

                PrinterServiceStarter(ActivityUtils.getTopActivity(), printer, false)

                EventBus.getDefault().post(Event.UpdateDeviceNameEvent())

                LiveEventBus.get<Printer>("device_connect_or_disconnect").post(printer)
                EventBus.getDefault().post(Event.StartOrStopService(true))
                LiveEventBus.get<Printer>("on_printer_bean_change").post(printer)
                LiveEventBus.get("on_change_printer_type", String::class.java).post(StringUtils.getString(PrinterStateManager.getPrinterNameRes()))
                if (printer.model.serial.productLine !== PrinterProductLine.FT) {
                    // FT 系列不进入打印机历史
                    saveToPrinterHistory(printer!!)
                }
            } else {
                EventBus.getDefault().post(Event.UpdateDeviceNameEvent())

                LiveEventBus.get<Printer>("device_connect_or_disconnect").post(null)
                EventBus.getDefault().post(Event.StartOrStopService(false))
                LiveEventBus.get<Printer>("on_printer_bean_change").post(null)
                LiveEventBus.get("on_change_printer_type", String::class.java).post(StringUtils.getString(PrinterStateManager.getPrinterNameRes()))
            }
        }

        /**
         * Clears the current printer and posts the disconnected events without calling
         * disconnect() on the printer.
         */
        fun clearConnection() {
            updateConnection(null)
        }

        /**
         * Keeps one entry per address and moves the saved device to the end, so getLastPrinter
         * returns the most recently saved printer. Example: with [A/11, B/22], saving C at address
         * 11 removes A/11 and gives [B/22, C/11].
         */
        fun saveToPrinterHistory(printer: Printer) {
            val printerHistoryType = object : TypeToken<List<String>>() {}.type
            var list: MutableList<String>? = KeyValueStore.getObjectByType("PrinterManager.printerHistory", printerHistoryType) as MutableList<String>?
            if (list != null) {
                // Entries are stored as "name/address"; older entries of the same device are dropped
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val bluetoothMac = iterator.next().split("/")[1]
                    if (bluetoothMac == printer.deviceAddress) {
                        iterator.remove()
                    }
                }
            } else {
                list = ArrayList()
            }
            list!!.add("${printer.name}/${printer.deviceAddress}")
            // The whole list is written back on every save; no limit on its length is applied.
            KeyValueStore.putObject("PrinterManager.printerHistory", list)
        }

        fun setProductLine(productLine: PrinterProductLine?) {
            currentProductLine = productLine
        }

        fun setSerials(serials: PrinterSerials?) {
            currentSerials = serials
        }


        /**
         * The current printer's paperWidth wins. With no printer, the L line uses the last history
         * printer's value or 8, lines A and FT use 12, and any other line uses 8.
         */
        fun getBytesPerLine(): Int {
            return getCurrentPrinter()?.paperWidth ?: when (getProductLineOrDefault()) {
                PrinterProductLine.L -> (getLastPrinter())?.paperWidth ?: 8
                PrinterProductLine.A, PrinterProductLine.FT -> 12
                else -> 8
            }
        }

        /**
         * With no current printer, only the L line looks at history, falling back to 10 when
         * history is empty; every other line gives 0.
         */
        fun getSpeedLevel(): Int {
            return getCurrentPrinter()?.copies ?: when (getProductLineOrDefault()) {
                PrinterProductLine.L -> (getLastPrinter())?.copies ?: 10
                else -> 0
            }
        }

        /**
         * With no current printer, the L line reuses the last history printer's value or 384,
         * lines A and FT give 2336, and any other line gives 384.
         */
        fun getPixelWidth(): Int {
            return getCurrentPrinter()?.battery ?: when (getProductLineOrDefault()) {
                PrinterProductLine.L -> (getLastPrinter())?.battery ?: 384
                PrinterProductLine.A, PrinterProductLine.FT -> 2336
                else -> 384
            }
        }

        /** Millimetres of a 127 mm strip that stay blank (feed before the tear), as EditQuestionFragment counts it. */
        fun getReservedLength(): Int = 7

        /**
         * Checks the stored or defaulted serials by identity rather than reading the current
         * model; applyCurrentPrinter keeps the two in step.
         */
        fun isL3Serials(): Boolean {
            return getSerialsOrDefault() === PrinterSerials.L3Serials
        }

        /**
         * Never returns null, because the chain ends at L. The order is: the current printer's
         * model, then the line stored by applyCurrentPrinter or setProductLine.
         */
        fun getProductLineOrDefault(): PrinterProductLine? {
            return getCurrentPrinter()?.model?.serial?.productLine
                ?: currentProductLine
                ?: PrinterProductLine.L
        }

        /**
         * Stored serials take precedence over the line's default; for example, no stored serials
         * on line A gives ASerials.
         */
        fun getSerialsOrDefault(): PrinterSerials? {
            return currentSerials ?: when (getProductLineOrDefault()) {
                PrinterProductLine.A -> PrinterSerials.ASerials
                PrinterProductLine.FT -> PrinterSerials.FTSerials
                else -> PrinterSerials.L1Serials
            }
        }

        /**
         * Each call rebuilds the whole history through createPrinter and returns a new Printer
         * with rssi 0, not the current instance.
         */
        fun getLastPrinter(): Printer? {
            return getPrinterHistory().lastOrNull()
        }

        /**
         * Order is preserved and entries whose name createPrinter does not recognise are dropped.
         * The destructuring needs every stored entry to split into at least two parts on "/".
         */
        fun getPrinterHistory(): List<Printer> {
            val printerHistoryType = object : TypeToken<List<String>>() {}.type
            val list = KeyValueStore.getObjectByType("PrinterManager.printerHistory", printerHistoryType) as List<String>?
            val returnList = ArrayList<Printer>()
            list?.map {
                it.split("/")
            }?.forEach { array ->
                val (name: String, bluetoothMac: String) = array
                val printer = createPrinter(name, bluetoothMac)
                if (printer != null) {
                    returnList.add(printer)
                }
            }
            return returnList
        }

        fun isAProductLine() = getProductLineOrDefault() === PrinterProductLine.A

        fun isLProductLine() = getProductLineOrDefault() === PrinterProductLine.L

        fun isCurrentConnected() = getCurrentPrinter()?.isConnected ?: false

        fun isCurrentReady() = getCurrentPrinter()?.isReady ?: false

        /**
         * Sets the activation flag only on a successful result, so later uploads refresh instead.
         * On failure or with no network, the printer is disconnected with a toast only when
         * PrinterDatabase.firstLaunch is set. Otherwise nothing changes, and activation is tried
         * again on the next upload.
         */
        private fun activateDevice(params: HashMap<String, String?>, address: String, isConnected: Boolean) {
            if (NetworkUtils.isConnected() && isConnected) {
                HttpClientManager.post(ApiRequests.baseUrlV2 + "device/device_information/activate", params, object : HttpClientManager.ResultCallback<Response<Any>>() {
                    override fun onResponse(response: Response<Any>?) {
                        if (response?.isResult ?: false) {
                            KeyValueStore.putBoolean("${address}ACTIVATE", true)
                        } else {
                            if (PrinterDatabase.firstLaunch) {
                                disconnectCurrentPrinter().subscribe()
                                ToastUtils.showShort(R.string.can_not_use_by_activate_failed)
                            }
                        }
                    }
                })
            } else {
                if (PrinterDatabase.firstLaunch) {
                    disconnectCurrentPrinter().subscribe()
                    ToastUtils.showShort(R.string.network_unavaliable)
                }
            }
        }

        fun isL3InHistory(): Boolean {
            // Reads the history key as a string set from the default SPUtils instance and defaults
            // to an empty set, which makes the result false.
            val printerHistoryType = SPUtils.getInstance().getStringSet("PrinterManager.printerHistory", LinkedHashSet<String>())
            return printerHistoryType.any {
                val name = it.split("/")[0]
                name.startsWith("Lantalix_L3") || name.startsWith("Lantalix L3")
            }
        }

        /**
         * Built once on first use: a four-stop linear gradient running from bottom-left to
         * top-right.
         */
        private val customColorDrawable = lazy {
            GradientDrawable().apply {
                colors = intArrayOf(
                    0xFFFF9385.toInt(),
                    0xFFFFA1EB.toInt(),
                    0xFF53C0FD.toInt(),
                    0xFFB4EC51.toInt()
                )
                gradientType = GradientDrawable.LINEAR_GRADIENT
                setGradientCenter(0.5f, 0.5f)
                orientation = GradientDrawable.Orientation.BL_TR
            }
        }
    }
}
