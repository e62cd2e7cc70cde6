/*
 * Manages a printer link over a classic RFCOMM socket, or through BleManager when bleMode is set,
 * and turns the printer's replies into listener callbacks. connectByMac or connectClassic opens
 * the socket and starts a reader loop. That loop copies incoming bytes into receiveQueue and hands
 * the queue to parseQueue, which cuts out frames made of a 14-byte header, a payload whose length
 * the header gives, and a 4-byte checksum. Checked frames are dispatched by their type byte and
 * payload selector bytes to the listener fields, some of which are registered by request methods
 * such as requestInfo and configWifi. Commands go out through sendData, which writes the socket in
 * 1024-byte slices or issues a BLE characteristic write. A connect call must come first, because
 * readBytes and writeBytes throw while their streams are null; disconnect sets closed to end the
 * reader loop and releases the socket or the BLE link.
 */
package app.printer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket

import app.callback.AddressCallback
import app.callback.ByteListener
import app.callback.LabelCallback
import app.callback.LogCallback
import app.callback.ModeCallback
import app.callback.ReplyCallback
import app.callback.ResultCallback
import app.callback.TextCallback

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.MileageModel
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.utils.Checksum
import com.evbelor.lib_ft800.utils.IoUtils
import com.evbelor.lib_ft800.utils.PacketBuilder
import com.evbelor.lib_ft800.utils.ThreadPools

import util.Logger
import util.ProtocolParser

import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque

/**
 * Each instance holds one link at a time: the socket, the streams, bleDevice and receiveQueue are
 * instance fields that each connect call overwrites.
 */
class BluetoothPrinter {

    /**
     * Notified with data[6] of type-1 frames in report group 10 whose selector bytes data[4] and
     * data[5] are (2, 0) or (3, 0).
     */
    private var byteListener: ByteListener? = null
    /**
     * Set by configWifi and called with no arguments when a type-1 frame in report group 8
     * arrives.
     */
    private var configNetListener: ResultCallback? = null

    /**
     * Set by requestInfo; receives onMode from status selector 0x05, and onMessage and onInfo from
     * status selector 0x06.
     */
    private var listener: ModeCallback? = null
    /**
     * Receives the SSID carried by group-1 network reports with selector (1, 0), only when the
     * cleaned string is not empty.
     */
    private var wifiListener: ReplyCallback? = null
    /**
     * Receives the text of status selector 0x08.
     */
    private var nameListener: TextCallback? = null
    /**
     * Receives the text of status selector 0x07.
     */
    private var serialListener: LogCallback? = null
    /**
     * Receives the version text of status selector 0x01 through onLabel.
     */
    private var statusListener: LabelCallback? = null
    /**
     * Receives the text of status selector 0x09 through onAddress.
     */
    private var versionListener: AddressCallback? = null

    /**
     * Classic-mode connection; connectClassic caches its streams below, and disconnect closes all
     * three together.
     */
    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    /**
     * Chooses the path taken by sendData, isConnected and disconnect; connectByMac clears it
     * before opening a classic socket.
     */
    private var bleMode: Boolean = false //是否为蓝牙模式的标志
    /**
     * Volatile because disconnect writes it on the caller's thread and readBytes writes it on the
     * reader thread, while the reader loop polls it.
     */
    @Volatile private var closed: Boolean = false  //是否已关闭的标志
    private var bleDevice: BleDevice? = null
    /**
     * Holds data[3] of the latest type-0 frame whose data[1] equals Constant.Kind.none.value; it
     * is written from the parse executor.
     */
    var lastStatus: Byte = 0x00
    /**
     * Pattern removed from every string decoded out of a frame in parseQueue before the string
     * reaches a listener.
     */
    val stripRegex = "".toRegex()
    /**
     * Single-thread executor that runs the requestInfo send off the caller's thread. disconnect
     * shuts it down and sets it to null, and requestInfo creates a new one on demand.
     */
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    /**
     * Service record UUID passed to createInsecureRfcommSocketToServiceRecord when the classic
     * socket is opened.
     */
    private val serviceUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") //寻找服务
    /**
     * Service and characteristic that sendData passes to BleManager.write in BLE mode.
     */
    private val writeServiceUuid: String = "" //写的Service
    private val writeCharUuid: String = "" //写的Characteristic
    private val notifyCharUuid: String = "" //读的Characteristic

    /**
     * Opens an insecure RFCOMM socket to the device, starts the background reader and returns
     * true. Any exception from socket creation, from the discovery wait or from connect is printed
     * and yields false, and then no reader is started.
     */
    fun connectClassic(device: BluetoothDevice): Boolean {
        return try {
            socket = device.createInsecureRfcommSocketToServiceRecord(serviceUuid)

            var retry = 0
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // Each pass asks cancelDiscovery, and it sleeps 500 ms only when that call returns
            // false while discovery is still running; the cap of 5 passes bounds the wait at 2.5
            // seconds.
            while (adapter.isDiscovering && !adapter.cancelDiscovery() && retry < 5) {
                Thread.sleep(500)
                retry++
            }

            // Blocks until the link is up or throws; a throw lands in the catch and the method
            // returns false.
            socket?.connect()
            inputStream = socket?.inputStream
            outputStream = socket?.outputStream
            // Reset before the reader starts, so a closed flag left by an earlier disconnect or
            // read error does not end the new loop at once.
            closed = false

            // Reader loop: it polls with a 1000 ms timeout, appends every received byte to
            // receiveQueue and asks parseQueue to look for frames. It ends once closed is true,
            // whether disconnect set it or readBytes hit an exception.
            ThreadPools.bluetoothReadExecutor.execute {
                while (!closed) {
                    val readData = readBytes(1000)
                    if (readData.isNotEmpty()) {
                        readData.indices.forEach { receiveQueue.put(readData[it]) }
                        Logger.log("read --->  ${ByteUtils.toHexString(readData)}")
                        if (!receiveQueue.isEmpty()) parseQueue(receiveQueue)
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Accepts only 17-character strings that contain a colon, so "AA:BB:CC:DD:EE:FF" goes on and
     * "AABBCCDDEEFF" returns false before the adapter is touched.
     */
    fun connectByMac(mac: String, portNumber: String?): Boolean {
        bleMode = false
        if (mac.length != 17 || !mac.contains(":")) return false // 简单的MAC地址验证

        val adapter = BluetoothAdapter.getDefaultAdapter()
        // getRemoteDevice accepts only upper-case hex addresses. An address it still rejects
        // throws out of this method, because this call sits outside connectClassic's try.
        val device = adapter.getRemoteDevice(mac.uppercase())
        // A second connectClassic attempt is made only when the first one returns false, and its
        // result is returned as is.
        if (connectClassic(device)) {
            return true
        }
        return connectClassic(device)
    }

    /**
     * Setting closed first lets the reader loop stop after its current readBytes call, which can
     * take up to that call's 1000 ms timeout.
     */
    fun disconnect() {
        closed = true
        if (!bleMode) {
            try {
                // shutdownNow drops any queued requestInfo send; nulling the field lets the next
                // requestInfo build a fresh executor.
                executor?.shutdownNow()
                executor = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Classic mode releases both streams and the socket here; BLE mode instead closes the
            // link through BleManager.
            IoUtils.close(inputStream, outputStream, socket)
        } else BleManager.getInstance().close()
    }

    /**
     * Stores the reply listener and queues a code3 command with zero arguments and an empty
     * payload on the single-thread executor, so the call returns at once. Answers arrive later
     * through parseQueue as onMode, onMessage or onInfo.
     */
    fun requestInfo(listener: ModeCallback) {
        Logger.log("")
        this.listener = listener
        if (executor == null) executor = Executors.newSingleThreadExecutor()
        executor?.submit {
            sendData(PacketBuilder.buildCommand(PacketBuilder.code3, 0, 0, 0, ByteArray(0)))
        }

    }

    /**
     * Registers the callback for report group 8, then builds and writes the Wi-Fi packet on the
     * calling thread. It returns true whatever the write outcome, since sendData reports nothing
     * back, and the password is masked in the log.
     */
    fun configWifi(ssid: String, password: String, securityType: Int, configNetListener: ResultCallback): Boolean {
        this.configNetListener = configNetListener
        Logger.log("$ssid password:*** securityType:$securityType")
        sendData(PacketBuilder.buildWifiConfig(ssid, password, securityType))
        return true
    }

    /**
     * && binds tighter than ||, so this reads as (not BLE, socket present and connected) or (BLE
     * and BleManager reports bleDevice connected).
     */
    fun isConnected(): Boolean = !bleMode && socket != null && socket!!.isConnected
        || bleMode && BleManager.getInstance().isConnected(bleDevice)

    /**
     * Synchronized, so only one thread polls the stream at a time. It checks available() every
     * timeout/10 ms and returns the first batch it sees in a single read, or an empty array once
     * the time runs out; with a timeout of 1000 that is up to ten 100 ms sleeps. Any exception
     * sets closed, which ends the reader loop in connectClassic.
     */
    @Synchronized
    fun readBytes(timeout: Long): ByteArray {
        var buffer = ByteArray(0)
        // The stream exists only after connectClassic has run.
        if (inputStream == null) throw RuntimeException("u must do OpenPort first!")
        var time = 0L
        while (time < timeout) {
            try {
                val available = inputStream!!.available()
                if (available > 0) {
                    buffer = ByteArray(available)
                    inputStream!!.read(buffer)
                    // Pushes time past the limit so that the loop ends after one successful read.
                    time = timeout + 1
                } else {
                    Thread.sleep(timeout / 10)
                    time += timeout / 10
                }
            } catch (e: Exception) {
                e.printStackTrace()
                closed = true
                break
            }
        }

        if (buffer.size < 100 && buffer.isNotEmpty()) {
            Logger.log("bluetooth read--> ${ByteUtils.toHexString(buffer)}")
        }
        return buffer
    }

    /**
     * Classic mode writes synchronously through writeBytes and ignores its boolean result. BLE
     * mode hands the bytes to BleManager with a WriteCallback that only logs the outcome.
     */
    fun sendData(dataByte: ByteArray) {
        if (!bleMode) writeBytes(dataByte)
        else {
            Logger.log("${ByteUtils.toHexString(dataByte)}")
            BleManager.getInstance()
                .write(bleDevice, writeServiceUuid, writeCharUuid, dataByte, WriteCallback())
        }
    }

    /**
     * Writes the packet in slices of at most 1024 bytes and flushes after each slice. For example,
     * 2500 bytes go out as 1024, 1024 and 452, read from source offsets 0, 1024 and 2048, which is
     * dataByte.size - currentSection. A null stream throws because that check is outside the try;
     * an IO error part-way returns false after the earlier slices have already been sent.
     */
    fun writeBytes(dataByte: ByteArray): Boolean {
        if (dataByte.size < 100) {
            Logger.log("bluetooth send--> ${ByteUtils.toHexString(dataByte)}")
        }

        if (outputStream == null) throw RuntimeException("u must connect printer first!")
        // The slice size must not exceed the length of the bt scratch buffer, or arraycopy would
        // overflow it.
        val m = 1024
        return try {
            val bt = ByteArray(1024)
            var currentSection = dataByte.size
            while (currentSection > 0) {
                if (currentSection > m) {
                    System.arraycopy(
                        dataByte,
                        dataByte.size - currentSection,
                        bt,
                        0,
                        m
                    ) // 将数据复制到 bt 数组中
                    currentSection -= m //如果当前节大于m，则比当前节少m
                    outputStream!!.write(bt, 0, m)  //写数据
                    outputStream!!.flush()
                } else {
                    System.arraycopy(
                        dataByte,
                        dataByte.size - currentSection,
                        bt,
                        0,
                        currentSection
                    )
                    outputStream!!.write(bt, 0, currentSection)
                    outputStream!!.flush()
                    // Sets the remainder to zero, which ends the loop after the last partial
                    // slice.
                    currentSection -= currentSection
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Shared between the reader thread, which calls put, and the parse tasks, which peek and
     * pollFirst; LinkedBlockingDeque is thread-safe, and bytes stay here until a whole frame is
     * present.
     */
    var receiveQueue = LinkedBlockingDeque<Byte>()

    /**
     * A frame is a 14-byte header that starts with the two Constant.escSub bytes and carries the
     * payload length at offset 10, then the payload, then a 4-byte checksum, for 18 + datalen
     * bytes in all. The work runs on bluetoothParseExecutor. After handling a frame or dropping a
     * byte, it schedules itself again while bytes remain; when a frame is still incomplete it
     * returns and leaves the bytes queued for the next read.
     */
    fun parseQueue(readQueue: LinkedBlockingDeque<Byte>?) {
        // Fewer than 18 bytes cannot hold even a frame with an empty payload.
        if (readQueue == null || readQueue.isEmpty() || readQueue.size < 18) return

        ThreadPools.bluetoothParseExecutor.execute {
            try {
                // Kotlin's take copies the first 14 elements without removing them, so the header
                // is only peeked here and is consumed later by pollFirst.
                val readBuffer = readQueue.take(14).toByteArray()
                if (readBuffer.size < 14) return@execute
                if (readBuffer[0] == Constant.escSub[0] && readBuffer[1] == Constant.escSub[1]) {

                    // 处理数据长度
                    val datalen = ByteUtils.readInt32LE(readBuffer, 10) //数据长度
                    // A negative length cannot start a real frame, so one byte is dropped and the
                    // scan restarts from the next position.
                    if (datalen < 0) {
                        val byte = readQueue.pollFirst()
                        Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据长度错误 丢弃==" + ByteUtils.toHexString(byteArrayOf(byte)))
                        if (!readQueue.isEmpty()) parseQueue(readQueue)
                        return@execute
                    }
                    // The sum is computed as a Long, so a huge datalen cannot overflow. For
                    // example, datalen 6 needs 24 queued bytes; with only 20 queued, nothing is
                    // consumed and the next read triggers another attempt.
                    if (readQueue.size.toLong() < 18L + datalen) {
                        Logger.log("stateDistribute----------------------> queue = " + readQueue.size + " datalen = " + datalen)
                        return@execute
                    } else {
                        Logger.log("Print", "queue = " + readQueue.size)
                    }
                    val readBufferParam = ByteArray(datalen)

                    // 读取数据内容
                    repeat(14) {
                        readBuffer[it] = readQueue.pollFirst()
                    }
                    repeat(datalen) {
                        readBufferParam[it] = readQueue.pollFirst()
                    }

                    // The trailing 4 bytes are the checksum that the frame was sent with.
                    val buffer = ByteArray(4) { readQueue.pollFirst() }
                    val totalBuffer: ByteArray = readBuffer + readBufferParam + buffer
                    // A null result is only logged below; the frame has already been removed from
                    // the queue and is not put back.
                    val protocalModel = ProtocolParser.parse(totalBuffer)
                    if (protocalModel != null) {
                        // The local checksum covers the parsed version, id, type, ctl and port
                        // bytes, then reserved, dataLength and the payload, and it is compared
                        // byte by byte with the trailing 4 bytes.
                        val crcData = byteArrayOf(
                            protocalModel.ver,
                            protocalModel.id,
                            protocalModel.type,
                            protocalModel.ctl,
                            protocalModel.port
                        ) + protocalModel.reserved + protocalModel.dataLength + protocalModel.data
                        val crc = Checksum.calculate(crcData)
                        Logger.log("$protocalModel  local_crc = ${ByteUtils.toHexString(crc)}")

                        // 校验不通过，抛弃数据继续查找
                        if (crc[0] != buffer[0] || crc[1] != buffer[1] || crc[2] != buffer[2] || crc[3] != buffer[3]) {
                            // On a mismatch the frame, already consumed, is discarded and parsing
                            // goes on from the bytes that follow it.
                            parseQueue(readQueue)
                            return@execute
                        }

                        // type 0 is a status report, type 1 holds report groups chosen by data[0]
                        // with data[1] equal to 0, and type 3 is mileage; frames of any other type
                        // are consumed with no action.
                        when (protocalModel.type) {
                            0.toByte() -> {
                                //瓶溢/纸出/盖开
                                if (protocalModel.data[1] == Constant.Kind.none.value && protocalModel.data.size >= 4) {
                                    lastStatus = protocalModel.data[3]
                                }
                            }

                            1.toByte() -> {
                                // 连接网络/log输出使能(ON/OFF)/蓝牙名称/版本/打印模式
                                // 判断是否是上报连接网络
                                if (protocalModel.data[0] == 1.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    // 连接网络(SSID)（字符串以\0结束）
                                    if (protocalModel.data[4] == 1.toByte() && protocalModel.data[5] == 0.toByte()) {
                                        // 获取字节数组并转换为字符串
                                        val bytes = protocalModel.data.drop(6).toByteArray()
                                        val ssid = String(bytes, Charsets.UTF_8)
                                        val cleanedSsid = ssid.replace(stripRegex, "")
                                        if (cleanedSsid.isNotEmpty()) wifiListener?.onReply(cleanedSsid)
                                    }
                                    // 保存WiFi的IP
                                    else if (protocalModel.data[4] == 144.toByte() && protocalModel.data[5] == 1.toByte()) {
                                        val bytes = protocalModel.data.drop(6).toByteArray()
                                    }
                                    // 设置WiFi的模式
                                    else if (protocalModel.data[4] == 203.toByte() && protocalModel.data[5] == 0.toByte()) {
                                        val bytes = protocalModel.data.drop(6).toByteArray()
                                    }
                                    // 保存热点模式的SSID
                                    else if (protocalModel.data[4] == 204.toByte() && protocalModel.data[5] == 0.toByte()) {
                                        val bytes = protocalModel.data.drop(6).toByteArray()
                                    }
                                    // 设置WiFi Mac
                                    else if (protocalModel.data[4] == 181.toByte()) {
                                        val result = protocalModel.data[5]
                                    }
                                }
                                // 配网结果上报
                                else if (protocalModel.data[0] == 2.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    val bytes = protocalModel.data.drop(6).toByteArray()
                                }
                                // 状态API上报
                                else if (protocalModel.data[0] == 3.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    // Status reports need data[3] == 0 and data[5] == 0. data[4]
                                    // then chooses the field, and bytes holds everything from
                                    // index 6.
                                    if (protocalModel.data.size >= 4 && protocalModel.data[3] == 0.toByte()) {
                                        // 获取字节数组并转换为字符串
                                        val bytes = protocalModel.data.drop(6).toByteArray()
                                        if (protocalModel.data[5] == 0.toByte()) {
                                            Logger.log("protocalModel数据:" + protocalModel.data[4].toInt())
                                            when (protocalModel.data[4].toInt()) {
                                                0x01 -> {
                                                    //版本号
                                                    if (bytes.isNotEmpty()) {
                                                        val version = String(bytes, Charsets.UTF_8)
                                                            .replace(stripRegex, "")
                                                        statusListener?.onLabel(
                                                            StringUtils.null2Length0(
                                                                version
                                                            )
                                                        )
                                                    }
                                                }

                                                0x02 -> {
                                                    //厂商信息
                                                    if (bytes.isNotEmpty()) {
                                                        val vendor = String(bytes, Charsets.UTF_8)
                                                            .replace(stripRegex, "")
                                                    }
                                                }

                                                0x04 -> {
                                                    //剩余耗材
                                                    val result = ByteUtils.readInt32LE(bytes, 0)
                                                }

                                                // bytes[0] is the mode; an empty value throws here,
                                                // and the outer catch then drops one more queued
                                                // byte.
                                                0x05 -> {
                                                    //打印模式
                                                    listener?.onMode(bytes[0].toInt())
                                                }

                                                0x06 -> {
                                                    //保存设备指令
                                                    val messageBytes = protocalModel.data.drop(6).dropLast(4).toByteArray()
                                                    val ipBytes = protocalModel.data.drop(6 + 32).toByteArray()
                                                    // 将字节数组转换为字符串
                                                    var ipData: String = ""
                                                    if (messageBytes.size == 32) {
                                                        val message = String(messageBytes, Charsets.UTF_8)
                                                        // 处理非法字符
                                                        val cleanedMessage =
                                                            message.replace("".toRegex(), "")
                                                        ipData = cleanedMessage
                                                        listener?.onMessage(ipData)
                                                    }
                                                    // 输出结果
                                                    var ip: String? = null
                                                    if (ipBytes.size == 4) {
                                                        ip =
                                                            "${ipBytes[0].toInt() and 0xFF}.${ipBytes[1].toInt() and 0xFF}.${ipBytes[2].toInt() and 0xFF}.${ipBytes[3].toInt() and 0xFF}"
                                                        // An all-zero address is not passed on to the
                                                        // listener.
                                                        if (ip != "0.0.0.0") listener?.onInfo(ip)
                                                    }
                                                }

                                                0x07 -> {
                                                    // 保存设备型号信息
                                                    // 将字节数组转换为字符串
                                                    val message = String(bytes, Charsets.UTF_8)
                                                    // 处理非法字符
                                                    val cleanedMessage =
                                                        message.replace(stripRegex, "")
                                                    serialListener?.onLog(
                                                        StringUtils.null2Length0(
                                                            cleanedMessage
                                                        )
                                                    )
                                                }

                                                0x08 -> {
                                                    // 设置蓝牙名称
                                                    Logger.log("")
                                                    val message = String(bytes, Charsets.UTF_8)
                                                    // 处理非法字符
                                                    val cleanedMessage =
                                                        message.replace(stripRegex, "")
                                                    nameListener?.onText(
                                                        StringUtils.null2Length0(
                                                            cleanedMessage
                                                        )
                                                    )
                                                }

                                                0x09 -> {
                                                    // 设置v版号
                                                    // 将字节数组转换为字符串
                                                    val message = String(bytes, Charsets.UTF_8)
                                                    // 处理非法字符
                                                    val cleanedMessage =
                                                        message.replace(stripRegex, "")
                                                    versionListener?.onAddress(
                                                        StringUtils.null2Length0(
                                                            cleanedMessage
                                                        )
                                                    )
                                                }

                                                0x0A -> {
                                                    // API接口读写模式
                                                    if (bytes.size == 4) {
                                                        val result = ByteUtils.readInt32LE(bytes, 0)
                                                    }
                                                }

                                                0x0B -> {
                                                    // 状态api保存app提供的Key
                                                }

                                                0x0C -> {
                                                    // 保存墨盒 昵称
                                                }
                                            }
                                        }
                                    }

                                }
                                else if (protocalModel.data[0] == 4.toByte() && protocalModel.data[1] == 0.toByte()) {
                                }
                                else if (protocalModel.data[0] == 5.toByte() && protocalModel.data[1] == 0.toByte()) {
                                }
                                else if (protocalModel.data[0] == 6.toByte() && protocalModel.data[1] == 0.toByte()) {
                                }
                                else if (protocalModel.data[0] == 7.toByte() && protocalModel.data[1] == 0.toByte()) {
                                }
                                // 配网结果回调
                                else if (protocalModel.data[0] == 8.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    // This is the reply to a configWifi request.
                                    configNetListener?.onResult()
                                }
                                else if (protocalModel.data[0] == 9.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    val result = protocalModel.data[3]
                                }
                                else if (protocalModel.data[0] == 10.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    // The size check guarantees that data[6] exists before it is
                                    // passed to byteListener.
                                    if (protocalModel.data.size >= 7) {
                                        if (protocalModel.data[4] == 2.toByte() && protocalModel.data[5] == 0.toByte()) {
                                            byteListener?.onByte(protocalModel.data[6])
                                        } else if (protocalModel.data[4] == 3.toByte() && protocalModel.data[5] == 0.toByte()) {
                                            byteListener?.onByte(protocalModel.data[6])
                                        }
                                    }
                                }
                                else if (protocalModel.data[0] == 11.toByte() && protocalModel.data[1] == 0.toByte()) {
                                }
                                else if (protocalModel.data[0] == 12.toByte() && protocalModel.data[1] == 0.toByte()) {
                                    val result = protocalModel.data[3]
                                }

                            }

                            3.toByte() -> {
                                // 里程信息
                                if (protocalModel.data[0] == 0.toByte()) {
                                    System.arraycopy(readBufferParam, 1, ByteArray(3), 0, 3)
                                } else if (protocalModel.data[0] == 3.toByte()) {
                                    Logger.log("-------打印里程信息-------")
                                    // Only a 20-byte payload is decoded: bytes 4..7 and 8..11
                                    // become hex strings with spaces removed, and bytes 12..15 and
                                    // 16..19 are read as 32-bit integers and widened to Long.
                                    if (protocalModel.data.size == 20) {
                                        val firstHex = ByteUtils.toHexString(
                                            protocalModel.data.drop(4).dropLast(12).toByteArray()
                                        ).replace(" ", "")
                                        val secondHex = ByteUtils.toHexString(
                                            protocalModel.data.drop(8).dropLast(8).toByteArray()
                                        ).replace(" ", "")
                                        val firstValue = ByteUtils.readInt32LE(
                                            protocalModel.data.drop(12).dropLast(4).toByteArray(), 0
                                        ).toLong()
                                        val secondValue = ByteUtils.readInt32LE(
                                            protocalModel.data.drop(16).toByteArray(), 0
                                        ).toLong()
                                        MileageModel(firstHex, secondHex, firstValue, secondValue)
                                    }
                                }
                            }
                        }
                    }else{
                        Logger.log(">>>>>>>>>>>>>>>>protocalModel = $protocalModel")
                    }
                } else {
                    // The header did not match, so one byte is dropped to slide the scan forward
                    // by a single position.
                    if (readQueue.size > 0) {
                        val byte = readQueue.pollFirst()
                        Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃==" + ByteUtils.toHexString(byteArrayOf(byte)))
                    } else {
                        Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃")
                    }
                }

                // Schedules another pass while bytes remain, so several frames that arrived in one
                // read are all handled.
                if (!readQueue.isEmpty()) {
                    Logger.log(">>>>>>>>>>>>>>>>queue.isNotEmpty   " + readQueue.size)
                    parseQueue(readQueue)
                    return@execute
                }

            } catch (e: Exception) {
                // An exception, such as an out-of-range index on a short payload, drops the first
                // queued byte. No new pass is scheduled here, so the next read restarts parsing.
                e.printStackTrace()
                Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message)
                try {
                    if (readQueue.size > 0) {
                        val byte = readQueue.pollFirst()
                        Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常---" + e.message + "" + ByteUtils.toHexString(byteArrayOf(byte)))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常2222---" + e.message + "")
                }
            }
        }
    }

    /**
     * BLE write callback that only logs progress or the error; it reports nothing back to
     * sendData's caller.
     */
    class WriteCallback : BleWriteCallback() {
        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            LogUtils.i(
                "onWriteSuccess: " +
                        "current " + current +
                        " total " + total +
                        " justWrite " + justWrite?.let { ByteUtils.toHexString(it) }
            )
        }

        override fun onWriteError(exception: BleException?) {
            LogUtils.i("exception: $exception")
        }

    }

}
