/*
 * Converts between integers and little-endian byte arrays, joins arrays and drains input streams
 * into one array.
 */
package com.evbelor.lib_ft800.utils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object ByteUtils {
    /**
     * Allocates the total length once, then copies each array in list order at the running offset.
     */
    fun concat(values: List<ByteArray>): ByteArray {
        val builder = ByteArray(values.sumOf { it.size })
        var offset = 0
        for (array in values) {
            System.arraycopy(array, 0, builder, offset, array.size)
            offset += array.size
        }
        return builder
    }

    /**
     * Assembles four bytes low byte first; 01 02 00 00 gives 0x0201 = 513.
     */
    fun readInt32LE(src: ByteArray, offset: Int): Int {
        return (src[offset].toInt() and 0xFF
                or (src[offset + 1].toInt() and 0xFF shl 8)
                or (src[offset + 2].toInt() and 0xFF shl 16)
                or (src[offset + 3].toInt() and 0xFF shl 24))
    }

    /**
     * Keeps only the low 16 bits, low byte first: 0x1234 gives 34 12.
     */
    fun int16ToBytes(any: Int): ByteArray {
        val byte = ByteArray(2)
        byte[1] = (any shr 8 and 0xff).toByte()
        byte[0] = (any and 0xff).toByte()
        return byte
    }

    fun int32ToBytes(value: Int): ByteArray {
        val src = ByteArray(4)
        src[3] = (value shr 24 and 0xFF).toByte()
        src[2] = (value shr 16 and 0xFF).toByte()
        src[1] = (value shr 8 and 0xFF).toByte()
        src[0] = (value and 0xFF).toByte()
        return src
    }

    /**
     * The high byte is not masked, so it counts as signed: 34 FF gives 0x34 + (-1) * 256 = -204.
     */
    fun readInt16LE(src: ByteArray, offset: Int): Int {
        return (src[offset].toInt() and 0xFF) + src[offset + 1] * 256
    }

    fun toHexString(data: ByteArray): String {
        val sb = StringBuilder(data.size)
        for (b in data) {
            val hex = "" + String.format("", b)
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Reads in 4 KiB chunks until end of stream; a read error is printed and the bytes read so far
     * are returned. The stream is closed here, so callers must not use it afterwards.
     */
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            val buffer = ByteArray(1024 * 4)
            var n: Int
            while (-1 != (inputStream.read(buffer).also { n = it })) {
                byteArrayOutputStream.write(buffer, 0, n)
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        byteArrayOutputStream.close()
        inputStream.close()
        return byteArrayOutputStream.toByteArray()
    }

    fun concatAll(vararg data: ByteArray): ByteArray = concat(data.toList())
}
