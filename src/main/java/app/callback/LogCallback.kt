/*
 * Passes one log string to the implementer through a single method.
 */
package app.callback

interface LogCallback {
    fun onLog(log: String)
}
