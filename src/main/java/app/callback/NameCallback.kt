/*
 * Hands a single name string to the implementer through one method.
 */
package app.callback

interface NameCallback {
    fun onName(name: String)
}
