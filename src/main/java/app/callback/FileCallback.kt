/*
 * Hands one path string to the implementer through a single method.
 */
package app.callback

interface FileCallback {
    fun onPath(path: String)
}
