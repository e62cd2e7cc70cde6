/*
 * Passes one reply string to the implementer through a single method.
 */
package app.callback

interface ReplyCallback {
    fun onReply(reply: String)
}
