/*
 * Hands a single address string to the implementer through one method.
 */
package app.callback

interface AddressCallback {
    fun onAddress(address: String)
}
