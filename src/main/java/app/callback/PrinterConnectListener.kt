/*
 * Signals connection success, a failure, or a lost device; both failure cases carry an exception.
 */
package app.callback

interface PrinterConnectListener {
    fun onSuccess()

    fun onFail(e: Exception)

    fun onDeviceLost(e: Exception)
}
