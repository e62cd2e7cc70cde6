/*
 * Passes a single URL string to the implementer through one method.
 */
package app.callback

interface UrlCallback {
    fun onUrl(url: String)
}
