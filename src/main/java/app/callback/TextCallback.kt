/*
 * Hands one text string to the implementer through a single method.
 */
package app.callback

interface TextCallback {
    fun onText(text: String)
}
