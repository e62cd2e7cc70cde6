/*
 * Drives a label printer over Wi‑Fi through two TCP connections to the same address: a command
 * socket on printPortNumber + 1 and a print socket on printPortNumber. connect opens the command
 * socket, starts a background read loop that feeds each received byte into byteQueue for
 * distributeState, then pings and waits for handshakeDone. Queries and settings go out
 * fire-and-forget through sendAsync on the command socket, so their answers arrive only through
 * that read loop. Print jobs run synchronously: preparePrint claims busy, sendPrintData and
 * printPage each send one packet on the print socket and block in sendAndReceive for its framed
 * reply, and reset releases busy and drops the print socket.
 */
package com.evbelor.lib_ft800.operator.wifi

import android.content.Context
import app.callback.CountCallback
import app.callback.LabelCallback
import app.callback.PrintJobCallback
import app.callback.PrinterConnectListener
import app.callback.ReplyCallback
import app.callback.StatusCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.data.PrintTaskEntity
import com.evbelor.lib_ft800.exception.PrintException
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.utils.PacketBuilder
import com.evbelor.lib_ft800.utils.ThreadPools
import util.Logger
import util.ProtocolParser
import java.io.InputStream
import java.net.ConnectException
import java.util.concurrent.TimeoutException
import app.printer.protocol.PrinterProtocolHandler

class WifiPrinter(mContext: Context) : PrinterProtocolHandler(mContext) {
    companion object {
        /** The setting that moves the printer's ports (print port, command port the next). */
        const val PORT_PROPERTY = "wonderfulprinter.ft800.port"
        /**
         * Read from a JVM system property on every access, so a value set after startup takes
         * effect at the next connect; with none set it is 9100 and the command socket uses 9101.
         */
        val printPortNumber: Int get() = Integer.getInteger(PORT_PROPERTY, 9100)
    }

    /**
     * Connection on printPortNumber + 1 that carries pings, queries and settings; it is public and
     * nulled by disconnect, so callers must null-check it.
     */
    var commandSocket: WifiSocket? = null
    /**
     * Connection on printPortNumber used only for print data and upgrade packets; connect creates
     * it, and sendAndReceive or sendUpgradeData opens it when it is first needed.
     */
    private var printSocket: WifiSocket? = null
    /**
     * Kept so the print socket can be rebuilt after reset nulls it; while it is still empty, no
     * new socket is created.
     */
    private var ipAddress: String = ""
    private var lastSendTime:Long = 0
    /**
     * Volatile so a value written by the thread running sendAndReceive is visible to other
     * threads; set true after a data-packet reply reports success and false after one reports an
     * error.
     */
    @Volatile
    private var lastPacketOk = false

    /**
     * Any live command connection is closed first and given a second to settle before both sockets
     * are rebuilt. Only the command socket is opened here; once it connects, bytes from an earlier
     * session are cleared before the read loop starts. The read loop gets 100 ms to start before
     * the ping, and handshake then blocks this caller for up to about 5 s. If the socket fails to
     * open, the listener gets onFail and false is returned.
     */
    override fun connect(ipaddr: String, listener: PrinterConnectListener):Boolean {
        this.connectListener = listener
        this.ipAddress = ipaddr
        //创建打印连接
        if(commandSocket!=null && commandSocket!!.isConnected()) {
            disconnect()
            Thread.sleep(1000)
        }
        resetState()
        printSocket = WifiSocket(context!!, ipaddr, printPortNumber);
        printSocket!!.autoReconnect = true
        //创建双向通信连接
        commandSocket = WifiSocket(context!!, ipaddr, printPortNumber + 1)
        commandSocket!!.autoReconnect = true;
        commandSocket?.openSocket();
        if (commandSocket?.isConnected() == true) {
            handshakeOk = true
            closed = false
            if (byteQueue.isNotEmpty()) {
                byteQueue.clear()
            }
            startReadLoop()
            Thread.sleep(100)
            handshake(0)
            return true
        } else {
            connectListener?.let {
                it.onFail(Exception("connect fail"))
            }
        }
        return false
    }



    /**
     * Queues a ping carrying num on the send executor, then blocks the caller and polls
     * handshakeDone every 100 ms. After 50 polls, about 5 s, it disconnects and reports a
     * TimeoutException to the connect listener; the message records whether the read executor is
     * shut down.
     */
    fun handshake(num: Byte) {
        Logger.log("${TimeUtils.getNowString()}")
        // Counts each handshake attempt, including those the read loop starts after a reconnect.
        copyCount ++
        //业务握手
        sendAsync(PacketBuilder.buildPing(num))
        var delayCount = 0
        while (!handshakeDone) {
            delayCount++
            if (delayCount > 50) {
                if (!handshakeDone) {
                    Logger.log("")
                    disconnect()
                    connectListener?.let {
                        val readThread = ThreadPools.wifiReadExecutor
                        it.onFail(TimeoutException("hands timeout readThread isShutdown = ${readThread.isShutdown}"))    //握手超时
                    }
                }
                break
            }
            Thread.sleep(100)
        }
    }

    /**
     * 接收回复
     */
    fun startReadLoop() {
        try {
            var readTimes = 0
            // A single task on the read executor loops until closed is set, so disconnect stops it
            // after the current receive returns. Received bytes are appended to byteQueue before
            // distributeState runs, and any data resets both failure counters.
            ThreadPools.wifiReadExecutor.execute(object : Runnable {
                override fun run() {
                    while (!closed) {
                        readTimes ++
                        if (readTimes % 10 == 0) {
                            Logger.log("read======================================================================================> ${readTimes}")
                        }
                        // Waits up to timeoutMillis; a null or empty result counts as a missed
                        // read.
                        val responseBytes = commandSocket?.receive(timeoutMillis)
                        if (responseBytes != null && responseBytes.isNotEmpty()) {
                            for (i in responseBytes.indices) {
                                byteQueue.put(responseBytes[i])
                            }
                            Logger.log("read --->  ${ByteUtils.toHexString(responseBytes)}")
                            if (byteQueue.isNotEmpty()) {
                                distributeState(byteQueue)
                            }
                            retryCount = 0
                            uploadFailCount = 0
                        } else {
                            Logger.log("retryCount ---> $retryCount  sendIndex = $sendIndex")
                            // uploadFailCount grows by one per consecutive missed read and is
                            // checked before the increment. The fourth missed read in a row, which
                            // sees a count of 3, ends the loop and reports the device as lost.
                            if (uploadFailCount > 2) {
                                Logger.log("uploadFailCount = $uploadFailCount")
                                disconnect()
                                connectListener?.let { it.onDeviceLost(Exception("device lost")) }
                                disconnectListener?.onDisconnect()
                                sendIndex = 0
                                retryCount = 0
                                break
                            } else if (retryCount > minCopies) {
                                if (sendIndex < maxCopies) {
                                    Logger.log("重连 -------------------->retryCount = $retryCount  sendIndex = $sendIndex")
                                    ++sendIndex
                                    if (commandSocket?.reconnect() == true) {
                                        byteQueue.clear()
                                        sendIndex = 0//重连成功
                                        retryCount = 0
                                        handshake(printPort)
                                    }
                                } else {
                                    //断开连接
                                    disconnect()
                                    connectListener?.let { it.onDeviceLost(Exception("device lost")) }
                                    disconnectListener?.let { it.onDisconnect() }
                                    sendIndex = 0
                                    retryCount = 0
                                }
                            }
                            retryCount ++
                            Thread.sleep(500)
                            uploadFailCount++
                        }
                    }
                }
            })
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Logger.log("InterruptedException   " + e.message)
        }
    }

    /**
     * Fire-and-forget: the packet is queued on the send executor and the send result is dropped.
     * If commandSocket is null when the task runs, nothing is sent and no error is raised.
     */
    fun sendAsync(data: ByteArray) {
        ThreadPools.wifiSendExecutor.execute(object : Runnable {
            override fun run() {
                commandSocket?.send(data)
            }
        })
    }

    /**
     * Setting closed first lets the read loop exit at its next check. Both sockets are closed and
     * nulled, and queued bytes, task records, counters and handshake state are cleared, so the
     * next connect starts from scratch.
     */
    override fun disconnect() {//全断链接
        closed = true
        commandSocket?.closeSocket()
        commandSocket = null
        printSocket?.closeSocket()
        printSocket = null
        byteQueue.clear()
        sendNum = 0
        printPort = 0
        statusPoolStarted = false
        handshakeDone = false
        taskList.clear()
        Logger.log("")
    }


    // preparePrint 设置启用打印
    override fun preparePrint() {
        //阻塞方式获取允许打印对象
        LogUtils.i("=========preparePrint  1===>enablePrint1 = $busy")
        // Spins in 10 ms steps until reset clears busy, then claims it. sendAndReceive refuses to
        // send while busy is false, so this must run before sendPrintData or printPage.
        while (busy) {
            Thread.sleep(10)
        }
        LogUtils.i("=========preparePrint  2===>enablePrint2 = $busy")
        busy = true//start
    }


    // 发送指令
    fun sendAndReceive(data: ByteArray, timeout: Long): Boolean {
        // Sends one packet on the print socket and blocks for its framed reply. It returns true
        // only for a type-1 reply whose data[3] equals Constant.Kind.none, or for a successful
        // type-2 reply while printFlag is set. Every other outcome returns false, except a
        // rejected type-1 reply while busy, which tells printListener and then throws
        // PrintException.
        lastSendTime = System.currentTimeMillis()
        if (!busy) {
            Logger.log("")
            return false
        } else {
            Logger.log("print ----------------发送文件----------------")
            // 判断socket连接是否打开
            val socketOpen = printSocket == null || !printSocket!!.isConnected()
            if (socketOpen) {
                if (printSocket == null) {
                    if (ipAddress.length > 0) {
                        printSocket = WifiSocket(context!!, ipAddress, printPortNumber)
                    }
                }
                printSocket?.openSocket()
                Logger.log("print ------------------------------9100创建新连接--------------------------------------->")
            }
            if (printSocket != null && printSocket!!.isConnected() && busy) {
                // A short 100 ms read before sending discards leftover bytes, so the reply read
                // next belongs to this packet.
                printSocket?.receive(100)
                val result = printSocket?.send(data) ?: false
                if (result) {
                    Logger.log("print 发送完成，开始读取")
                    var responseBytes = printSocket?.receive(timeout) ?: ByteArray(0)
                    if (responseBytes != null && responseBytes.isNotEmpty()) {
                        Logger.log("${ByteUtils.toHexString(responseBytes)}")
                        var readNumber = 0
                        var isRead = true
                        // Reads until the buffer holds a whole packet. The payload length is a
                        // little-endian 32-bit value at offset 10, and the full packet is that
                        // length plus 18 bytes, so a length of 100 needs 118 bytes. Each extra
                        // read waits up to 2 s, and a sixth extra read makes the call return
                        // false.
                        while (isRead) {
                            isRead = if (responseBytes!!.size < 13) {
                                val add = printSocket?.receive(2000) ?: ByteArray(0)
                                responseBytes = ByteUtils.concatAll(responseBytes, add)
                                readNumber ++
                                true
                            } else {
                                val payloadLength = ByteUtils.readInt32LE(responseBytes, 10)
                                val totalPacketLen = payloadLength + 18
                                if (responseBytes.size >= totalPacketLen) {
                                    false
                                } else {
                                    val add = printSocket?.receive(2000) ?: ByteArray(0)
                                    responseBytes = ByteUtils.concatAll(responseBytes, add)
                                    readNumber ++
                                    true
                                }
                            }
                            if (readNumber > 5) {
                                Logger.log("===========回复出错 ==>read number > 5")
                                return false
                            }
                        }
                        val reply = ProtocolParser.parse(responseBytes!!)
                        Logger.log("print 打印回复---recv--->${reply}")
                        if (reply != null) {
                            // Type 1 answers a command packet, and byte 3 of its data carries the
                            // status.
                            if (reply.type.toInt() == 1) {
                                if (reply.data.size > 3 && reply.data[3] == Constant.Kind.none.value) {
                                    return true
                                } else {
                                    if (busy) {
                                        printListener?.let { it.onPrintError(PrintException(0, "printcmd fail: ${ByteUtils.toHexString(reply.data)}")) }
                                        throw PrintException(0, "printcmd fail: ${ByteUtils.toHexString(reply.data)}")
                                    }
                                }
                            } else if (reply.type.toInt() == 2) {
                                // 状态回复-数据包接收回复
                                Logger.log("")
                                // Type 2 answers a data packet: data[0] is the packet number and
                                // data[1] its status.
                                val num: Byte = reply.data.getOrNull(0) ?: 0
                                if (reply.data.size > 1 && reply.data[1] == Constant.Kind.none.value) {
                                    Logger.log("print ===========数据包${num}正确 mFlagPrint($printFlag) mFlagFirmware($firmwareFlag)")
                                    errorCount = 0
                                    successCount++
                                    lastPacketOk = true
                                    // When the success arrives with firmwareFlag set instead of
                                    // printFlag, upgradeListener is told and the flag is cleared,
                                    // but the call still returns false.
                                    if (printFlag) {
                                        printListener?.onComplete()
                                        return true
                                    } else if (firmwareFlag) {
                                        firmwareFlag = false
                                        upgradeListener?.let { it.onDone() }
                                    }
                                } else {
                                    Logger.log("print ===========数据包${num}出错 mFlagPrint($printFlag) mFlagFirmware($firmwareFlag)==>${reply.data.getOrNull(1)}")
                                    errorCount++
                                    successCount = num.toInt()
                                    lastPacketOk = false
                                    printListener?.let { it.onConnectError(Exception("send error")) }
                                    if (firmwareFlag) {
                                        firmwareFlag = false
                                        upgradeListener?.let { it.onError(Exception("upgrade fail: ${reply.data.getOrNull(1)}")) }
                                    }
                                }
                            }
                        }
                    } else if (busy){
                        Logger.log("===========回复出错 ==>9100 回复为空")
                    }
                } else if (busy) {
                    printListener?.let { it.onConnectError(Exception("send error")) }
                    Logger.log("===========发送出错 ==>9100 send fail")
                }
            } else if (busy) {
                printListener?.let { it.onConnectError(ConnectException("9100 connect fail, pls retry")) }
                Logger.log("===========发送出错 ==>9100 connect fail, pls retry")
            }
        }
        return false
    }

    /**
     * Upgrade counterpart of sendAndReceive, without the busy check or the multi-read framing: one
     * receive of up to 30 s is parsed, and only a type-2 reply is acted on. Outcomes reach
     * printListener as onFinish, as onError carrying byte 15 of the raw reply, or as onWriteError
     * for a timeout, send or connect failure; nothing is returned.
     */
    fun sendUpgradeData(data: ByteArray, timeout: Long) {
        // 判断socket连接是否打开
        val socketOpen = printSocket == null || !printSocket!!.isConnected()
        if (socketOpen) {
            if (printSocket == null) {
                if (ipAddress.length > 0) {
                    printSocket = WifiSocket(context!!, ipAddress, printPortNumber)
                }
            }
            printSocket?.openSocket()
        }
        if (printSocket != null && printSocket!!.isConnected()) {
            val result = printSocket?.send(data) ?: false
            if (result) {
                var responseBytes = printSocket?.receive(30 * 1000L) ?: ByteArray(0)
                if (responseBytes != null && responseBytes.isNotEmpty()) {
                    Logger.log("${ByteUtils.toHexString(responseBytes)}")
                    val reply = ProtocolParser.parse(responseBytes)
                    if (reply != null && reply.type.toInt() == 2) {
                        if (reply.data.size > 1 && reply.data[1] == Constant.Kind.none.value) {
                            printListener?.let { it.onFinish() }
                        } else {
                            printListener?.let { it.onError(Exception("upgrade fail: ${responseBytes.getOrNull(15)?.toInt()}")) }
                            Logger.log("${responseBytes.getOrNull(15)?.toInt()}")
                        }
                    }
                } else {
                    printListener?.let { it.onWriteError(TimeoutException("timeout")) }
                    Logger.log("===========升级回复超时========")
                }
            } else {
                printListener?.let { it.onWriteError(Exception("send error")) }
                Logger.log("===========升级发送出错 ==>9100 send fail")
            }
        } else {
            printListener?.let { it.onWriteError(java.net.ConnectException("9100 connect fail, pls retry")) }
            Logger.log("===========升级发送出错 ==>9100 connect fail, pls retry")
        }
    }


    /**
     * Sets printFlag so that a successful data reply returns true, then wraps the bitmap in a data
     * packet. The packet holds kind bytes 5 and 0, the low byte of taskId, a zero, four zero
     * bytes, the 32-bit length and the data. taskId is cut to one byte, so 300 is sent as 44. The
     * reply gets up to 40 s, and sendNum counts only accepted packets.
     */
    override fun sendPrintData(taskId: Int, data: ByteArray, height: Int, compress: Boolean): Boolean {
        printFlag = true
        val kindBytes = byteArrayOf(5, 0)
        val result = sendAndReceive(PacketBuilder.buildData(port = printPort, ctl = 0,
                data = kindBytes + taskId.toByte() + byteArrayOf(0) + byteArrayOf(0, 0, 0, 0) + ByteUtils.int32ToBytes(data.size) + data), 40000L)
        if (result) {
            sendNum++
        }
        Logger.log("aaaa--------------------send sendNum == $sendNum")
        return result
    }


    /** 发送打印指令 */
    override fun printPage(id: Int, index: Int, count: Int, width: Int, height: Int, ctl: Byte, copy: Int, compress: Boolean, taskId: Int): Boolean {
        Logger.log("printCmd ctl:${ctl}  copy:${copy}")
        // Command 0x0E is used for compressed pages and 0x05 otherwise. Width is sent in bytes per
        // row, so a width of 384 dots goes out as 48; index, count, copy and taskId are each cut
        // to one byte.
        val payload = PacketBuilder.buildCommand(cmd = if (compress) byteArrayOf(0x0E, 0x00) else byteArrayOf(0x05, 0x00), id = id.toByte(), port = printPort,
                data = byteArrayOf(index.toByte(), count.toByte()) + ByteUtils.int16ToBytes((width / 8)) + ByteUtils.int16ToBytes(height) + byteArrayOf(ctl, copy.toByte(), taskId.toByte(), 0, 0, 0))
        //记录打印数量(app层级)
        taskList.add(PrintTaskEntity(id, copy))
        // The task is added to taskList before sending, so it stays listed even if the send fails;
        // the reply may take up to an hour.
        return sendAndReceive(payload, 3600L * 1000L)
    }

    /**
     * Only stores the callback and queues the query; the answer comes back through the
     * command-socket read loop and distributeState, not as a return value. queryInfo and
     * queryFirmwareVersion work the same way, each with its own callback.
     */
    override fun queryStandbyTime(listener: CountCallback) {
        Logger.log("查询待机时间------")
        this.countListener = listener
        sendAsync(PacketBuilder.buildLevelKeyedData(printPort, key = ByteUtils.int16ToBytes(400), level = 4, size = 1))
    }

    /**
     * Writes the value, then sends an empty altCode1 packet. Both go through sendAsync, so neither
     * waits for or checks a reply; setDarkness follows the same two-step pattern.
     */
    override fun setStandbyTime(time: Int) {
        Logger.log("设置待机时间------$time")
        sendAsync(PacketBuilder.buildLevelPayload(printPort, level = 4, key = ByteUtils.int16ToBytes(400), size = 1, data = ByteUtils.int32ToBytes(time)))
        sendAsync(PacketBuilder.buildKeyedData(printPort, PacketBuilder.altCode1, ByteArray(0)))
    }

    override fun queryInfo(listener: ReplyCallback) {
        this.readCallback = listener
        Logger.log("")
        sendAsync(PacketBuilder.buildLevelKeyedData(printPort, key = byteArrayOf(), level = 32, size = 1))
    }

    override fun queryFirmwareVersion(listener: LabelCallback) {
        Logger.log("查询固件版本--------")
        this.titleListener = listener
        sendAsync(PacketBuilder.buildPrefixedData(printPort, byteArrayOf()))
    }

    /**
     * Builds four bytes from data. Bytes 4 to 7 form the key, and data[0] mod 4 picks which key
     * byte is XORed with each of data[0..3]. For example, with data[0] = 6 the case is 2, so
     * result[0] = data[0] xor data[6] and result[2] = data[2] xor data[4]. The result, followed by
     * total as 32 bits, is queued as an altCode2 packet. data must hold at least 8 bytes, or
     * indexing throws.
     */
    fun authorize(data: ByteArray, total: Int) {
        Logger.log("doAuthMileage----${ByteUtils.toHexString(data)}")
        val key = ByteArray(6)
        key[0] = data[4]
        key[1] = data[5]
        key[2] = data[6]
        key[3] = data[7]
        val result = ByteArray(4)
        // 按首字节选择密钥字节的异或顺序
        when ((data[0].toInt() and 0xFF) % 4) {
            0 -> {
                result[0] = (data[0].toInt() xor key[0].toInt()).toByte()
                result[1] = (data[1].toInt() xor key[1].toInt()).toByte()
                result[2] = (data[2].toInt() xor key[2].toInt()).toByte()
                result[3] = (data[3].toInt() xor key[3].toInt()).toByte()
            }
            1 -> {
                result[0] = (data[0].toInt() xor key[1].toInt()).toByte()
                result[1] = (data[1].toInt() xor key[0].toInt()).toByte()
                result[2] = (data[2].toInt() xor key[3].toInt()).toByte()
                result[3] = (data[3].toInt() xor key[2].toInt()).toByte()
            }
            2 -> {
                result[0] = (data[0].toInt() xor key[2].toInt()).toByte()
                result[1] = (data[1].toInt() xor key[3].toInt()).toByte()
                result[2] = (data[2].toInt() xor key[0].toInt()).toByte()
                result[3] = (data[3].toInt() xor key[1].toInt()).toByte()
            }
            3 -> {
                result[0] = (data[0].toInt() xor key[3].toInt()).toByte()
                result[1] = (data[1].toInt() xor key[2].toInt()).toByte()
                result[2] = (data[2].toInt() xor key[1].toInt()).toByte()
                result[3] = (data[3].toInt() xor key[0].toInt()).toByte()
            }
            else -> {}
        }
        val authData = result + ByteUtils.int32ToBytes(total)
        Logger.log("授权里程数据----${ByteUtils.toHexString(authData)}")
        sendAsync(PacketBuilder.buildKeyedData(printPort, PacketBuilder.altCode2, authData))
    }

    override fun setDarkness(darkness: Int) {
        Logger.log("$darkness")
        sendAsync(PacketBuilder.buildLevelPayload(printPort, level = 1, key = ByteUtils.int16ToBytes(203), size = 1, data = byteArrayOf(darkness.toByte())))
        sendAsync(PacketBuilder.buildKeyedData(printPort, PacketBuilder.altCode1, ByteArray(0)))
    }

    /**
     * Sends the same packet as queryFirmwareVersion without replacing titleListener.
     */
    override fun ping() {
        sendAsync(PacketBuilder.buildPrefixedData(printPort, byteArrayOf()))
    }

    /**
     * Releases the busy flag claimed by preparePrint and drops the print socket, which
     * sendAndReceive rebuilds from ipAddress on the next send; the command socket and read loop
     * keep running.
     */
    override fun reset() {
        Logger.log("")
        busy = false
        printSocket?.closeSocket()
        printSocket = null
        sendNum = 0
    }

    /**
     * The whole image is read into memory on the caller's thread, and the rest runs on the pool.
     * The setup command carries the image size, then setupFlag is polled once a second for up to
     * 10 s. setupFlag is cleared afterwards in both cases, so a later upgrade waits afresh.
     */
    override fun upgradeFirmware(inputStream: InputStream) {
        val bytes = ByteUtils.readAllBytes(inputStream)
        ThreadPools.poolExecutor.execute(object : Runnable{
            override fun run() {
                sendAsync(PacketBuilder.buildCommand(cmd = PacketBuilder.code12, port = printPort, data = ByteUtils.int32ToBytes(bytes.size)))
                //等待指令是否执行成功
                var sendCount = 0
                while (sendCount < 10 && !setupFlag) {
                    sendCount++
                    Thread.sleep(1000)
                }
                if (setupFlag) {//指令执行成功
                    // The data packet goes through sendUpgradeData, so its results reach
                    // printListener, not upgradeListener.
                    sendUpgradeData(PacketBuilder.buildData(port = printPort,
                            data = PacketBuilder.code12 + byteArrayOf(0, 0) + byteArrayOf(0, 0, 0, 0) + ByteUtils.int32ToBytes(bytes.size) + bytes), 20 * 1000L)
                } else {
                    //准备升级失败，结束
                    printListener?.onError(Exception("升级指令执行失败"))
                }
                setupFlag = false
            }
            })
    }

    override fun addListener(listener: StatusCallback) {
        this.statusListener = listener
    }

    /**
     * Stores the callback as printListener, the listener that sendUpgradeData and upgradeFirmware
     * report to and that sendAndReceive also uses for print results.
     */
    override fun setUpgradeListener(listener: PrintJobCallback) {
        this.printListener = listener
    }
}
