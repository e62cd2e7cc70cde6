package util

import com.evbelor.lib_ft800.config.Constant
import com.evbelor.lib_ft800.utils.ByteUtils

/**
 * Splits one FT800 frame: escSub(2) ver id type ctl port
 * reserved(3 bytes) dataLength(Int32 LE) data crc(4).
 */
object ProtocolParser {

    class Frame(
        val ver: Byte,
        val id: Byte,
        val type: Byte,
        val ctl: Byte,
        val port: Byte,
        val reserved: ByteArray,
        val dataLength: ByteArray,
        val data: ByteArray,
        val crc: ByteArray
    ) {
        override fun toString() =
            "Frame(type=$type, id=$id, port=$port, data=${ByteUtils.toHexString(data)})"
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
