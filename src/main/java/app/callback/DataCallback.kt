/*
 * Delivers a raw byte array to the implementer through one method.
 */
package app.callback

interface DataCallback {
    fun onData(data: ByteArray)
}
