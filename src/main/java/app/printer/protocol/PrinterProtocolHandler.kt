/*
 * Reassembles framed printer replies out of a byte queue, checks each frame's CRC, and turns the
 * payload into listener callbacks and shared flags. distributeState runs on a pool thread and
 * locks the queue. It takes off one frame (a 14-byte header holding a little-endian length, then
 * the payload, then 4 CRC bytes), handles it by frame type, and schedules itself again while bytes
 * remain. A handshake reply with handshakeOk set reports success and starts startStatusPool, which
 * calls ping every two seconds until closed. Status bytes go through reportStatusErrors into an
 * FTStatus. Packet acknowledgements and completion reports update taskList, sendNum and the print
 * and firmware flags, and resetState clears the counters.
 */
package app.printer.protocol

import android.content.Context
import app.callback.AddressCallback
import app.callback.ByteListener
import app.callback.CountCallback
import app.callback.DataCallback
import app.callback.DensityListener
import app.callback.DisconnectListener
import app.callback.ErrorCallback
import app.callback.FileCallback
import app.callback.IntValueListener
import app.callback.LabelCallback
import app.callback.LogCallback
import app.callback.MileageCallback
import app.callback.ModeCallback
import app.callback.NameCallback
import app.callback.PaperStateListener
import app.callback.PrintJobCallback
import app.callback.PrinterConnectListener
import app.callback.ReplyCallback
import app.callback.SensorListener
import app.callback.StatusCallback
import app.callback.TextCallback
import app.callback.UrlCallback
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.config.ErrorCode
import com.evbelor.lib_ft800.data.FTStatus
import com.evbelor.lib_ft800.data.MileageModel
import com.evbelor.lib_ft800.data.PrintTaskEntity
import com.evbelor.lib_ft800.utils.ByteUtils
import com.evbelor.lib_ft800.utils.Checksum
import com.evbelor.lib_ft800.utils.ThreadPools
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque
import util.Logger
import util.ProtocolParser
import kotlin.text.Regex

/**
 * Holds the connection state that the printer's replies change. Parsing and callbacks happen on
 * ThreadPools.poolExecutor threads, not on the caller's thread, so listeners are invoked from
 * background threads. ping and disconnect are called here but not defined in this class.
 */
abstract class PrinterProtocolHandler constructor(context: Context) : PrinterLink {

 var context: Context? = context

 var mileageListener: MileageCallback? = null

 var sensorListener: SensorListener?=null

 var serialListener: UrlCallback?=null

var cutterListener:ByteListener?=null

var serialNumberListener: NameCallback? = null

var upgradeListener: ErrorCallback? = null

 var disconnectListener: DisconnectListener? = null

 var packetListener: DataCallback? =null

 var paperStateListener: PaperStateListener?=null

     /**
      * The shown code never changes this count; only resetState sets it back to zero.
      */
     @Volatile
     var retryCount:Int=0

    @Volatile
    var uploadFailCount:Int=0

     @Volatile
     var sendIndex=0

     /**
      * Set to true by a query reply with subcommand 0x09 when data[3] is zero. It is not volatile,
      * unlike most flags here.
      */
     var stopFlag=false

     /**
      * Set to true by a query reply with subcommand 0x0C when data[3] is zero. Nothing shown sets
      * it back to false.
      */
     var setupFlag=false

    /**
     * Follows bit 0x02 of the second status byte: true while that bit is set. It is also cleared
     * whenever a status report reaches statusListener with no errors.
     */
    @Volatile
    var cacheFlag=false

     /**
      * The port byte from a successful handshake reply (data[3]). resetState sets it back to 0.
      */
     @Volatile
     var printPort=0x00.toByte()

     /**
      * Ensures startStatusPool is only triggered by the first successful handshake after
      * construction or after resetState.
      */
     @Volatile
     var handshakeDone = false

     /**
      * Set only after the heartbeat task has been submitted. If execute throws, it stays false and
      * a later call can try again.
      */
     @Volatile
     var statusPoolStarted = false

     /**
      * The default receive buffer. distributeState works on whatever deque it is given and locks
      * on that object, so everyone feeding the same deque must pass the same instance.
      */
     var byteQueue =LinkedBlockingDeque<Byte>()

     /**
      * Replaced with a copy of the 10-byte payload of info item 12. Payloads of any other length
      * leave the previous key in place.
      */
     @Volatile
     var authKey=byteArrayOf()

 /**
  * Decremented each time a tracked task's copies reach zero. Forced to 0 when taskList empties, on
  * subcommand 0x06, and in resetState.
  */
 @Volatile
 var sendNum=0

 /**
  * Once true, startStatusPool's heartbeat loop ends after its current sleep, and distributeState
  * ignores further calls.
  */
 @Volatile
 var closed=false

    @Volatile
    var busy=false

 /**
  * Filled from the raw UTF-8 payload of query item 0xB5/0x01 without removing any characters,
  * unlike the other string replies.
  */
 @Volatile var printerName: String = ""

 /**
  * Receives the string from query item 0x01/0x00 after invalidCharRegex filtering. It is not
  * called if nothing remains after filtering.
  */
 var readCallback: ReplyCallback? = null

 /**
  * While true, each good packet acknowledgement fires printListener.onComplete, and firmwareFlag
  * is ignored. It is cleared when the last task in taskList finishes.
  */
 @Volatile
 var printFlag=false

 /**
  * Checked only when printFlag is false. It is cleared by the next packet acknowledgement, whether
  * that acknowledgement reports success or failure, and upgradeListener is told which one it was.
  */
 @Volatile
 var firmwareFlag=false

 /**
  * Cleared by a query reply with subcommand 0x06, together with sendNum and taskList.
  */
 @Volatile
 var resetFlag=false


 /**
  * Reset to 0 by each good packet acknowledgement and incremented by each bad one. So it counts
  * consecutive failures.
  */
 @Volatile
 var errorCount=0

 /**
  * Incremented on a good acknowledgement. On a bad one it is overwritten with the rejected
  * packet's index byte, which can be negative because bytes are signed.
  */
 @Volatile
 var successCount=0

 /**
  * Set back to true by every packet acknowledgement, whether good or bad.
  */
 @Volatile
 var idle=true

 var copyCount=0

 var connectCount=0

 /**
  * Must be true for a handshake reply to count. It is cleared after one success, so a repeated
  * handshake reply does not fire onSuccess again until something sets it back to true.
  */
 var handshakeOk = false

 val invalidCharRegex = Regex("[^A-Za-z0-9_.\\-]")
//监听函数

    var statusListener : StatusCallback? = null

    var titleListener : LabelCallback? = null

    var labelListener : FileCallback? = null

    var modeListener : ModeCallback? = null

    var connectListener : PrinterConnectListener? = null

    var printListener : PrintJobCallback? = null

    var modelListener : LogCallback? = null

    var versionListener : TextCallback? = null

    var deviceNameListener : AddressCallback? = null

    var intValueListener : IntValueListener? = null

    var countListener : CountCallback? = null

    var densityListener: DensityListener? = null

    //数据

    var taskList = arrayListOf<PrintTaskEntity>()

    var timeoutMillis = 5000L

    var minCopies = 1

    var maxCopies = 1

    /**
     * 开启定时器管理状态
     */
    fun startStatusPool() {
      // Only the first call submits the loop. The flag is set after execute, so two threads
      // calling at the same moment could each get past this check.
      if (statusPoolStarted) return
      try {
          ThreadPools.poolExecutor.execute {
              // The first ping goes out immediately, then one every 2000 ms. After closed turns
              // true, the loop can still send up to one more ping.
              while (!closed) {
                  ping()
                  Thread.sleep(2000)
              }
          }
          statusPoolStarted = true
      } catch (e: Exception) {
          Logger.log("checkStatusPool exception-----" + e.message)
      }
  }

    /**
     * Takes at least three bytes: two status bitmasks and a third value passed through unchanged.
     * Fewer than three throws, and when called from distributeState that exception ends in its
     * catch block. Example: bs = [0x06, 0x20, 0x05] yields MISSPAPER and UNCAP, paper state 1, and
     * FTStatus(1, [MISSPAPER, UNCAP], 5).
     */
    fun reportStatusErrors(bs: ByteArray) {
        val errorList = ArrayList<ErrorCode>()
        //状态信息解析、第一个路数据
        val state1 = bs[0]
        if ((state1.toInt() and 0x01) == 0x01) {
            errorList.add(ErrorCode.OFFLINE)
            Logger.log("---脱机-----")
        }
        if ((state1.toInt() and 0x02) == 0x02) {
            errorList.add(ErrorCode.MISSPAPER)
            Logger.log("---缺纸-----")
        }
        if ((state1.toInt() and 0x04) == 0x04) {
            errorList.add(ErrorCode.UNCAP)
            Logger.log("---开盖-----")
        }
        if ((state1.toInt() and 0x08) == 0x08) {
            errorList.add(ErrorCode.HIGH_TEMPERATURE)
            Logger.log("---高温-----")
        }
        if ((state1.toInt() and 0x10) == 0x10) {
            errorList.add(ErrorCode.BATTERY_LOW)
            Logger.log("---电量低-----")
        }
        if ((state1.toInt() and 0x20) == 0x20) {
            errorList.add(ErrorCode.PAPER_NOT_PICK)
            Logger.log("---未取纸-----")
        }
        if ((state1.toInt() and 0x40) == 0x40) {
            errorList.add(ErrorCode.CUTTER_ERROR)
            Logger.log("---切刀错误-----")
        }
        if ((state1.toInt() and 0x80) == 0x80) {
            errorList.add(ErrorCode.POSTION_FAIL)
            Logger.log("---定位异常-----")
        }
        //状态信息解析、第二个路数据
        val state2 = bs[1]
        if ((state2.toInt() and 0x01) == 0x01) {
            errorList.add(ErrorCode.STUCK_PAPER)
            Logger.log("---卡纸-----")
        }
        // The only bit that changes a field besides adding an error. cacheFlag is set from it even
        // when no statusListener is attached.
        if ((state2.toInt() and 0x02) == 0x02) {
            errorList.add(ErrorCode.CACHED)
            Logger.log("---缓存非空-----")
            cacheFlag=true
        }else{
            cacheFlag=false
        }
        if ((state2.toInt() and 0x04) == 0x04) {
            errorList.add(ErrorCode.ILLEGAL_SUPPLIES)
            Logger.log("---非法耗材-----")
        }
        if ((state2.toInt() and 0x08) == 0x08) {
            errorList.add(ErrorCode.SUPPLIES_END)
            Logger.log("---纸卷用尽-----")
        }
        if ((state2.toInt() and 0x10) == 0x10) {
            errorList.add(ErrorCode.PAUSE)
            Logger.log("---暂停-----")
        }
        // This bit adds no error code. It only reports paper state 1 when set and 0 when clear, on
        // every call.
        if ((state2.toInt() and 0x20) == 0x20) {
            paperStateListener?.onPaperState(1)
        }else{
            paperStateListener?.onPaperState(0)
        }
        if ((state2.toInt() and 0x40) == 0x40) {
            errorList.add(ErrorCode.TPH_ERROR)
            Logger.log("---TPH配置错误-----")
        }
        if ((state2.toInt() and 0x80) == 0x80) {
            errorList.add(ErrorCode.RIBBON_END)
            Logger.log("---碳带用尽-----")
        }
        //状态信息解析、第三个路数据
        val stateintegral = bs[2]
        // The first FTStatus argument is 1 when any bit in either mask added an error, else 0.
        // Nothing is reported without a listener, but the paper-state callback above has already
        // fired.
        if (statusListener != null) {
            if (errorList.isNotEmpty()) {
                statusListener?.onStatus(FTStatus(1, errorList, stateintegral.toInt()))
            } else {
                statusListener?.onStatus(FTStatus(0, errorList, stateintegral.toInt()))
                cacheFlag=false
            }
        }
    }

    /**
     * 处理数据集，实时更新状态监听
     * @param byteQueue 状态信息队列
     */
    open fun distributeState(byteQueue: LinkedBlockingDeque<Byte>?) {
        // Returns at once unless at least 18 bytes are queued, which is a header plus CRC with an
        // empty payload. Each call handles at most one frame on a pool thread. Leftover bytes are
        // passed to a new call, which blocks on the same lock until this one finishes.
        if (closed) return
        if (byteQueue.isNullOrEmpty()) return
        if (byteQueue.size < 18) return
          ThreadPools.poolExecutor.execute {
           var frameTaken=false
           synchronized(byteQueue) {
           try{
             // Kotlin's take copies the first 14 elements through the iterator without removing
             // them. This lets the length be checked before anything is consumed.
             val header = byteQueue.take(14).toByteArray()
              if (header.size<14) return@execute
              // Compares only the two leading bytes with Constant.escSub. On mismatch the else
              // branch drops one byte, so the search moves forward byte by byte until it lines up
              // with a frame start.
              if(header[0]==Constant.escSub[0] && header[1]==Constant.escSub[1]){
               // The payload length is the little-endian int in header bytes 10 to 13. Example: 05
               // 00 00 00 gives 5, so the full frame is 14 + 5 + 4 = 23 bytes.
               val dataLenArr = ByteUtils.readInt32LE(header, 10)
               // A negative length cannot describe a frame. Dropping one byte and rescheduling
               // moves the search forward instead of waiting for bytes that would never complete
               // it.
               if(dataLenArr<0){
                       val dropped=byteQueue.pollFirst()
                       Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据长度错误 丢弃==${ByteUtils.toHexString(byteArrayOf(dropped))}")
                       // This queues a new task and returns. That task runs once the lock is
                       // released, so there is no deep recursion on this thread.
                       if (!byteQueue.isEmpty()) distributeState(byteQueue)
                       return@execute
                 }
               // An incomplete frame is left untouched. It will be parsed on a later call once
               // enough bytes have arrived; with length 5, that is when at least 23 are queued.
               if(byteQueue.size.toLong()<18L+dataLenArr.toLong()){
                       Logger.log("stateDistribute----------------------> queue = ${byteQueue.size} datalen = $dataLenArr")
                       return@execute
                 }
                 val message = ByteArray(dataLenArr)
                  // Only now are the header bytes actually removed. The rebuilt array below is the
                  // exact frame, with the same bytes as the peek.
                  repeat(14) { i -> header[i] = byteQueue.pollFirst()}
                  repeat(dataLenArr) { i -> message[i] = byteQueue.pollFirst()}
                  val crc32_check = ByteArray(4)
                  repeat(4) { i -> crc32_check[i] = byteQueue.pollFirst()}
                  // Marks that the frame has been removed. An exception from here on drops no
                  // further bytes in the catch block.
                  frameTaken=true
                  val byteArray = header + message + crc32_check
                  val protalModel = ProtocolParser.parse(byteArray)
                  protalModel?.also {
                        // The CRC is recomputed over the parsed fields in this order and compared
                        // byte by byte with the 4 trailing bytes.
                        val fieldForCrc = byteArrayOf(
                            it.ver,
                            it.id,
                            it.type,
                            it.ctl,
                            it.port
                        ) + it.reserved + it.dataLength + it.data
                        val local_crc32_check = Checksum.calculate(fieldForCrc)
                        Logger.log("数据解析---->$it  local_crc = ${ByteUtils.toHexString(local_crc32_check)}")
                        // On a CRC mismatch the frame has already been removed, so it is discarded
                        // silently and handling moves on to whatever follows it.
                        if(local_crc32_check[0]!=crc32_check[0] || local_crc32_check[1]!=crc32_check[1] || local_crc32_check[2]!=crc32_check[2] || local_crc32_check[3]!=crc32_check[3]){
                            distributeState(byteQueue)
                            return@execute
                        }
                        // 0: 握手, 1: 查询应答, 2: 数据包应答, 3: 打印机主动上报
                        when(it.type.toInt()){
                            // A handshake reply only counts when data[1] equals
                            // Constant.Kind.none.value and data has at least 4 bytes. printPort is
                            // updated even when handshakeOk is false.
                            0 ->{
                                if(it.data[1]==Constant.Kind.none.value && it.data.size>=4){
                                    printPort=it.data[3]
                                    if(handshakeOk){
                                        connectListener?.onSuccess()
                                        handshakeOk=false;
                                        // Ties the heartbeat to the first accepted handshake.
                                        // resetState clears handshakeDone, but startStatusPool
                                        // still returns early if its loop was already started.
                                        if (!handshakeDone) { startStatusPool(); handshakeDone = true }
                                        Logger.log("----连接成功----");
                                        Logger.log("握手成功-------心跳开始------printPort = ${printPort} ${TimeUtils.getNowString()}")
                                        connectCount++;
                                    }
                                }
                            }
                            1 ->{
                                // Subcommand 0x01 carries a query result. Bytes 4 and 5 select
                                // which item it is, and the value starts at byte 6.
                                if(it.data[0]==0x01.toByte() && it.data[1]==0x00.toByte()){
                                    if (it.data[4]==0x01.toByte()&&it.data[5]==0x00.toByte()) {
                                        val addrByteArray=it.data.drop(6).toByteArray()
                                       addrByteArray.let {
                                           val oldAdress = String(it, Charsets.UTF_8).replace(invalidCharRegex, "")
                                           if (oldAdress.isNotEmpty()) {
                                               readCallback?.onReply(oldAdress)
                                           }
                                      }
                                    } else if(it.data[4]==0x90.toByte()&&it.data[5]==0x01.toByte()){
                                        val countByteArray=it.data.drop(6).toByteArray()
                                        // Reported only when the value is exactly 4 bytes, read
                                        // little-endian. For example, 10 00 00 00 gives 16.
                                        if(countByteArray.size==4) countListener?.onCount(ByteUtils.readInt32LE(countByteArray,0))
                                    }else if(it.data[4]==0xCB.toByte()&&it.data[5]==0x00.toByte()){
                                        val densityCode=it.data.drop(6).toByteArray()
                                        // The density must be exactly one byte. It is passed as a
                                        // signed Int, so 0xFF arrives as -1.
                                        if(densityCode.size==1) densityListener?.onDensity(densityCode[0].toInt())
                                    }else if(it.data[4]==0xCC.toByte()&&it.data[5]==0x00.toByte()){
                                        val sensorByteArray=it.data.drop(6).toByteArray()
                                        // The sensor value must be exactly 2 bytes, read as a
                                        // little-endian 16-bit value.
                                        if(sensorByteArray.size==2) sensorListener?.onSensor(ByteUtils.readInt16LE(sensorByteArray, 0))
                                    }
                                    else if(it.data[4]==0xB5.toByte()&&it.data[5]==0x01.toByte()){
                                    val serialByteArray=it.data.drop(6).toByteArray()
                                     printerName = String(serialByteArray,Charsets.UTF_8)
                                     serialListener?.onUrl(printerName)
                                    }

                                }else if(it.data[0]==0x02.toByte() && it.data[1]==0x00.toByte()){

                                }else if(it.data[0]==0x03.toByte() && it.data[1]==0x00.toByte()){
                                    // Info replies are only handled when data[3] is zero. The item
                                    // number is in data[4], and data[5] must be zero.
                                    if(it.data.size>=4
                                        &&it.data[3]==0x00.toByte()
                                        ) {
                                        // All info items below take their value from data[6]
                                        // onward. Item 6 instead splits the payload into fixed
                                        // fields.
                                        val infoByteArray=it.data.drop(6).toByteArray()
                                        if (it.data[5]==0x00.toByte()){
                                            when(it.data[4].toInt()){
                                                1 ->{
                                                    if(infoByteArray.isNotEmpty()){
                                                        val titleLabel = String(infoByteArray, Charsets.UTF_8).replace(invalidCharRegex, "")
                                                        titleListener?.onLabel(StringUtils.null2Length0(titleLabel))
                                                    }
                                                }
                                                2 ->{
                                                    if(infoByteArray.isNotEmpty()){
                                                        val printerLabel=String(infoByteArray, Charsets.UTF_8).replace(invalidCharRegex, "")
                                                        labelListener?.onPath(StringUtils.null2Length0(printerLabel))
                                                    }
                                                }
                                                3 ->{
                                                    // Item 3 takes the same path as status pushes of
                                                    // frame type 3. A value shorter than 3 bytes throws,
                                                    // and the catch block handles it.
                                                    reportStatusErrors(infoByteArray)
                                                }
                                                4 ->{
                                                    val totalPrintNum= ByteUtils.readInt32LE(infoByteArray,0)
                                                 }
                                                5 ->{
                                                    modeListener?.onMode(infoByteArray[0].toInt())
                                                }
                                                6 -> {
                                                    // For a 42-byte payload, the name is bytes 6 to 37
                                                    // (32 bytes) and the address is bytes 38 to 41. The
                                                    // name is only reported if it is exactly 32 bytes,
                                                    // with NUL characters stripped.
                                                    val nameByteArray=it.data.drop(6).dropLast(4).toByteArray()
                                                    val ipByteArray=it.data.drop(38).toByteArray()
                                                    if(nameByteArray.size==32) modeListener?.onMessage(String(nameByteArray,Charsets.UTF_8).replace(Regex("\u0000"),""))
                                                    if(ipByteArray.size==4) {
                                                        // The mask turns signed bytes into 0 to 255, so the
                                                        // byte -64 prints as 192 rather than -64.
                                                        val ip="${ipByteArray[0].toInt() and 0xff}.${ipByteArray[1].toInt() and 0xff}.${ipByteArray[2].toInt() and 0xff}.${ipByteArray[3].toInt() and 0xff}"
                                                        // An all-zero address is not reported. Only a
                                                        // non-zero address reaches onInfo.
                                                        if(ip!="0.0.0.0"){
                                                            modeListener?.onInfo(ip)
                                                        }
                                                    }
                                                }
                                                7 -> {
                                                    val speedByteArray=it.data.drop(6).toByteArray()
                                                    val modelInfo= String(speedByteArray, Charsets.UTF_8).replace(invalidCharRegex, "")
                                                        modelListener?.onLog(StringUtils.null2Length0(modelInfo))
                                                }
                                                8 ->{
                                                    val densityByteArray=it.data.drop(6).toByteArray()
                                                    val density=String(densityByteArray, Charsets.UTF_8).replace(invalidCharRegex, "")
                                                        versionListener?.onText(StringUtils.null2Length0(density))
                                                }
                                                9 ->{
                                                    val labelValue=it.data.drop(6).toByteArray()
                                                    val rfid=String(labelValue, Charsets.UTF_8).replace(invalidCharRegex, "")
                                                        deviceNameListener?.onAddress(StringUtils.null2Length0(rfid))
                                                }
                                                10 ->{
                                                    if(infoByteArray.size==4){
                                                        val blockNum= ByteUtils.readInt32LE(infoByteArray,0)
                                                            intValueListener?.onValue(blockNum)
                                                    }
                                                }
                                                11 ->{
                                                    if(infoByteArray.size==16){
                                                        // Only exactly 16 bytes are accepted. NUL padding is
                                                        // removed, but invalidCharRegex is not applied.
                                                        serialNumberListener?.onName(String(infoByteArray,Charsets.UTF_8).replace(Regex("\u0000"),""))
                                                    }
                                                }
                                                12 ->{
                                                    if(infoByteArray.size==10){
                                                        authKey = infoByteArray.copyOf()
                                                        Logger.log("authKey---- received (" + authKey.size + " bytes)")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }else if((it.data[0]==0x04.toByte() && it.data[1]==0x00.toByte())
                                    ||(it.data[0]==0x05.toByte()&& it.data[1]==0x00.toByte())){

                                }else if(it.data[0]==0x06.toByte()&& it.data[1]==0x00.toByte()){
                                    // Subcommand 0x06 clears resetFlag, sendNum and all tracked
                                    // tasks together, without any callback.
                                    resetFlag=false
                                    sendNum=0
                                    taskList.clear()
                                }else if((it.data[0]==0x07.toByte() && it.data[1]==0x00.toByte()) || (it.data[0]==0x08.toByte()&& it.data[1]==0x00.toByte())){

                                }else if(it.data[0]==0x09.toByte()&& it.data[1]==0x00.toByte()){
                                    if(it.data[3]==0x00.toByte()) stopFlag=true
                                }else if(it.data[0]==0x0A.toByte()&& it.data[1]==0x00.toByte()){
                                    if(it.data.size>=7){
                                        if(it.data[4]==0x02.toByte() && it.data[5]==0x00.toByte()) {
                                            // Items 2 and 3 both report their single value byte to
                                            // cutterListener, so the listener cannot tell which
                                            // item it came from.
                                            cutterListener?.onByte(it.data[6])
                                        }else if(it.data[4]==0x03.toByte() && it.data[5]==0x00.toByte()){
                                           cutterListener?.onByte(it.data[6])
                                        }
                                    }
                                }else if(it.data[0]==0x0B.toByte()&& it.data[1]==0x00.toByte()){

                                }else if(it.data[0]==0x0C.toByte()&& it.data[1]==0x00.toByte()){
                                    if(it.data[3]==0x00.toByte()) setupFlag=true
                                }else if(it.data[0]==0x11.toByte()&& it.data[1]==0x00.toByte()){

                                }else if(it.data[0]==0x12.toByte()&& it.data[1]==0x00.toByte()){
                                    // Passes on everything after the first 4 payload bytes. A
                                    // payload of 4 bytes or fewer is ignored.
                                    if(it.data.size>4) packetListener?.onData(it.data.drop(4).toByteArray())
                                }
                            }
                            // data[0] is the acknowledged packet's index. Success requires a
                            // second byte equal to Constant.Kind.none.value; anything else,
                            // including a one-byte payload, takes the error path.
                            2 ->{
                                val packetIndex = it.data[0]
                                if(it.data.size>1 && it.data[1]==Constant.Kind.none.value){
                                    Logger.log("===========数据包" + packetIndex + "正确 mFlagPrint(" + printFlag + ") mFlagFirmware(" + firmwareFlag + ")")
                                    errorCount=0
                                    successCount++
                                    idle=true
                                    // On success, printFlag takes priority, and a pending
                                    // firmwareFlag is left set for a later acknowledgement.
                                    if(printFlag){
                                        printListener?.onComplete()
                                    }else if(firmwareFlag){
                                        firmwareFlag=false
                                        upgradeListener?.onDone()
                                    }
                                }else{
                                    Logger.log("===========数据包" + packetIndex + "出错 mFlagPrint(" + printFlag + ") mFlagFirmware(" + firmwareFlag + ")==>" + it.data[1])
                                    errorCount++
                                    successCount=packetIndex.toInt()
                                    idle=true
                                    // A failed print packet only updates the counters. Only a
                                    // firmware transfer gets an error callback, with the code from
                                    // data[1].
                                    if(firmwareFlag){
                                        firmwareFlag=false
                                        upgradeListener?.onError(Exception("upgrade fail: " + it.data[1]))
                                    }
                                }
                            }
                            3 ->{
                                // data[0] selects the kind of unsolicited report from the printer.
                                when(it.data[0].toInt()){
                                    0 ->{
                                        val statusByteArray=ByteArray(3)
                                        // message is the same payload as it.data, so this passes
                                        // payload bytes 1 to 3 as the three status bytes.
                                        System.arraycopy(message, 1, statusByteArray, 0, 3)
                                        reportStatusErrors(statusByteArray)
                                    }
                                    1 ->{
                                        // data[1] is matched against each task's taskId. A
                                        // matching entry loses one copy and is removed when the
                                        // count reaches zero, which also decrements sendNum.
                                        val iterator=taskList.iterator()
                                        while(iterator.hasNext()){
                                            val entity=iterator.next()
                                            if(entity.taskId==it.data[1].toInt()){
                                                entity.copy=entity.copy-1
                                                if(entity.copy==0){
                                                    iterator.remove()
                                                    sendNum--
                                                }
                                            }
                                        }
                                        // Once no tasks remain, the print cycle ends: sendNum is
                                        // forced to 0 and printFlag is cleared. onProgress still
                                        // fires with the task id.
                                        if(taskList.isEmpty()){
                                            sendNum=0
                                            printFlag=false
                                        }
                                        Logger.log("-------打印完成------- " + it.data[1])
                                        printListener?.onProgress(it.data[1].toInt())
                                        Logger.log("aaaa--------------------finish sendNum == " + sendNum)
                                    }
                                    2 ->{
                                        Logger.log("-------自动回传关机-------")
                                        // disconnect runs before the listeners hear onDeviceLost
                                        // and onDisconnect, so they see the link already closed.
                                        disconnect()
                                        connectListener?.onDeviceLost(Exception("printer disconnect"))
                                        disconnectListener?.onDisconnect()
                                    }
                                    3 ->{
                                        Logger.log("-------打印里程信息-------")
                                        // A mileage report must be exactly 20 bytes. Bytes 4–7
                                        // give the hex id, 8–11 the hex serial, 12–15 the used
                                        // count and 16–19 the total, both little-endian ints
                                        // widened to Long.
                                        if(it.data.size==20){
                                            val mileageId=ByteUtils.toHexString(it.data.drop(4).dropLast(12).toByteArray()).replace(" ", "")
                                            val mileageSerial=ByteUtils.toHexString(it.data.drop(8).dropLast(8).toByteArray()).replace(" ", "")
                                            val mileageUsed=ByteUtils.readInt32LE(it.data.drop(12).dropLast(4).toByteArray(), 0).toLong()
                                            val mileageTotal=ByteUtils.readInt32LE(it.data.drop(16).toByteArray(), 0).toLong()
                                            val model=MileageModel(mileageId, mileageSerial, mileageUsed, mileageTotal)
                                            mileageListener?.onMileage(model)
                                        }
                                    }
                                }
                            }
                        }
                  }?:Logger.log(">>>>>>>>>>>>>>>>protocalModel = $protalModel")
              } else {
                       // A header mismatch drops a single byte to search for the next frame start.
                       // The re-dispatch below then tries the following position.
                       if (byteQueue.isNotEmpty()) {
                          var toByteArray=byteQueue.pollFirst()
                          Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃==${ByteUtils.toHexString(byteArrayOf(toByteArray))}")
                       }else{
                          Logger.log(">>>>>>>>>>>>>>>>stateDistribute 数据头错误 丢弃")
                       }
                   }
              // Runs after every path that did not return early, including CRC-valid frames and
              // dropped bytes, so the queue is drained one frame per task.
              if (!byteQueue.isEmpty()) {
                  Logger.log(">>>>>>>>>>>>>>>>queue.isNotEmpty   "+byteQueue.size)
                  distributeState(byteQueue)
              }
            }catch (e:Exception){
             e.printStackTrace()
                      Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常---${e.message}")
                      // An exception before the frame is taken off the queue drops only the first
                      // queued byte; one after it drops nothing more. Neither re-dispatches. What
                      // remains waits for the next call to distributeState.
                      try {
                          if(!frameTaken && byteQueue.size>0){
                              val toByteArray=byteQueue.pollFirst()
                            Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常---${e.message}  丢弃==${ByteUtils.toHexString(byteArrayOf(toByteArray))}")
                          }
                      }catch (e:java.lang.Exception){
                          e.printStackTrace()
                          Logger.log(">>>>>>>>>>>>>>>>stateDistribute 异常2222---${e.message}  丢弃==)}")
                      }
                  }
              }
              }
    }

    /**
     * Clears the counters, the port and the task list. It leaves closed, printFlag, firmwareFlag,
     * handshakeOk, statusPoolStarted, the listeners and the byte queue unchanged, so a running
     * heartbeat keeps going.
     */
    fun resetState()  {
        retryCount = 0
        uploadFailCount = 0
        sendIndex = 0
        sendNum = 0
        printPort = 0
        handshakeDone = false
        taskList.clear()
    }

}
