package com.evbelor.lib_ft800.utils

import java.util.zip.CRC32

/** Frame checksum: CRC-32 of the frame fields after the start bytes, 4 bytes little-endian. */
object Checksum {
    @JvmStatic
    fun calculate(data: ByteArray): ByteArray {
        val crc = CRC32()
        crc.update(data)
        return ByteUtils.int32ToBytes(crc.value.toInt())
    }
}
