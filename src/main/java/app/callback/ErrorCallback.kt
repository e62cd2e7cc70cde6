/*
 * Reports either a failure with its exception, or completion with no arguments.
 */
package app.callback

interface ErrorCallback {
    fun onError(e: Exception)

    fun onDone()
}
