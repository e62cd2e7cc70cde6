/*
 * Builds protocol frames for sending: each builder assembles a payload and passes it to
 * buildFrame, which lays out the header fields, reserved bytes, a 4-byte little-endian length and
 * the data, appends a checksum and puts the Constant.escSub prefix in front. The type byte is 0
 * for buildPing, 2 for buildData and 1 for the others. The two-byte codes are public vars shared
 * by all callers, so changing one alters every later frame that uses it.
 */
package com.evbelor.lib_ft800.utils

import com.evbelor.lib_ft800.config.Constant

object PacketBuilder {
    var code1 = byteArrayOf(0x01, 0x00)
    var code2 = byteArrayOf(0x02, 0x00)
    var code3 = byteArrayOf(0x03, 0x00)
    var code4 = byteArrayOf(0x04, 0x00)
    var code10 = byteArrayOf(0x0a, 0x00)
    var code11 = byteArrayOf(0x0b, 0x00)
    var code12 = byteArrayOf(0x0c, 0x00)
    var altCode1 = byteArrayOf(0x01, 0x00)
    var altCode2 = byteArrayOf(0x02, 0x00)
    var altCode3 = byteArrayOf(0x03, 0x00)

    // 帧 = 前缀 + 帧头 + 保留字节 + 数据长度 + 数据 + 校验
    fun buildFrame(
        ver: Byte,
        id: Byte,
        type: Byte,
        ctl: Byte,
        port: Byte,
        reserved: ByteArray,
        dataLength: ByteArray,
        data: ByteArray
    ): ByteArray {
        // The checksum covers only this raw frame, not the escSub prefix placed before it.
        val rawFrame = byteArrayOf(ver, id, type, ctl, port) + reserved + dataLength + data
        val checksum = Checksum.calculate(rawFrame)
        return Constant.escSub + rawFrame + checksum
    }

    fun buildCommand(cmd: ByteArray, id: Byte = 0x00, ctl: Byte = 0x00, port: Byte, data: ByteArray = byteArrayOf()): ByteArray {
        // The length field counts command and data bytes together; a 2-byte cmd with 3 data bytes
        // gives 05 00 00 00.
        return buildFrame(0x01, id, 0x01, ctl, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(cmd.size + data.size), cmd + data)
    }

    fun buildData(port: Byte, id: Byte = 0x00, ctl: Byte = 0x00, data: ByteArray = byteArrayOf()): ByteArray {
        return buildFrame(0x01, 0x00, 0x02, ctl, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(data.size), data)
    }

    fun buildKeyedData(port: Byte, key: ByteArray, data: ByteArray): ByteArray {
        val data = code10 + key + data
        return buildFrame(0x01, 0x00, 0x01, 0x00, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(data.size), data)
    }

    /**
     * Payload is SSID length, SSID, password length, password, security type, with each length
     * truncated to one byte. With "ab", "xyz" and 3 it is 02 61 62 03 78 79 7A 03, eight bytes.
     */
    fun buildWifiConfig(ssid: String, password: String, securityType: Int): ByteArray {
        val ssidBytes = ssid.toByteArray()
        val pwdBytes = password.toByteArray()
        return buildCommand(byteArrayOf(), 0x00, port = 0x00, data = byteArrayOf(ssidBytes.size.toByte()) + ssidBytes + byteArrayOf(
            pwdBytes.size.toByte()
        ) + pwdBytes + byteArrayOf(securityType.toByte()))
    }

    fun buildLevelKeyedData(
        port: Byte,
        level: Byte = 0x01,
        key: ByteArray,
        size: Byte
    ): ByteArray {
        val data = code1 + level + key + size
        return buildFrame(0x01, 0x00, 0x01, 0x00, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(data.size), data)
    }

    fun buildLevelPayload(port: Byte, level: Byte = 0x01, key: ByteArray, size: Byte, data: ByteArray): ByteArray {
        val fullData = code2 + level + key + size + data
        return buildFrame(0x01, 0x00, 0x01, 0x00, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(fullData.size), fullData)
    }

    fun buildPing(port: Byte, ver: Byte = 0x01, id: Byte = 0x00): ByteArray {
        return buildFrame(0x01, 0x00, 0x00, 0x00, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(4), byteArrayOf())
    }

    fun buildPrefixedData(port: Byte, data: ByteArray): ByteArray {
        return buildFrame(0x01, 0x00, 0x01, 0x00, port, Constant.cmdBuffer, ByteUtils.int32ToBytes(code3.size + data.size), code3 + data)
    }
}
