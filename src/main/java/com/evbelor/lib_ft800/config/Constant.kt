package com.evbelor.lib_ft800.config

/**
 * FT800 frame constants: a frame is escSub + [ver, id, type, ctl, port] + cmdBuffer (reserved bytes)
 * + data length (Int32 LE) + data + checksum, so the header before the data is 14 bytes.
 */
object Constant {
    /** Frame start: ESC, SUB. */
    @JvmField
    val escSub = byteArrayOf(0x1B, 0x1A)

    /** The three reserved header bytes. */
    @JvmField
    val cmdBuffer = byteArrayOf(0x00, 0x00, 0x00)

    /** Result codes in replies; none is success. */
    enum class Kind(val value: Byte) {
        none(0x00),
        fail(0x01)
    }
}
