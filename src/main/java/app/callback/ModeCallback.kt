/*
 * Reports an integer mode, plus separate info and message strings.
 */
package app.callback

interface ModeCallback {
    fun onMode(mode: Int)

    fun onInfo(info: String)

    fun onMessage(message: String)
}
