package util

import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.utils.ByteUtils

/**
 * Splits one FT800 frame: escSub(2) header1(ver) header2(id) type header3(ctl) header4(port)
 * field5(3 reserved bytes) field6(data length, Int32 LE) data crc(4).
 */
object ProtocolParser {

    class Frame(
        val header1: Byte,
        val header2: Byte,
        val type: Byte,
        val header3: Byte,
        val header4: Byte,
        val field5: ByteArray,
        val field6: ByteArray,
        val data: ByteArray,
        val crc: ByteArray
    ) {
        override fun toString() =
            "Frame(type=$type, id=$header2, port=$header4, data=${ByteUtils.toHexString(data)})"
    }

    /** Null when the bytes do not start with escSub or are shorter than the length field says. */
    @JvmStatic
    fun parse(bytes: ByteArray): Frame? {
        if (bytes.size < 18 || bytes[0] != Constant.escSub[0] || bytes[1] != Constant.escSub[1]) return null
        val length = ByteUtils.readInt32LE(bytes, 10)
        if (length < 0 || bytes.size < 18L + length) return null
        return Frame(
            bytes[2], bytes[3], bytes[4], bytes[5], bytes[6],
            bytes.copyOfRange(7, 10),
            bytes.copyOfRange(10, 14),
            bytes.copyOfRange(14, 14 + length),
            bytes.copyOfRange(14 + length, 18 + length)
        )
    }
}
