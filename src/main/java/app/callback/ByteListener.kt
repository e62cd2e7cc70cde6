package app.callback

interface ByteListener {
    fun onByte(value: Byte)
}
