/*
 * Signals a result with no arguments through a single method.
 */
package app.callback

interface ResultCallback {
    fun onResult()
}
